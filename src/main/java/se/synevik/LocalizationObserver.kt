/*
 * Waits for the first non-null LocalizedTextsEntity, then unregisters itself, stores its texts in
 * LanguageViewModel.AppStrings (an empty map if texts is null) and loads a first screen. That
 * screen is the settings fragment if no language locale has been set, and the start fragment
 * otherwise.
 */
package se.synevik

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import se.synevik.Fragments.SettingsFragment
import se.synevik.Fragments.StartFragment
import se.synevik.ViewModels.LanguageViewModel

class LocalizationObserver(private val localizationLiveData: LiveData<LocalizedTextsEntity?>, private val hasSetLanguageLocale: Boolean, private val activity: MainActivity) : Observer<LocalizedTextsEntity?> {

    override fun onChanged(le: LocalizedTextsEntity?) {
        if (le != null) {
            // Removing the observer first means later emissions never reload a fragment; null
            // emissions are ignored and keep it registered.
            localizationLiveData.removeObserver(this)
            LanguageViewModel.AppStrings = le.texts ?: emptyMap()
            if(!hasSetLanguageLocale) {
                activity.loadFragment(SettingsFragment.getInstance(true), false, true)
            }
            else {
                activity.loadFragment(StartFragment.newInstance(true), false, true)
            }
        }
    }
}
