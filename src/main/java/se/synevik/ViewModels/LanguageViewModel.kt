/*
 * Stores the chosen app language code in shared preferences and fetches the localized texts for a
 * code from the repository as LiveData. The companion holds the app-wide AppStrings map and turns
 * app language codes into Java Locale objects.
 */
package se.synevik.ViewModels

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.HashMap
import java.util.Locale

import se.synevik.LocalizedTextsEntity

class LanguageViewModel(application: Application) : BaseViewModel(application) {

    fun getLocalizedTextsByLocale(locale : String?) : LiveData<LocalizedTextsEntity?> {
        return _repo.GetLocalizedTextsByLocale(locale)
    }

    fun getLocalizedTextsByLocale() : LiveData<LocalizedTextsEntity?> {
        // Uses the saved code, so it reads whatever setLanguageLocale last stored.
        return _repo.GetLocalizedTextsByLocale(getLanguageLocale())
    }

    fun setLanguageLocale(langLocale: String?){
        _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(LANG_LOCALE, langLocale)
            .apply()
    }

    fun getLanguageLocale() : String?{
        // Returns an empty string, not null, when no language was saved.
        return _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(LANG_LOCALE, "")
    }

    companion object {
        /**
         * Starts empty, so lookups return null until the whole map is replaced.
         */
        @JvmField
        var AppStrings: Map<String, String> = HashMap()

        @JvmStatic
        fun getJavaLocale(appLocale: String?) : Locale {
            return when(appLocale){
                SWEDISH_LOCALE -> Locale(SWEDISH_LOCALE, "SE")
                FRENCH_LOCALE -> Locale.FRENCH
                ENGLISH_LOCALE -> Locale.ENGLISH
                ARABIC_LOCALE -> Locale(ARABIC_LOCALE, "IQ")
                DARI_LOCALE -> Locale(PERSIAN_LOCALE, "AF")
                PERSIAN_LOCALE -> Locale(PERSIAN_LOCALE)
                BALKAN_LOCALE -> Locale("sr")
                SOMALIAN_LOCALE -> Locale(SOMALIAN_LOCALE)
                SPANISH_LOCALE -> Locale(SPANISH_LOCALE)
                GERMAN_LOCALE -> Locale.GERMAN
                else -> Locale.ENGLISH
            }
        }


        const val SWEDISH_LOCALE = "sv"
        const val FRENCH_LOCALE = "fr"
        const val ENGLISH_LOCALE = "en"
        const val ARABIC_LOCALE = "ar"
        const val DARI_LOCALE = "fa-AF"
        const val PERSIAN_LOCALE = "fa"
        const val BALKAN_LOCALE = "bks"
        const val SOMALIAN_LOCALE = "so"
        const val SPANISH_LOCALE = "es"
        const val GERMAN_LOCALE = "de"
    }

    @JvmField
    var audioDownloadProgress : MutableLiveData<Boolean> = MutableLiveData()
    init{
        // Starts as false so observers see false before any download reports progress.
        audioDownloadProgress.value = false
    }
}
