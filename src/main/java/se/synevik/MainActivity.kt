/*
 * Hosts the app's fragments in one activity and serves them through the interface it implements:
 * fragment swaps, back navigation, the status bar, fullscreen mode, background tint and background
 * motion. The background is two groups of six circle views. Each group has X and Y spring
 * animations in which circle 1 is sent to random targets and circles 2 to 6 each chase the current
 * position of the circle before them. Exercise audio is enqueued with DownloadManager into the
 * public Downloads folder, and each download id is remembered in BreatheViewModel; the completion
 * receiver looks the id up, copies the file into filesDir and deletes the Downloads copy. onCreate
 * must call setContentView (inside setupNavigationBar) before the views are looked up, and the
 * views must be found before circles, animations or colors are touched, since all of them are
 * lateinit.
 */
package se.synevik

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadLocalRandom
import se.synevik.Constants.Enums
import se.synevik.Database.LocalAppDB
import se.synevik.Database.Translations
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.ViewModels.BreatheViewModel
import se.synevik.ViewModels.LanguageViewModel

class MainActivity : AppCompatActivity(), IFragmentActivityCommunication {
    /**
     * Root wrapper whose background setMagicBackgroundColor changes for each exercise.
     */
    private lateinit var _mainWrapperBackground: RelativeLayout
    /**
     * First of the six calm circle views found in findViewsById; circles 1 to 6 of this group move
     * as one chain, each trailing the one before.
     */
    private lateinit var _cCircleIV1: ImageView
    private lateinit var _cCircleIV2: ImageView
    private lateinit var _cCircleIV3: ImageView
    private lateinit var _cCircleIV4: ImageView
    private lateinit var _cCircleIV5: ImageView
    private lateinit var _cCircleIV6: ImageView
    /**
     * First of the six stress circle views, which form a second chain, independent of the calm one
     * but built the same way.
     */
    private lateinit var _sCircleIV1: ImageView
    private lateinit var _sCircleIV2: ImageView
    private lateinit var _sCircleIV3: ImageView
    private lateinit var _sCircleIV4: ImageView
    private lateinit var _sCircleIV5: ImageView
    private lateinit var _sCircleIV6: ImageView
    /**
     * Restart listeners for circle 1's X and Y springs in each group, built in the setUp methods;
     * they act only while continueBackgroundAnimations has attached them, and stop once
     * cancelBackgroundAnimations removes them.
     */
    private lateinit var _xCalmAnimEndListener: DynamicAnimation.OnAnimationEndListener
    private lateinit var _yCalmAnimEndListener: DynamicAnimation.OnAnimationEndListener
    private  lateinit var _xStressedAnimEndListener: DynamicAnimation.OnAnimationEndListener
    private lateinit var _yStressedAnimEndListener: DynamicAnimation.OnAnimationEndListener
    /**
     * One spring per axis per circle; only the circle 1 springs get random targets, and every
     * other spring receives its target from the update listener of the previous circle.
     */
    private lateinit var _calmCircle1XAnim: SpringAnimation
    private lateinit var _calmCircle1YAnim: SpringAnimation
    private lateinit var _calmCircle2XAnim: SpringAnimation
    private lateinit var _calmCircle2YAnim: SpringAnimation
    private lateinit var _calmCircle3XAnim: SpringAnimation
    private lateinit var _calmCircle3YAnim: SpringAnimation
    private lateinit var _calmCircle4XAnim: SpringAnimation
    private lateinit var _calmCircle4YAnim: SpringAnimation
    private lateinit var _calmCircle5XAnim: SpringAnimation
    private lateinit var _calmCircle5YAnim: SpringAnimation
    private lateinit var _calmCircle6XAnim: SpringAnimation
    private lateinit var _calmCircle6YAnim: SpringAnimation
    private lateinit var _stressCircle1XAnim: SpringAnimation
    private lateinit var _stressCircle1YAnim: SpringAnimation
    private lateinit var _stressCircle2XAnim: SpringAnimation
    private lateinit var _stressCircle2YAnim: SpringAnimation
    private lateinit var _stressCircle3XAnim: SpringAnimation
    private lateinit var _stressCircle3YAnim: SpringAnimation
    private lateinit var _stressCircle4XAnim: SpringAnimation
    private lateinit var _stressCircle4YAnim: SpringAnimation
    private lateinit var _stressCircle5XAnim: SpringAnimation
    private lateinit var _stressCircle5YAnim: SpringAnimation
    private lateinit var _stressCircle6XAnim: SpringAnimation
    private lateinit var _stressCircle6YAnim: SpringAnimation
    /**
     * Obtained in onCreate before movePrevDownloadedAudioToInternalIfExists queries it and before
     * any download can be enqueued.
     */
    private lateinit var _dlManager:DownloadManager
    /**
     * Holds the mapping from DownloadManager id to the "/"-prefixed file name, written by
     * startDownload and read and cleared by the completion receiver.
     */
    private lateinit var _breatheVM: BreatheViewModel
    private lateinit var _languageVM: LanguageViewModel
    /**
     * Null until registerDownloadCompleteReceiver runs; onDestroy unregisters it only if it was
     * set.
     */
    private var _onAudioFileDownloadComplete: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
        // Adds FLAG_LAYOUT_NO_LIMITS so the content can be laid out under the system bars from the
        // start.
        toggleFullscreen(true)
        AppCenter.start(application, "YOUR_APPCENTER_APP_SECRET", Analytics::class.java, Crashes::class.java)
        // setupNavigationBar also calls setContentView, so it must run before findViewsById, or
        // the lookups would find no views.
        setupNavigationBar()
        _dlManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Registered in onCreate, before any startDownload call from this instance can enqueue
        // work.
        registerDownloadCompleteReceiver()
        // Copies into filesDir any finished audio already sitting in Downloads, for example a
        // download that finished after the receiver was unregistered in onDestroy.
        movePrevDownloadedAudioToInternalIfExists()
        findViewsById()
        // Random start offsets and scales are set before the springs exist; each spring starts
        // from the view's current translation and targets 0 until animateToFinalPosition changes
        // it.
        setupCircles()
        setUpCalmCircleAnimations()
        setUpStressCircleAnimations()
        // At startup the default palette, shared by BREATHE and the piano exercises, is applied.
        setMagicBackgroundColor(Enums.Exercise.BREATHE)
        // The view models are fetched after the receiver is registered, which works because
        // onReceive runs on the main thread and so cannot be handled before onCreate returns.
        _languageVM = ViewModelProvider(this).get(LanguageViewModel::class.java)
        _breatheVM = ViewModelProvider(this).get(BreatheViewModel::class.java)
        synchTranslations()

