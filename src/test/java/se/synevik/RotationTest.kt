/*
 * Drives the app under Robolectric, turns the device with rotate, and checks that each screen's
 * views are new objects while their content survives. Both tests keep the fragment objects found
 * before turning and query them afterwards, so they expect the views to be rebuilt inside the same
 * fragments rather than in new ones. The first test seeds one post, turns the diary and mood
 * screens, then saves a mood. The second turns the help screen and the audio player in the middle
 * of an exercise.
 */
package se.synevik

import android.content.res.Configuration
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.slider.RangeSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import se.synevik.DiarySupport.click
import se.synevik.DiarySupport.recycler
import se.synevik.Fragments.BreatheSelectionFragment
import se.synevik.Fragments.ChooseDiaryPostTypeFragment
import se.synevik.Fragments.HelpInfoFragment
import se.synevik.Fragments.PlayExerciseAudioFragment
import se.synevik.Fragments.SetMoodFragment
import se.synevik.Fragments.StartFragment
import se.synevik.ViewModels.LanguageViewModel.Companion.AppStrings
import java.io.File
import java.util.Date

/** Turning the device rebuilds the views of the diary, mood, help and player screens and keeps their state. */
@RunWith(RobolectricTestRunner::class)
class RotationTest {
    @After
    fun reset() = TestSupport.reset()

    /**
     * Copies the current configuration and flips it: landscape becomes portrait and any other
     * orientation becomes landscape, so repeated calls alternate. The 500 ms idle lets the work
     * posted by the change run before the test reads any views.
     */
    private fun rotate(controller: ActivityController<MainActivity>) {
        val config = Configuration(controller.get().resources.configuration)
        config.orientation = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
        controller.configurationChange(config)
        TestSupport.idle(500)
    }

    @Test
    fun diaryAndMoodKeepTheirPostsAndSliderValue() {
        // Seeds a post before launch so the diary list has a row to rebuild.
        DiarySupport.write { it.insert(DiaryPostEntity("kept", 40, Date(), null)) }
        val controller = DiarySupport.launch()
        val activity = controller.get()
        val diary = DiarySupport.openDiary(activity)
        val list = recycler(diary, R.id.MyDiaryRecyclerView)
        rotate(controller)
        DiarySupport.diary(activity)
        // A different RecyclerView object shows the list view was recreated, and the row text
        // shows its data came back.
        assertNotSame(list, recycler(diary, R.id.MyDiaryRecyclerView))
        // The test expects the post text to be the second text found in the first row.
        assertEquals("kept", TestSupport.texts(recycler(diary, R.id.MyDiaryRecyclerView).getChildAt(0))[1])

        click(diary, R.id.MyDiaryAddPostImageView)
        click(TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity), R.id.ChooseDiaryPostSkipTextView)
        val mood = TestSupport.waitForScreen<SetMoodFragment>(activity)
        val slider = mood.requireView().findViewById<RangeSlider>(R.id.SetMoodRangeSlider)
        // The test expects value 8 to survive the turn and to show the BAD label.
        slider.setValues(8f)
        rotate(controller)
        val rebuilt = mood.requireView().findViewById<RangeSlider>(R.id.SetMoodRangeSlider)
        assertNotSame(slider, rebuilt)
        assertEquals(listOf(8f), rebuilt.values)
        assertEquals(AppStrings["BAD"], mood.requireView().findViewById<TextView>(R.id.SetMoodLevelOKTextView).text.toString())
        click(mood, R.id.SetMoodSaveTransparentTextView)
        DiarySupport.diary(activity)
        // Saving returns to the diary, and the test expects the post saved from slider value 8,
        // with its text step skipped, to carry mood status -60.
        assertEquals(-60, DiarySupport.read(DiarySupport.dao().getAllDiaryPosts()) { it?.size == 1 && it[0].diaryPostText == null }!![0].moodStatus)
    }

    @Test
    fun helpAndPlayerAreRebuiltAndTheExerciseKeepsPlaying() {
        val controller = DiarySupport.launch()
        val activity = controller.get()
        click(TestSupport.waitForScreen<StartFragment>(activity), R.id.StartHelpImageView)
        val help = TestSupport.waitForScreen<HelpInfoFragment>(activity)
        val close = help.requireView().findViewById<TextView>(R.id.HelpDoneTextView)
        rotate(controller)
        val rebuiltClose = help.requireView().findViewById<TextView>(R.id.HelpDoneTextView)
        assertNotSame(close, rebuiltClose)
        assertEquals(AppStrings["CLOSE"], rebuiltClose.text.toString())
        rebuiltClose.performClick()

        // The short breathing exercise, its audio already downloaded.
        val audio = File(activity.filesDir, "BreathAudio_short.mp3").apply { writeText("") }
        // Registers the file path with Robolectric's media player shadow as 60,000 ms long and
        // prepared with no delay, so the file can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        click(TestSupport.waitForScreen<StartFragment>(activity), R.id.StartBreathingExerciseTextView)
        click(TestSupport.waitForScreen<BreatheSelectionFragment>(activity), R.id.BreatheShortCL)
        val player = TestSupport.waitForScreen<PlayExerciseAudioFragment>(activity)
        TestSupport.idle(500)
        click(player, R.id.PlayExercisePauseImageView)
        TestSupport.idle(1000)
        val progress = player.requireView().findViewById<ProgressBar>(R.id.PlayExerciseProgressBar)
        rotate(controller)
        val view = player.requireView()
        val rebuiltProgress = view.findViewById<ProgressBar>(R.id.PlayExerciseProgressBar)
        assertNotSame(progress, rebuiltProgress)
        assertEquals(AppStrings["PAUSE"], view.findViewById<View>(R.id.PlayExercisePauseImageView).contentDescription)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.PlayExerciseDoneTextView).visibility)
        // Together with the earlier 1000 ms idle and the 500 ms inside rotate, a progress of at
        // least 1500 requires the bar to have kept advancing across the turn.
        assertTrue(rebuiltProgress.progress >= 1500)
    }
}
