/*
 * Checks which screen the app opens on, depending on whether a language was saved in shared
 * preferences before launch. With none saved, the settings screen lists the languages in English
 * and the main wrapper uses the breathing background colour. With Swedish saved, the start screen
 * and the global AppStrings hold the Swedish texts from Translations.
 */
package se.synevik

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.synevik.Database.Translations
import se.synevik.Fragments.SettingsFragment
import se.synevik.Fragments.StartFragment
import se.synevik.ViewModels.LanguageViewModel

/** The app starts on the language screen, or on the start screen of the saved language. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun freshInstallShowsTheLanguageScreenInEnglish() {
        // No language is saved here, so the launch takes the first-run path.
        val activity = TestSupport.launch().get()

        val settings = TestSupport.waitForScreen<SettingsFragment>(activity)
        val view = settings.requireView()
        assertEquals("Select language", view.findViewById<TextView>(R.id.SettingsTitleTextView).text.toString())
        // Ten rows are expected, matching the ten locales that Translations returns.
        assertEquals(10, view.findViewById<RecyclerView>(R.id.SettingsLanguagesRecyclerView).adapter!!.itemCount)
        // The background starts in the breathing palette.
        val background = activity.findViewById<android.view.View>(R.id.MainContentWrapper).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackgroundBreathExercise), background.color)
    }

    @Test
    fun savedLanguageShowsTheStartScreenInThatLanguage() {
        TestSupport.saveLanguage("sv")
        val activity = TestSupport.launch().get()

        val start = TestSupport.waitForScreen<StartFragment>(activity)
        val swedish = Translations.getAllTexts().first { it.locale == "sv" }.texts
        // The whole map is compared, so every Swedish text must be loaded, not only the texts on
        // screen.
        assertEquals(swedish, LanguageViewModel.AppStrings)
        val view = start.requireView()
        val welcome = view.findViewById<TextView>(R.id.StartWelcomeTextView).text.toString()
        // The welcome line may be any of WELCOME_1 to WELCOME_5, and the shown text doubles as the
        // failure message.
        assertTrue(welcome, welcome in (1..5).map { swedish["WELCOME_$it"] })
        assertEquals(swedish["DIARY"], view.findViewById<TextView>(R.id.StartMyDiaryTextView).text.toString())
        assertEquals(swedish["EXERCISES"], view.findViewById<TextView>(R.id.StartBreathingExerciseTextView).text.toString())
    }
}