        window.navigationBarColor = resources.getColor(R.color.colorBlack, theme)

        // An empty locale string means none has been chosen yet; in that case the English texts
        // are observed and the observer is told that no locale is set.
        val languageLocale = _languageVM.getLanguageLocale()
        val languageLocaleIsSet = languageLocale != ""
        val localizedTextsByLocale =
            if (languageLocaleIsSet) _languageVM.getLocalizedTextsByLocale()
            else _languageVM.getLocalizedTextsByLocale("en")

        val localizationObserver: Observer<LocalizedTextsEntity?> =
            LocalizationObserver(localizedTextsByLocale, languageLocaleIsSet, this)
        // Observation is tied to this activity's lifecycle, so updates stop when it is destroyed.
        localizedTextsByLocale.observe(this, localizationObserver)
    }

    override fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }

        var result = 0
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        } else {
            // Fallback: the theme's actionBarSize, a dimension stored in TypedValue.data and
            // converted to pixels with the screen's metrics, for example 56dp at density 3.0 gives
            // 168 px.
            val tv = TypedValue()
            context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            result = TypedValue.complexToDimensionPixelSize(tv.data ,context.resources.displayMetrics)
        }
        return result
    }

    override fun loadFragment(fragmentToLoad: Fragment?, canNavigateBack: Boolean, useCustomAnimations: Boolean) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (canNavigateBack) {
            // Putting the transaction on the back stack lets navigateBack, or the back button,
            // undo this replace.
            transaction.addToBackStack(null)
        }
        if (useCustomAnimations) {
            // Must come before replace, because custom animations apply only to operations added
            // after the call; the second fade pair is used when the entry is popped.
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Replaces whatever fragment sits in FragmentContentWrapper. A null fragment throws
        // NullPointerException at the !! before commit, and commit is asynchronous, so the new
        // fragment is not yet attached when this returns.
        transaction.replace(R.id.FragmentContentWrapper, fragmentToLoad!!).commit()
    }

    override fun navigateBack() {
        // Pops asynchronously; with an empty back stack nothing happens.
        supportFragmentManager.popBackStack()
    }

    override fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    override fun toggleFullscreen(fullScreen: Boolean) {
        val attrs = window.attributes
        // true adds FLAG_LAYOUT_NO_LIMITS. false clears it together with
        // FLAG_TRANSLUCENT_NAVIGATION, which setupNavigationBar adds, and leaves every other flag
        // as it was.
        if (fullScreen) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS.inv()
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.inv()
        }
        // The attributes object is changed in place, but the window applies the change only when
        // it is assigned back here.
        window.attributes = attrs
    }

    override fun setMagicBackgroundColor(typeOfexercise: Enums.Exercise?) {
        // Each listed branch tints all twelve circle views from one palette and recolors the
        // wrapper, with BREATHE, PIANO and PIANO_LONG sharing the default palette; any other
        // value, including null, only logs and keeps the current colors.
        when (typeOfexercise) {
            Enums.Exercise.BREATHE, Enums.Exercise.PIANO, Enums.Exercise.PIANO_LONG -> {
                _cCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault1))
                _cCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault2))
                _cCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault3))
                _cCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault4))
                _cCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault5))
                _cCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault6))
                _sCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault7))
                _sCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault8))
                _sCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault9))
                _sCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault10))
                _sCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault11))
                _sCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorDefault12))
                // This branch sets the color resource as a drawable, while the other branches set
                // a plain color int.
                _mainWrapperBackground.background = ContextCompat.getDrawable(this, R.color.colorBackgroundBreathExercise)
            }
            Enums.Exercise.WAVE -> {
                _cCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves1))
                _cCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves2))
                _cCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves3))
                _cCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves4))
                _cCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves5))
                _cCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves6))
                _sCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves7))
                _sCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves8))
                _sCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves9))
                _sCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves10))
                _sCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves11))
                _sCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorWaves12))
                _mainWrapperBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackgroundWaveExercise))
            }
            Enums.Exercise.FOREST -> {
                _cCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorForest1))
                _cCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorForest2))
                _cCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorForest3))
                _cCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorForest4))
                _cCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorForest5))
                _cCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorForest6))
                _sCircleIV1.setColorFilter(ContextCompat.getColor(this, R.color.colorForest7))
                _sCircleIV2.setColorFilter(ContextCompat.getColor(this, R.color.colorForest8))
                _sCircleIV3.setColorFilter(ContextCompat.getColor(this, R.color.colorForest9))
                _sCircleIV4.setColorFilter(ContextCompat.getColor(this, R.color.colorForest10))
                _sCircleIV5.setColorFilter(ContextCompat.getColor(this, R.color.colorForest11))
                _sCircleIV6.setColorFilter(ContextCompat.getColor(this, R.color.colorForest12))
                _mainWrapperBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackgroundForestExercise))
            }
            else -> {
                //Keep default
                Log.e("MainActivity", "typeOfexercise was null")
            }
        }
    }

    override fun cancelBackgroundAnimations() {
        // Removes only the restart listeners of circle 1 in each group. Motion already under way
        // plays out, the followers settle where circle 1 stops, and a restart already posted by an
        // end listener still runs once.
        _calmCircle1YAnim.removeEndListener(_yCalmAnimEndListener)
        _calmCircle1XAnim.removeEndListener(_xCalmAnimEndListener)
        _stressCircle1YAnim.removeEndListener(_yStressedAnimEndListener)
        _stressCircle1XAnim.removeEndListener(_xStressedAnimEndListener)
    }

    override fun continueBackgroundAnimations() {
        // The listeners are attached before the new moves start, so that when those moves end
        // circle 1 is sent on again and the loop keeps running.
        _calmCircle1XAnim.addEndListener(_xCalmAnimEndListener)
        _calmCircle1YAnim.addEndListener(_yCalmAnimEndListener)
        _stressCircle1XAnim.addEndListener(_xStressedAnimEndListener)
        _stressCircle1YAnim.addEndListener(_yStressedAnimEndListener)
        // Gives each circle 1 axis a fresh random target, which also starts any spring that had
        // come to rest; the followers pick up the motion through their update listeners.
        _stressCircle1YAnim.animateToFinalPosition(getNewRandomFinalPosition())
        _stressCircle1XAnim.animateToFinalPosition(getNewRandomFinalPosition())
        _calmCircle1YAnim.animateToFinalPosition(getNewRandomFinalPosition())
        _calmCircle1XAnim.animateToFinalPosition(getNewRandomFinalPosition())
    }

    /* INTERNAL FUNCTIONS */
    private fun setupNavigationBar() {
        // Starts with the navigation bar hidden in immersive mode, then makes it translucent for
        // the times it is swiped back in.
        hideNavigationBar()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // The decor view holds only one such listener, and onResume installs an identical one that
        // replaces this one.
        window.decorView
            .setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    // SYSTEM_UI_FLAG_VISIBLE means the bars are showing again, so they are
                    // hidden after 3 seconds. The posted hides are never removed.
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            {
                                hideNavigationBar()
                            }, 3000
                        )
                }
            }

        // onCreate relies on this call having run before findViewsById.
        setContentView(R.layout.activity_main)
    }

    private fun hideNavigationBar() {
        val windowView = window.decorView
        // With SYSTEM_UI_FLAG_IMMERSIVE the bar stays hidden until the user swipes it in; the
        // swipe clears the flags, so the listener receives SYSTEM_UI_FLAG_VISIBLE and schedules
        // the next hide.
        val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  View.SYSTEM_UI_FLAG_IMMERSIVE
        windowView.systemUiVisibility = flags
    }

    override fun onResume() {
        super.onResume()
        // Reinstalls the three-second re-hide listener each time the activity resumes, replacing
        // the one from setupNavigationBar; it does not hide the bar itself.
        window.decorView
            .setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            {
                                hideNavigationBar()
                            }, 3000
                        )
                }
            }
    }

    private fun getShortBreakUrl(appLocale: String?): String {
        // The URL is the base constant, then SHORT_BREAK_BASE_URL, then a file name chosen by
        // locale; for "de" the URL ends in "3minTyska.mp3". A null, empty or unknown locale gets
        // the same file as "en".
        var shortBreakBaseUrl = BASE_URL_2018 + SHORT_BREAK_BASE_URL
        shortBreakBaseUrl += when (appLocale) {
            "sv"     -> "Svenska.mp3"
            "ar"     -> "Arabiska.mp3"
            "fa"     -> "Persiska.mp3"
            "fr"     -> "Franska.mp3"
            "de"     -> "Tyska.mp3"
            "es"     -> "Spanska.mp3"
            "so"     -> "Somaliska.mp3"
            "fa-AF"  -> "Dari.mp3"
            "bks"    -> "BKS.mp3"
            "en", "" -> "Engelska.mp3"
            else     -> "Engelska.mp3"
        }
        return shortBreakBaseUrl
    }

    private fun getBasicExerciseUrl(appLocale: String?): String {
        var basicExerciseBaseUrl = BASE_URL_2018
        // Adds a locale stem plus MEDIUMLONG_BASE_URL to the base, so "fr" ends in
        // "Franska15min.mp3"; only "ar" uses its own full file name. Null, empty and unknown
        // locales fall back to the "en" file.
        basicExerciseBaseUrl += when (appLocale) {
            "sv"     -> "Svenska" + MEDIUMLONG_BASE_URL
            "ar"     -> "Arabiska15-min.mp3"
            "fa"     -> "Persiska" + MEDIUMLONG_BASE_URL
            "fr"     -> "Franska" + MEDIUMLONG_BASE_URL
            "de"     -> "Tyska" + MEDIUMLONG_BASE_URL
            "es"     -> "Spanska" + MEDIUMLONG_BASE_URL
            "so"     -> "Somaliska" + MEDIUMLONG_BASE_URL
            "fa-AF"  -> "Dari" + MEDIUMLONG_BASE_URL
            "bks"    -> "BKS" + MEDIUMLONG_BASE_URL
            "en", "" -> "Engelska" + MEDIUMLONG_BASE_URL
            else     -> "Engelska" + MEDIUMLONG_BASE_URL
        }
        return basicExerciseBaseUrl
    }

    private fun getMuscleRelaxationUrl(appLocale: String?): String {
        var muscleRelaxBaseUrl = BASE_URL_2022_12
        // Uses its own base constant and joins each stem to LONG_BASE_URL, except "ar", which gets
        // a separate full suffix; null, empty and unknown locales take the "en" file.
        muscleRelaxBaseUrl += when (appLocale) {
            "sv"     -> "Svenska" + LONG_BASE_URL
            "ar"     -> "Arabiska" + "-2022" + "-Muskelavslappning-1.mp3"
            "fa"     -> "Persiska" + LONG_BASE_URL
            "fr"     -> "Franska" + LONG_BASE_URL
            "de"     -> "Tyska" + LONG_BASE_URL
            "es"     -> "Spanska" + LONG_BASE_URL
            "so"     -> "Somaliska" + LONG_BASE_URL
            "fa-AF"  -> "Dari" + LONG_BASE_URL
            "bks"    -> "BKS" + LONG_BASE_URL
            "en", "" -> "Engelska" + LONG_BASE_URL
            else     -> "Engelska" + LONG_BASE_URL
        }
        return muscleRelaxBaseUrl
    }

    private fun getRestAndSleepUrl(appLocale: String?): String {
        // Unlike the other URL builders, each branch also picks its base: "sv" and "fr" use a
        // complete file name under a second base constant, and every other branch joins a stem
        // with EXTRA_LONG_BASE_URL.
        return when (appLocale) {
            "sv"     -> BASE_URL_2022 + "25-min-SE-03.mp3"
            "ar"     -> BASE_URL_2018 + "Arabiska" + EXTRA_LONG_BASE_URL
            "fa"     -> BASE_URL_2018 + "Persiska" + EXTRA_LONG_BASE_URL
            "fr"     -> BASE_URL_2022 + "Franska-25-min.mp3"
            "de"     -> BASE_URL_2018 + "Tyska" + EXTRA_LONG_BASE_URL
            "es"     -> BASE_URL_2018 + "Spanska" + EXTRA_LONG_BASE_URL
            "so"     -> BASE_URL_2018 + "Somaliska" + EXTRA_LONG_BASE_URL
            "fa-AF"  -> BASE_URL_2018 + "Dari" + EXTRA_LONG_BASE_URL
            "bks"    -> BASE_URL_2018 + "BKS" + EXTRA_LONG_BASE_URL
            "en", "" -> BASE_URL_2018 + "Engelska" + EXTRA_LONG_BASE_URL
            else     -> BASE_URL_2018 + "Engelska" + EXTRA_LONG_BASE_URL
        }
    }

    private fun downloadShortBreak(appLocale: String?, onFirstStartUp: Boolean) {
        // Removes a copy with this name left at the root of external storage, which is not the
        // Downloads folder that startDownload writes to.
        deleteOldAudioFromExternalIfExists("/" + SHORT_AUDIO_INTERNAL_FILENAME)
        val downloadUrl = getShortBreakUrl(appLocale)
        // A download is queued on first start-up, or later only when filesDir lacks the file; with
        // onFirstStartUp false, an existing file is kept whatever appLocale is.
        if (onFirstStartUp || noFileExistsInternal(SHORT_AUDIO_INTERNAL_FILENAME)) {
            startDownload(downloadUrl, SHORT_AUDIO_INTERNAL_FILENAME)
        }
    }

    private fun downloadBasicExercise(appLocale: String?, onFirstStartUp: Boolean) {
        // Same steps as downloadShortBreak, for the medium-long breathing file.
        deleteOldAudioFromExternalIfExists("/" + MEDIUMLONG_AUDIO_INTERNAL_FILENAME)
        val downloadUrl = getBasicExerciseUrl(appLocale)
        if (onFirstStartUp || noFileExistsInternal(MEDIUMLONG_AUDIO_INTERNAL_FILENAME)) {
            startDownload(downloadUrl, MEDIUMLONG_AUDIO_INTERNAL_FILENAME)
        }
    }

    private fun downloadRestAndSleep(appLocale: String?, onFirstStartUp: Boolean) {
        // Same steps, for the extra-long file, whose URL getRestAndSleepUrl builds.
        deleteOldAudioFromExternalIfExists("/" + EXTRALONG_AUDIO_INTERNAL_FILENAME)
        val downloadUrl = getRestAndSleepUrl(appLocale)
        if (onFirstStartUp || noFileExistsInternal(EXTRALONG_AUDIO_INTERNAL_FILENAME)) {
            startDownload(downloadUrl, EXTRALONG_AUDIO_INTERNAL_FILENAME)
        }
    }

    private fun downloadMuscleRelaxation(appLocale: String?, onFirstStartUp: Boolean) {
        // Same steps, for the long file, whose URL getMuscleRelaxationUrl builds.
        deleteOldAudioFromExternalIfExists("/" + LONG_AUDIO_INTERNAL_FILENAME)
        val downloadUrl = getMuscleRelaxationUrl(appLocale)
        if (onFirstStartUp || noFileExistsInternal(LONG_AUDIO_INTERNAL_FILENAME)) {
            startDownload(downloadUrl, LONG_AUDIO_INTERNAL_FILENAME)
        }
    }

    private fun downloadRelaxingSounds(onFirstStartUp: Boolean) {
        //These sounds are the same for every locale
        deleteOldAudioFromExternalIfExists("/" + PIANO_AUDIO_INTERNAL_FILENAME)
        // The four relaxing sounds use fixed URLs, so appLocale plays no part here.
        deleteOldAudioFromExternalIfExists("/" + PIANO_AUDIO_LONG_INTERNAL_FILENAME)
        deleteOldAudioFromExternalIfExists("/" + WAVE_AUDIO_INTERNAL_FILENAME)
        deleteOldAudioFromExternalIfExists("/" + FOREST_AUDIO_INTERNAL_FILENAME)

        // Each of the four files is checked on its own, so a missing file is fetched without
        // fetching the others again.
        if (onFirstStartUp || noFileExistsInternal(WAVE_AUDIO_INTERNAL_FILENAME)) {
            startDownload("https://media.audiohost.example/wp-content/uploads/2022/12/Vagor-Master-2022.mp3", WAVE_AUDIO_INTERNAL_FILENAME)
        }
        if (onFirstStartUp || noFileExistsInternal(FOREST_AUDIO_INTERNAL_FILENAME)) {
            startDownload("https://media.audiohost.example/wp-content/uploads/2022/12/Fagelkvitter-Master-2022.mp3", FOREST_AUDIO_INTERNAL_FILENAME)
        }
        if (onFirstStartUp || noFileExistsInternal(PIANO_AUDIO_INTERNAL_FILENAME)) {
            startDownload("https://media.audiohost.example/wp-content/uploads/2022/11/Self-Compassion-2022-5-min.mp3", PIANO_AUDIO_INTERNAL_FILENAME)
        }
        if (onFirstStartUp || noFileExistsInternal(PIANO_AUDIO_LONG_INTERNAL_FILENAME)) {
            startDownload("https://media.audiohost.example/wp-content/uploads/2022/11/Self-Compassion-2022-25-min.mp3",
                PIANO_AUDIO_LONG_INTERNAL_FILENAME
            )
        }
    }

    override fun downloadAndSyncExerciseAudios(appLocale: String?, onFirstStartUp: Boolean) {
        // Marks the downloads as not done. The receiver sets this back to true after every
        // completed download, so it turns true when the first file finishes, not the last.
        _languageVM.audioDownloadProgress.value = false
        // Up to eight downloads are enqueued across the five calls; each enqueue returns at once,
        // and the files arrive later through the completion receiver.
        downloadShortBreak(appLocale, onFirstStartUp)
        downloadBasicExercise(appLocale, onFirstStartUp)
        downloadMuscleRelaxation(appLocale, onFirstStartUp)
        downloadRestAndSleep(appLocale, onFirstStartUp)
        downloadRelaxingSounds(onFirstStartUp)
    }

    private fun startDownload(downloadUrl: String, fileNameToSaveAs: String) {
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        // The system notification shows while the download runs and disappears when it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        // The file lands in public Downloads under its bare name, and the completion receiver
        // copies it from there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/$fileNameToSaveAs")
        //Delete this specific audiofile if it already exists internally
        deleteOldAudioFromInternalIfExists(fileNameToSaveAs)
        //Enqueue and save corresponding downloadID together with
        //the name used to save the file when received.
        val downloadId = _dlManager.enqueue(request)
        // Keyed by the id just returned, which onReceive gets back as EXTRA_DOWNLOAD_ID; the
        // leading slash is kept because moveAudioToInternalStorage needs it.
        _breatheVM.saveAudioFileDownloading(downloadId, "/$fileNameToSaveAs")
    }

    private fun setupCircles() {
        // Each circle gets its own random start offset on each axis; getNewRandomStartPosition
        // defines the range.
        _sCircleIV1.translationX = getNewRandomStartPosition()
        _sCircleIV2.translationX = getNewRandomStartPosition()
        _sCircleIV3.translationX = getNewRandomStartPosition()
        _sCircleIV4.translationX = getNewRandomStartPosition()
        _sCircleIV5.translationX = getNewRandomStartPosition()
        _sCircleIV6.translationX = getNewRandomStartPosition()

        _sCircleIV1.translationY = getNewRandomStartPosition()
        _sCircleIV2.translationY = getNewRandomStartPosition()
        _sCircleIV3.translationY = getNewRandomStartPosition()
        _sCircleIV4.translationY = getNewRandomStartPosition()
        _sCircleIV5.translationY = getNewRandomStartPosition()
        _sCircleIV6.translationY = getNewRandomStartPosition()

        _cCircleIV1.translationX = getNewRandomStartPosition()
        _cCircleIV2.translationX = getNewRandomStartPosition()
        _cCircleIV3.translationX = getNewRandomStartPosition()
        _cCircleIV4.translationX = getNewRandomStartPosition()
        _cCircleIV5.translationX = getNewRandomStartPosition()
        _cCircleIV6.translationX = getNewRandomStartPosition()

        _cCircleIV1.translationY = getNewRandomStartPosition()
        _cCircleIV2.translationY = getNewRandomStartPosition()
        _cCircleIV3.translationY = getNewRandomStartPosition()
        _cCircleIV4.translationY = getNewRandomStartPosition()
        _cCircleIV5.translationY = getNewRandomStartPosition()
        _cCircleIV6.translationY = getNewRandomStartPosition()

        // Scales multiply the view's laid-out size, and where a view is assigned twice, the later
        // value wins.
        _cCircleIV1.scaleX = 2f
        _cCircleIV1.scaleY = 2f
        _cCircleIV2.scaleX = 1.5f
        _cCircleIV2.scaleY = 1.5f
        _cCircleIV3.scaleX = 4.5f
        _cCircleIV3.scaleY = 4.5f
        _cCircleIV4.scaleX = 1.5f
        _cCircleIV4.scaleY = 1.5f
        _cCircleIV5.scaleX = 2f
        _cCircleIV5.scaleY = 2f
        _cCircleIV6.scaleX = 3f
        _cCircleIV6.scaleY = 3f

        _cCircleIV2.scaleX = 2f
        _cCircleIV2.scaleY = 2f
        _sCircleIV2.scaleX = 2f
        _sCircleIV2.scaleY = 2f
        _sCircleIV3.scaleX = 3.5f
        _sCircleIV3.scaleY = 3.5f
        _sCircleIV4.scaleX = 4f
        _sCircleIV4.scaleY = 4f
        _sCircleIV5.scaleX = 2f
        _sCircleIV5.scaleY = 2f
        _sCircleIV6.scaleX = 3.5f
        _sCircleIV6.scaleY = 3.5f

        // Asks for a new layout pass for each circle after its changes.
        _sCircleIV1.requestLayout()
        _sCircleIV2.requestLayout()
        _sCircleIV3.requestLayout()
        _sCircleIV4.requestLayout()
        _sCircleIV5.requestLayout()
        _sCircleIV6.requestLayout()
        _cCircleIV1.requestLayout()
        _cCircleIV2.requestLayout()
        _cCircleIV3.requestLayout()
        _cCircleIV4.requestLayout()
        _cCircleIV5.requestLayout()
        _cCircleIV6.requestLayout()
    }

    private fun setUpCalmCircleAnimations() {
        _calmCircle1XAnim = SpringAnimation(_cCircleIV1, DynamicAnimation.TRANSLATION_X, 0f)
        // A damping ratio of 0.4 is below 1, so each spring overshoots and bounces before it
        // settles; a stiffness of 1 makes the motion very slow.
        _calmCircle1XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle1YAnim = SpringAnimation(_cCircleIV1, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle1YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _calmCircle2XAnim = SpringAnimation(_cCircleIV2, DynamicAnimation.TRANSLATION_X, 0f)
        _calmCircle2XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle2YAnim = SpringAnimation(_cCircleIV2, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle2YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _calmCircle3XAnim = SpringAnimation(_cCircleIV3, DynamicAnimation.TRANSLATION_X, 0f)
        _calmCircle3XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle3YAnim = SpringAnimation(_cCircleIV3, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle3YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _calmCircle4XAnim = SpringAnimation(_cCircleIV4, DynamicAnimation.TRANSLATION_X, 0f)
        _calmCircle4XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle4YAnim = SpringAnimation(_cCircleIV4, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle4YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _calmCircle5XAnim = SpringAnimation(_cCircleIV5, DynamicAnimation.TRANSLATION_X, 0f)
        _calmCircle5XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle5YAnim = SpringAnimation(_cCircleIV5, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle5YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _calmCircle6XAnim = SpringAnimation(_cCircleIV6, DynamicAnimation.TRANSLATION_X, 0f)
        _calmCircle6XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _calmCircle6YAnim = SpringAnimation(_cCircleIV6, DynamicAnimation.TRANSLATION_Y, 0f)
        _calmCircle6YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        // On each frame of circle N's spring, circle N+1's target moves to circle N's current
        // value, so circle 2 chases circle 1, circle 3 chases circle 2, and so on, with the lag
        // growing along the chain.
        _calmCircle1XAnim.addUpdateListener { _, value, _ ->
            _calmCircle2XAnim.animateToFinalPosition(value) }
        _calmCircle1YAnim.addUpdateListener { _, value, _ ->
            _calmCircle2YAnim.animateToFinalPosition(value) }

        _calmCircle2XAnim.addUpdateListener { _, value, _ ->
            _calmCircle3XAnim.animateToFinalPosition(value) }
        _calmCircle2YAnim.addUpdateListener { _, value, _ ->
            _calmCircle3YAnim.animateToFinalPosition(value) }

        _calmCircle3XAnim.addUpdateListener { _, value, _ ->
            _calmCircle4XAnim.animateToFinalPosition(value) }
        _calmCircle3YAnim.addUpdateListener { _, value, _ ->
            _calmCircle4YAnim.animateToFinalPosition(value) }

        _calmCircle4XAnim.addUpdateListener { _, value, _ ->
            _calmCircle5XAnim.animateToFinalPosition(value) }
        _calmCircle4YAnim.addUpdateListener { _, value, _ ->
            _calmCircle5YAnim.animateToFinalPosition(value) }

        _calmCircle5XAnim.addUpdateListener { _, value, _ ->
            _calmCircle6XAnim.animateToFinalPosition(value) }
        _calmCircle5YAnim.addUpdateListener { _, value, _ ->
            _calmCircle6YAnim.animateToFinalPosition(value) }

        // When circle 1's X spring settles, a new random X target is set after 100 ms, which
        // starts the chain moving again.
        _xCalmAnimEndListener = DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
            Handler(Looper.getMainLooper()).postDelayed({
                _calmCircle1XAnim
                    .animateToFinalPosition(getNewRandomFinalPosition())
            }, 100)
        }

        // The same restart for the Y axis, running independently of X, so the two axes come to
        // rest at different times.
        _yCalmAnimEndListener = DynamicAnimation.OnAnimationEndListener{ _, _, _, _ ->
            Handler(Looper.getMainLooper()).postDelayed({
                _calmCircle1YAnim
                .animateToFinalPosition(getNewRandomFinalPosition())
            }, 100)
        }
    }

    private fun setUpStressCircleAnimations() {
        // Builds the stress group on the other six views with the same spring settings, chaining
        // and restart listeners as the calm group.
        _stressCircle1XAnim = SpringAnimation(_sCircleIV1, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle1XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle1YAnim = SpringAnimation(_sCircleIV1, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle1YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _stressCircle2XAnim = SpringAnimation(_sCircleIV2, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle2XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle2YAnim = SpringAnimation(_sCircleIV2, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle2YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _stressCircle3XAnim = SpringAnimation(_sCircleIV3, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle3XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle3YAnim = SpringAnimation(_sCircleIV3, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle3YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _stressCircle4XAnim = SpringAnimation(_sCircleIV4, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle4XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle4YAnim = SpringAnimation(_sCircleIV4, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle4YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _stressCircle5XAnim = SpringAnimation(_sCircleIV5, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle5XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle5YAnim = SpringAnimation(_sCircleIV5, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle5YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        _stressCircle6XAnim = SpringAnimation(_sCircleIV6, DynamicAnimation.TRANSLATION_X, 0f)
        _stressCircle6XAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)
        _stressCircle6YAnim = SpringAnimation(_sCircleIV6, DynamicAnimation.TRANSLATION_Y, 0f)
        _stressCircle6YAnim.spring = SpringForce().setDampingRatio(0.4f).setStiffness(1f)

        // Same follow-the-leader chaining as in the calm group, from circle 1 through circle 6.
        _stressCircle1XAnim.addUpdateListener { _, value, _ -> _stressCircle2XAnim.animateToFinalPosition(value)}
        _stressCircle1YAnim.addUpdateListener { _, value, _ -> _stressCircle2YAnim.animateToFinalPosition(value)}

        _stressCircle2XAnim.addUpdateListener { _, value, _ -> _stressCircle3XAnim.animateToFinalPosition(value) }
        _stressCircle2YAnim.addUpdateListener { _, value, _ -> _stressCircle3YAnim.animateToFinalPosition(value) }

        _stressCircle3XAnim.addUpdateListener { _, value, _ -> _stressCircle4XAnim.animateToFinalPosition(value) }
        _stressCircle3YAnim.addUpdateListener { _, value, _ -> _stressCircle4YAnim.animateToFinalPosition(value) }

        _stressCircle4XAnim.addUpdateListener { _, value, _ -> _stressCircle5XAnim.animateToFinalPosition(value) }
        _stressCircle4YAnim.addUpdateListener { _, value, _ -> _stressCircle5YAnim.animateToFinalPosition(value) }

        _stressCircle5XAnim.addUpdateListener { _, value, _ ->
            _stressCircle6XAnim.animateToFinalPosition(value)
        }
        _stressCircle5YAnim.addUpdateListener { _, value, _ ->
           _stressCircle6YAnim.animateToFinalPosition(value)
        }

        // Restart listeners for the stress group, with the same 100 ms delay.
        _xStressedAnimEndListener = DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
            Handler(Looper.getMainLooper()).postDelayed({
                _stressCircle1XAnim
                    .animateToFinalPosition(getNewRandomFinalPosition())
            }, 100)
        }
        _yStressedAnimEndListener = DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
            Handler(Looper.getMainLooper()).postDelayed({
                _stressCircle1YAnim
                    .animateToFinalPosition(getNewRandomFinalPosition())
            }, 100)
        }
    }

    private fun getNewRandomFinalPosition(): Float {
        // nextInt's upper bound is exclusive, so for a width of 1080 px the target lies in
        // -360..359 px. A width below 2 px makes both bounds 0, and nextInt then throws
        // IllegalArgumentException.
        return ThreadLocalRandom
            .current()
            .nextInt(-resources.displayMetrics.widthPixels / 3,
                (resources.displayMetrics.widthPixels + 1) / 3)
            .toFloat()
    }

    private fun getNewRandomStartPosition(): Float {
        // Here the division by 3 comes after the draw: for 1080 px, nextInt picks from -360..1080,
        // and integer division, which truncates toward zero, gives -120..360.
        return (ThreadLocalRandom
            .current()
            .nextInt(-resources.displayMetrics.widthPixels / 3,
                resources.displayMetrics.widthPixels + 1) / 3
                ).toFloat()
    }

    private fun findViewsById() {
        // Runs after setContentView in setupNavigationBar; every later step in onCreate reads
        // these lateinit fields.
        _mainWrapperBackground = findViewById(R.id.MainContentWrapper)
        //Calm circles
        _cCircleIV1 = findViewById(R.id.BgCalmCircle1)
        _cCircleIV2 = findViewById(R.id.BgCalmCircle2)
        _cCircleIV3 = findViewById(R.id.BgCalmCircle3)
        _cCircleIV4 = findViewById(R.id.BgCalmCircle4)
        _cCircleIV5 = findViewById(R.id.BgCalmCircle5)
        _cCircleIV6 = findViewById(R.id.BgCalmCircle6)
        //Stress circles
        _sCircleIV1 = findViewById(R.id.BgStressCircle1)
        _sCircleIV2 = findViewById(R.id.BgStressCircle2)
        _sCircleIV3 = findViewById(R.id.BgStressCircle3)
        _sCircleIV4 = findViewById(R.id.BgStressCircle4)
        _sCircleIV5 = findViewById(R.id.BgStressCircle5)
        _sCircleIV6 = findViewById(R.id.BgStressCircle6)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; the next onCreate registers a new receiver.
        _onAudioFileDownloadComplete?.let { unregisterReceiver(it) }
    }

    private fun registerDownloadCompleteReceiver() {
        _onAudioFileDownloadComplete = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                // Receives download Id from the broadcast
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // If the named file is not in Downloads, the copy throws FileNotFoundException, an
                // IOException, which is caught and only printed, and the id is still removed
                // below.
                try {
                    //Moves the file to the inner directory of this app
                    moveAudioToInternalStorage(_breatheVM.getAudioFileDownloading(downloadId))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                //No longer interested in this ID => Remove from remembered IDs
                _breatheVM.removeAudioFileDownloading(downloadId)
                // Set on every completion, whichever file it was, so observers learn that a file
                // finished, not that all of them did.
                _languageVM.audioDownloadProgress.value = true
            }
        }
        // Register receiver for when file is completed downloaded
        registerReceiver(_onAudioFileDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * fileName must start with "/", since it is appended directly to both directory paths. The
     * finally block deletes the Downloads copy whether or not the transfer succeeded. A null name,
     * for a download id that was never saved, finds no file and throws.
     */
    @Throws(IOException::class)
    private fun moveAudioToInternalStorage(fileName: String?) {
        // Appends fileName directly to the Downloads directory, so "/BreathAudio_short.mp3"
        // becomes Downloads/BreathAudio_short.mp3.
        val externalAudioFile = File(
            "${Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )}$fileName"
        )
        val internalAudioFile = File(filesDir.path + fileName)
        val from = FileInputStream(externalAudioFile).channel
        // FileOutputStream creates the internal file or truncates an existing one, so a new
        // download overwrites the old copy.
        val to = FileOutputStream(internalAudioFile).channel
        try {
            // Copies from position 0 for the source's full size in a single transferTo call.
            from.transferTo(0, from.size(), to)
        } finally {
            from.close()
            to.close()
            //Also removes the audio available inside the filedirectory shown to user
            externalAudioFile.delete()
        }
    }

    private fun movePrevDownloadedAudioToInternalIfExists() {
        // Files of downloads that have not finished stay in Downloads; their completion broadcast
        // moves them in.
        val unfinished = mutableSetOf<String?>()
        // The status filter takes a bitmask, so one query returns running, pending and paused
        // downloads, and use closes the cursor afterwards.
        _dlManager.query(DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING
                or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_PAUSED)).use {
            while (it.moveToNext()) {
                // Rows whose local URI is still null are skipped; lastPathSegment gives the bare
                // name, such as BreathAudio_short.mp3, which the constants match without the
                // leading slash used in the file checks.
                it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))?.let { uri -> unfinished.add(Uri.parse(uri).lastPathSegment) }
            }
        }
        // One try covers all eight moves, so an IOException on one file skips every move after it.
        try {
            if (fileExistsExternal("/$SHORT_AUDIO_INTERNAL_FILENAME") && SHORT_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$SHORT_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$LONG_AUDIO_INTERNAL_FILENAME") && LONG_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$LONG_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$MEDIUMLONG_AUDIO_INTERNAL_FILENAME") && MEDIUMLONG_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$MEDIUMLONG_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$EXTRALONG_AUDIO_INTERNAL_FILENAME") && EXTRALONG_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$EXTRALONG_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$PIANO_AUDIO_INTERNAL_FILENAME") && PIANO_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$PIANO_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$PIANO_AUDIO_LONG_INTERNAL_FILENAME") && PIANO_AUDIO_LONG_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$PIANO_AUDIO_LONG_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$WAVE_AUDIO_INTERNAL_FILENAME") && WAVE_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$WAVE_AUDIO_INTERNAL_FILENAME")
            }
            if (fileExistsExternal("/$FOREST_AUDIO_INTERNAL_FILENAME") && FOREST_AUDIO_INTERNAL_FILENAME !in unfinished) {
                moveAudioToInternalStorage("/$FOREST_AUDIO_INTERNAL_FILENAME")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun deleteOldAudioFromInternalIfExists(audioFileName: String) {
        // Takes a bare name and adds the slash itself, unlike the external helpers, which expect
        // the name already prefixed.
        val fileToDelete = File(filesDir.path + "/" + audioFileName)
        if (fileToDelete.exists()) {
            fileToDelete.delete()
        }
    }

    private fun noFileExistsInternal(audioFileName: String) : Boolean {
        // Also takes a bare name; returns true when filesDir has no such file.
        val tmpInternalFile = File(filesDir.path + "/" + audioFileName)
        return !tmpInternalFile.exists()
    }

    private fun fileExistsExternal(audioFileName: String) : Boolean {
        // Expects the leading slash, because the name is appended straight to the Downloads path.
        val downloadedFile = File(
            "${Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )}${audioFileName}"
        )
        return downloadedFile.exists()
    }

    private fun deleteOldAudioFromExternalIfExists(audioFileName: String) {
        //If audio is already downloaded on external root storagepath, delete
        val fileRemnant = File(
            "${Environment.getExternalStorageDirectory()}$audioFileName"
        )
        if (fileRemnant.exists()) {
            fileRemnant.delete()
        }
    }

    private fun synchTranslations() {
        // The insert runs on a background thread.
        val translationsExecutor = Executors.newSingleThreadScheduledExecutor()

        translationsExecutor.execute {
            // Runs on every onCreate and inserts the whole result of getAllTexts each time.
            val db = LocalAppDB.GetDB(this)
            val localizedTextsDao = db.LocalizedTextsDao()
            localizedTextsDao.insert(Translations.getAllTexts())
        }
        // The thread ends once the insert is done.
        translationsExecutor.shutdown()
    }

    companion object {
        /**
         * The base and suffix constants combine with per-locale stems in the URL builders.
         */
        private const val BASE_URL_2018 = "https://media.audiohost.example/wp-content/uploads/2018/12/"
        private const val BASE_URL_2022 = "https://media.audiohost.example/wp-content/uploads/2022/11/"
        private const val BASE_URL_2022_12 = "https://media.audiohost.example/wp-content/uploads/2022/12/"
        private const val SHORT_BREAK_BASE_URL = "3min"
        private const val LONG_BASE_URL = "-2022-Muskelavslappning.mp3"
        private const val MEDIUMLONG_BASE_URL = "15min.mp3"
        private const val EXTRA_LONG_BASE_URL = "25min.mp3"
        /**
         * File names are bare and fixed per exercise, whatever the locale, and serve both
         * Downloads and filesDir; callers add "/" where a path is built, so each newly copied
         * download replaces the previous file of that exercise.
         */
        private const val SHORT_AUDIO_INTERNAL_FILENAME = "BreathAudio_short.mp3"
        private const val LONG_AUDIO_INTERNAL_FILENAME = "BreathAudio_long.mp3"
        private const val MEDIUMLONG_AUDIO_INTERNAL_FILENAME = "BreathAudio_mediumLong.mp3"
        private const val EXTRALONG_AUDIO_INTERNAL_FILENAME = "BreathAudio_extraLong.mp3"
        private const val PIANO_AUDIO_INTERNAL_FILENAME = "RelaxExercise_piano.mp3"
        private const val PIANO_AUDIO_LONG_INTERNAL_FILENAME = "RelaxExercise_piano_long.mp3"
        private const val WAVE_AUDIO_INTERNAL_FILENAME = "RelaxExercise_wave.mp3"
        private const val FOREST_AUDIO_INTERNAL_FILENAME = "RelaxExercise_forest.mp3"
    }
}
