/*
 * Drives the app in Robolectric through the language list, the start screen and the help screen,
 * checking what each step leaves in views, shared preferences, the DownloadManager shadow and
 * started intents. Each test launches a fresh activity through TestSupport and gets each next
 * screen's fragment with waitForScreen after a click. Expected wording is read from Translations
 * rather than written out. The first test launches without saveLanguage and expects the settings
 * list as the first screen; the second saves "en" beforehand and expects the start screen.
 */
package se.synevik

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.synevik.Database.Translations
import se.synevik.Fragments.BreatheSelectionFragment
import se.synevik.Fragments.HelpInfoFragment
import se.synevik.Fragments.MyDiaryFragment
import se.synevik.Fragments.SettingsFragment
import se.synevik.Fragments.StartFragment

/** Choosing the language, the start screen and help. */
@RunWith(RobolectricTestRunner::class)
class LanguageAndStartTest {
    @After
    fun reset() = TestSupport.reset()

    /**
     * Picks the translation set whose locale matches; first throws NoSuchElementException for an
     * unknown locale, which fails the test before any assertion runs.
     */
    private fun texts(locale: String) = Translations.getAllTexts().first { it.locale == locale }.texts

    /**
     * Searches only the rows the RecyclerView has laid out (childCount), not every adapter item,
     * so the named language must be on screen; first throws if no row's name matches.
     */
    private fun languageRow(settings: SettingsFragment, name: String): View {
        val list = settings.requireView().findViewById<RecyclerView>(R.id.SettingsLanguagesRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.SettingsLanguageNameTextView).text == name }
    }

    @Test
    fun choosingALanguageSavesItLoadsItsTextsAndDownloadsItsAudio() {
        val activity = TestSupport.launch().get()
        // The row carries a second name as well; the test expects "Tyska" there, the same word
        // that later names the downloaded short breathing file.
        val row = languageRow(TestSupport.waitForScreen<SettingsFragment>(activity), "Deutsch")
        assertEquals("Tyska", row.findViewById<TextView>(R.id.SettingsLanguageSeNameTextView).text.toString())

        // One click both saves the locale under "langLocale" and moves on to the start screen,
        // whose labels then come from the German texts.
        row.performClick()
        var start = TestSupport.waitForScreen<StartFragment>(activity)
        val german = texts("de")
        assertEquals("de", activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("langLocale", null))
        assertEquals(german["DIARY"], start.requireView().findViewById<TextView>(R.id.StartMyDiaryTextView).text.toString())
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Choosing the language is expected to queue eight DownloadManager requests; downloadIds
        // maps each file path to its request id.
        assertEquals(8, downloads.requestCount)
        val shortId = TestSupport.downloadIds(activity).getValue("/BreathAudio_short.mp3")
        assertEquals("3minTyska.mp3", shadowOf(downloads.getRequest(shortId)).uri.lastPathSegment)

        // From the start screen's settings icon the saved language is marked, and back returns.
        start.requireView().findViewById<View>(R.id.StartSettingsImageView).performClick()
        val settings = TestSupport.waitForScreen<SettingsFragment>(activity)
        val mark = languageRow(settings, "Deutsch").findViewById<View>(R.id.SettingsLanguageSelectedImageView)
        // Polled rather than read once, so the check does not depend on when the mark reaches full
        // alpha; marks are shown by alpha, so unchosen rows stay at 0.
        TestSupport.waitFor("the saved language marked") { mark.alpha == 1f }
        assertEquals(german["CHOSEN"], mark.contentDescription)
        assertEquals(0f, languageRow(settings, "English").findViewById<View>(R.id.SettingsLanguageSelectedImageView).alpha)
        settings.requireView().findViewById<View>(R.id.SettingsBackArrowImageView).performClick()
        // The start screen is fetched again after back and still shows German, so the choice
        // survives the round trip through settings.
        start = TestSupport.waitForScreen<StartFragment>(activity)
        assertEquals(german["EXERCISES"], start.requireView().findViewById<TextView>(R.id.StartBreathingExerciseTextView).text.toString())
    }

    @Test
    fun startScreenEntriesOpenTheirScreensAndHelpLeadsBack() {
        // A language saved before launch makes the start screen the first screen.
        TestSupport.saveLanguage("en")
        val activity = TestSupport.launch().get()
        val english = texts("en")

        TestSupport.waitForScreen<StartFragment>(activity).requireView().findViewById<View>(R.id.StartHelpImageView).performClick()
        val help = TestSupport.waitForScreen<HelpInfoFragment>(activity).requireView()
        assertEquals(english["APP_INFO"], help.findViewById<TextView>(R.id.HelpInfoTextView).text.toString())
        assertEquals("v.1.5.12 (24)", help.findViewById<TextView>(R.id.VersionInfoTextView).text.toString())
        help.findViewById<View>(R.id.AccessibilityStatementTextView).performClick()
        // Robolectric records the started intent instead of opening a browser, so its action and
        // data can be checked.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://www.health-region.example/accessibility/synevik/"), browser.data)
        help.findViewById<View>(R.id.HelpDoneTextView).performClick()

        TestSupport.waitForScreen<StartFragment>(activity).requireView().findViewById<View>(R.id.StartMyDiaryTextView).performClick()
        TestSupport.waitForScreen<MyDiaryFragment>(activity)
        // After back from the diary, the exercises entry is expected to open
        // BreatheSelectionFragment.
        activity.navigateBack()
        TestSupport.waitForScreen<StartFragment>(activity).requireView().findViewById<View>(R.id.StartBreathingExerciseTextView).performClick()
        TestSupport.waitForScreen<BreatheSelectionFragment>(activity)
    }
}
