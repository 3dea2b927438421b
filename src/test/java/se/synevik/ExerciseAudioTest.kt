/*
 * Runs the app under Robolectric with a chosen language and follows the exercise audio from
 * download to playback. A download is faked by writing the file into the public Downloads folder
 * and sending DownloadManager's completion broadcast with the id the activity recorded for that
 * name; the activity then moves the file into filesDir. The tests cover which files are queued at
 * start, the remote file names for each locale, the tip screen and player flow with back
 * navigation, and that every exercise row plays a file that has a download.
 */
package se.synevik

import android.app.DownloadManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import se.synevik.Database.Translations
import se.synevik.Fragments.BreatheSelectionFragment
import se.synevik.Fragments.PlayExerciseAudioFragment
import se.synevik.Fragments.PrePlayExerciseAudioFragment
import se.synevik.Fragments.StartFragment
import se.synevik.Utils.DateUtils
import se.synevik.ViewModels.BreatheViewModel
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel
import java.io.File
import java.util.Date

/** Downloading the exercise audio, choosing an exercise, the headphones tip and the player. */
@RunWith(RobolectricTestRunner::class)
class ExerciseAudioTest {
    @After
    fun reset() = TestSupport.reset()

    /**
     * A getter, so each use recreates the folder if it is missing.
     */
    private val downloadsDir: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    /** What the download service does when a file has arrived. */
    private fun completeDownload(activity: MainActivity, name: String) {
        // The content is the file's own name, so a later read shows which file arrived.
        File(downloadsDir, name).writeText(name)
        // getValue throws when nothing was queued under that name, which fails the test.
        val id = TestSupport.downloadIds(activity).getValue("/$name")
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Lets the main looper handle the broadcast before the test checks the files.
        TestSupport.idle(100)
    }

    private fun startApp(locale: String): MainActivity =
        DiarySupport.launch(locale).get().also { TestSupport.waitForScreen<StartFragment>(it) }

    @Test
    fun startSyncsMissingAudioAndCompletedDownloadsMoveIntoTheApp() {
        val context = TestSupport.context()
        // Before start, one voice file is already in the app and one sound is waiting in
        // Downloads.
        File(context.filesDir, "BreathAudio_short.mp3").writeText("short")
        File(downloadsDir, "RelaxExercise_wave.mp3").writeText("wave")
        val activity = startApp("sv")

        // A file left in Downloads is moved in at start, and only the missing files are enqueued.
        assertEquals("wave", File(context.filesDir, "RelaxExercise_wave.mp3").readText())
        assertFalse(File(downloadsDir, "RelaxExercise_wave.mp3").exists())
        val ids = TestSupport.downloadIds(activity)
        // Six of the eight names: neither the file already present nor the one moved in is
        // requested.
        assertEquals(setOf("/BreathAudio_mediumLong.mp3", "/BreathAudio_long.mp3", "/BreathAudio_extraLong.mp3",
            "/RelaxExercise_piano.mp3", "/RelaxExercise_piano_long.mp3", "/RelaxExercise_forest.mp3"), ids.keys)
        val request = shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(ids.getValue("/BreathAudio_long.mp3")))
        // The remote name is the Swedish recording, but the request saves it in Downloads under
        // the app's own file name.
        assertEquals("Svenska-2022-Muskelavslappning.mp3", request.uri.lastPathSegment)
        assertEquals(File(downloadsDir, "BreathAudio_long.mp3"), File(request.destination.path))

        val progress = ViewModelProvider(activity).get(LanguageViewModel::class.java).audioDownloadProgress
        // False until a download has been moved in, true afterwards.
        assertEquals(false, progress.value)
        completeDownload(activity, "BreathAudio_long.mp3")
        assertEquals("BreathAudio_long.mp3", File(context.filesDir, "BreathAudio_long.mp3").readText())
        assertFalse(File(downloadsDir, "BreathAudio_long.mp3").exists())
        // The id map drops a file once it has been handled.
        assertFalse(TestSupport.downloadIds(activity).containsKey("/BreathAudio_long.mp3"))
        assertEquals(true, progress.value)

