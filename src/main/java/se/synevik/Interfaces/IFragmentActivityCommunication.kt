/*
 * Declares operations for loading fragments with back-navigation and animation flags, going back,
 * syncing exercise audio per locale, fullscreen and status bar control, and background colour and
 * animations.
 */
package se.synevik.Interfaces

import android.content.Context
import androidx.fragment.app.Fragment
import se.synevik.Constants.Enums

interface IFragmentActivityCommunication {
    fun loadFragment(fragmentToLoad: Fragment?, canNavigateBack: Boolean, useCustomAnimations: Boolean)

    fun navigateBack()

    fun downloadAndSyncExerciseAudios(appLocale: String?, onFirstStartUp: Boolean)

    fun toggleFullscreen(fullScreen: Boolean)

    fun getStatusBarHeight(context: Context?) : Int

    fun setStatusBarColor (color: Int)

    fun setMagicBackgroundColor(typeOfexercise: Enums.Exercise?)

    fun cancelBackgroundAnimations()

    fun continueBackgroundAnimations()
}