        // A download still running when the app starts again stays in Downloads until it completes.
        File(downloadsDir, "BreathAudio_extraLong.mp3").writeText("part")
        // A second launch in the same test, with the partial file in place.
        startApp("sv")
        assertFalse(File(context.filesDir, "BreathAudio_extraLong.mp3").exists())
        assertEquals("part", File(downloadsDir, "BreathAudio_extraLong.mp3").readText())
    }

    @Test
    fun eachLanguageDownloadsItsOwnRecordingsAndTheSharedSounds() {
        val activity = startApp("en")
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        fun urls(names: List<String>) = TestSupport.downloadIds(activity).let { ids ->
            names.map { shadowOf(downloads.getRequest(ids.getValue(it))).uri.toString().substringAfter("uploads/") }
        }
        val voices = listOf("/BreathAudio_short.mp3", "/BreathAudio_mediumLong.mp3", "/BreathAudio_long.mp3", "/BreathAudio_extraLong.mp3")
        // Locales without a special case follow one pattern built from the language name; for
        // example, Tyska gives 2018/12/3minTyska.mp3 for the short exercise.
        fun plain(name: String) = listOf("2018/12/3min$name.mp3", "2018/12/${name}15min.mp3", "2022/12/$name-2022-Muskelavslappning.mp3", "2018/12/${name}25min.mp3")
        val expected = mapOf(
            "sv" to listOf("2018/12/3minSvenska.mp3", "2018/12/Svenska15min.mp3", "2022/12/Svenska-2022-Muskelavslappning.mp3", "2022/11/25-min-SE-03.mp3"),
            "fr" to listOf("2018/12/3minFranska.mp3", "2018/12/Franska15min.mp3", "2022/12/Franska-2022-Muskelavslappning.mp3", "2022/11/Franska-25-min.mp3"),
            "ar" to listOf("2018/12/3minArabiska.mp3", "2018/12/Arabiska15-min.mp3", "2022/12/Arabiska-2022-Muskelavslappning-1.mp3", "2018/12/Arabiska25min.mp3"),
            "de" to plain("Tyska"), "es" to plain("Spanska"), "so" to plain("Somaliska"), "fa" to plain("Persiska"),
            "fa-AF" to plain("Dari"), "bks" to plain("BKS"), "en" to plain("Engelska"), "" to plain("Engelska"), "xx" to plain("Engelska"))
        for ((locale, files) in expected) {
            // True forces a new download, so each locale queues fresh requests and the id map
            // points at its own URLs.
            activity.downloadAndSyncExerciseAudios(locale, true)
            assertEquals(locale, files, urls(voices))
            // These four sounds are the same in every language.
            assertEquals(locale, listOf("2022/12/Vagor-Master-2022.mp3", "2022/12/Fagelkvitter-Master-2022.mp3",
                "2022/11/Self-Compassion-2022-5-min.mp3", "2022/11/Self-Compassion-2022-25-min.mp3"),
                urls(listOf("/RelaxExercise_wave.mp3", "/RelaxExercise_forest.mp3", "/RelaxExercise_piano.mp3", "/RelaxExercise_piano_long.mp3")))
        }
    }

    @Test
    fun anExerciseShowsTheTipThenPlaysOnceItsAudioHasArrived() {
        val activity = startApp("en")
        val english = Translations.getTextsLocalizedEntity("en").texts
        TestSupport.currentFragment(activity)!!.requireView().findViewById<View>(R.id.StartBreathingExerciseTextView).performClick()
        val selection = TestSupport.waitForScreen<BreatheSelectionFragment>(activity).requireView()
        // The wave row's length label uses the translated MINUTES word.
        assertEquals("30 " + english["MINUTES"], selection.findViewById<TextView>(R.id.RelaxWaveLengthTimeTextView).text.toString())
        assertTrue(selection.findViewById<ImageView>(R.id.RelaxWaveTimeImageView).drawable is BitmapDrawable)
        val audio = File(activity.filesDir, "RelaxExercise_wave.mp3").path
        // Gives the shadow player a 60-second duration with no preparation delay for that path, so
        // preparing and playing it work.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60_000, 0))

        val players = mutableListOf<MediaPlayer>()
        // Collects every MediaPlayer the app creates, so the test can later check that the one
        // used is released.
        ShadowMediaPlayer.setCreateListener { created, _ -> players.add(created) }

        // Back within the tip's three seconds stays on the list.
        selection.findViewById<View>(R.id.RelaxWaveCL).performClick()
        TestSupport.waitForScreen<PrePlayExerciseAudioFragment>(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        val list = TestSupport.waitForScreen<BreatheSelectionFragment>(activity)
        // Forty steps of 100 ms pass the tip's three seconds, and the list must still be on
        // screen.
        repeat(40) { TestSupport.idle(100) }
        assertTrue(TestSupport.currentFragment(activity) is BreatheSelectionFragment)

        // Once the list has closed, its changing text stands still.
        val changingText = list.requireView().findViewById<TextView>(R.id.BreatheExerciseTextView)
        list.requireView().findViewById<View>(R.id.RelaxWaveCL).performClick()
        val tip = TestSupport.waitForScreen<PrePlayExerciseAudioFragment>(activity).requireView()
        // Waits until the list's view is destroyed, after which its text should no longer change.
        TestSupport.waitFor("the list closed") { list.view == null }
        val shown = changingText.text.toString()
        assertEquals(english["HEADPHONES_TIP"], tip.findViewById<TextView>(R.id.UseHeadphonesTextView).text.toString())
        // The tip switches the shared background to the wave exercise colour.
        val background = activity.findViewById<View>(R.id.MainContentWrapper).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.colorBackgroundWaveExercise), background.color)

        // After three seconds the player opens, waiting for the audio that is still downloading.
        val player = TestSupport.waitForScreen<PlayExerciseAudioFragment>(activity).requireView()
        assertEquals(shown, changingText.text.toString())
        assertEquals(english["WAVE_EXERCISE"], player.findViewById<TextView>(R.id.ExerciseNameTextView).text.toString())
        assertEquals("30 " + english["MINUTES"], player.findViewById<TextView>(R.id.ExerciseTotalTimeTextView).text.toString())
        val playPause = player.findViewById<ImageView>(R.id.PlayExercisePauseImageView)
        // Play stays disabled while the audio file is still missing.
        assertFalse(playPause.isClickable)
        completeDownload(activity, "RelaxExercise_wave.mp3")
        TestSupport.waitFor("play enabled") { playPause.isClickable }

        playPause.performClick()
        // createdFromResId shows which drawable the button holds.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.drawable).createdFromResId)
        val today = DateUtils.GetIdStringFormat(Date())
        // Starting playback records the exercise type for today in the diary view model.
        assertEquals("WAVE", ViewModelProvider(activity).get(DiaryViewModel::class.java).getExerciseTypeForCurrentDateIfAvailable(today))
        // One second of playback moves the progress bar past zero.
        TestSupport.idle(1000)
        playPause.performClick()
        assertEquals(R.drawable.ic_play, shadowOf(playPause.drawable).createdFromResId)
        // Another file arriving leaves the paused player where it stopped.
        val progress = player.findViewById<ProgressBar>(R.id.PlayExerciseProgressBar)
        val stoppedAt = progress.progress
        assertTrue(stoppedAt > 0)
        completeDownload(activity, "RelaxExercise_forest.mp3")
        // A download finishing while paused leaves the progress where it was.
        assertEquals(stoppedAt, progress.progress)

        // Back frees the player, and the tip leads to the exercise again; Return goes to the list.
        val played = players.last()
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.waitForScreen<PrePlayExerciseAudioFragment>(activity)
        // END is the shadow player's state once the player has been released.
        TestSupport.waitFor("the player freed") { shadowOf(played).state == ShadowMediaPlayer.State.END }
        // After its delay the tip opens the player again.
        val again = TestSupport.waitForScreen<PlayExerciseAudioFragment>(activity).requireView()
        again.findViewById<View>(R.id.PlayExerciseDoneTextView).performClick()
        TestSupport.waitForScreen<BreatheSelectionFragment>(activity)
    }

    @Test
    fun everyExercisePlaysTheFileItsDownloadIsSavedAs() {
        val activity = startApp("en")
        val breatheVM = ViewModelProvider(activity).get(BreatheViewModel::class.java)
        val rows = listOf(R.id.BreatheShortCL, R.id.BreatheMediumCL, R.id.BreatheMediumLongCL, R.id.BreatheLongCL,
            R.id.RelaxWaveCL, R.id.RelaxPianoCL, R.id.RelaxPianoLongCL, R.id.RelaxForstCL)
        val chosen = rows.map { row ->
            activity.loadFragment(BreatheSelectionFragment(), false, false)
            TestSupport.waitForScreen<BreatheSelectionFragment>(activity).requireView().findViewById<View>(row).performClick()
            // Made relative to filesDir so it matches the download id keys, which start with a
            // slash.
            breatheVM.breathAudioFilePath!!.removePrefix(activity.filesDir.path)
        }
        // Every queued download is played by some row, and every row plays one of them.
        assertEquals(TestSupport.downloadIds(activity).keys, chosen.toSet())
        assertEquals(8, chosen.size)
    }
}
