/*
 * Tests audio posts in Robolectric: recording in segments that pause and resume, joining them into
 * one file at Done, discarding them on Close, and playing a saved recording from its diary row.
 * The shadow MediaRecorder writes nothing, so recordSegment taps record and copies a real AAC
 * segment into filesDir as tmpAudio<n>.3gp. The joined file's length is checked by counting
 * samples in its sound track with mp4parser. openRecorder grants RECORD_AUDIO by hand, and
 * playback runs on ShadowMediaPlayer media info rather than a real file.
 */
package se.synevik

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.AsyncTask
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import se.synevik.DiarySupport.click
import se.synevik.DiarySupport.recycler
import se.synevik.Fragments.ChooseDiaryPostTypeFragment
import se.synevik.Fragments.MyDiaryFragment
import se.synevik.Fragments.PlayDiaryPostAudioFragment
import se.synevik.Fragments.RecordPostFragment
import se.synevik.Fragments.SetMoodFragment
import se.synevik.Utils.DateUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel.Companion.AppStrings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/** Record a post in segments, and play a recorded post from My diary. */
@RunWith(RobolectricTestRunner::class)
class RecordedPostTest {
    @After
    fun reset() = TestSupport.reset()

    /** Robolectric's MediaRecorder writes nothing: the test puts a real 0.4 s AAC segment where the microphone would. */
    private val segment = File("src/test/data/segment.3gp")

    @Test
    fun recordedSegmentsAreJoinedIntoTheFileThePostKeeps() {
        val activity = DiarySupport.launch().get()
        // openRecorder has granted the microphone, so the record button is enabled.
        val record = openRecorder(activity)
        val button = record.requireView().findViewById<View>(R.id.RecordPostPauseImageView)
        val done = record.requireView().findViewById<View>(R.id.RecordPostDoneTextView)
        val wave = record.requireView().findViewById<CustomSineWaveVisualizer>(R.id.WaveFormView)
        assertTrue(button.isEnabled)
        // Two segments: after the first, tapping again pauses and shows Done; the second is left
        // running.
        for (n in 0..1) {
            recordSegment(record, n)
            assertEquals(AppStrings["RECORD_PAUSE"], button.contentDescription)
            // _hasAmpInput is read straight from the visualizer while a segment records.
            assertTrue("the wave follows the microphone", wave._hasAmpInput)
            if (n == 0) {
                button.performClick()
                assertEquals(View.VISIBLE, done.visibility)
            }
        }
        // Back while recording stops the segment; "record more" goes on from pause.
        click(record, R.id.RecordPostBackArrowImageView)
        // The positive button keeps the recorder open; the running segment is stopped and the
        // button offers RECORD_MORE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(AppStrings["RECORD_MORE"], button.contentDescription)
        recordSegment(record, 2)
        // Done is tapped with segment 2 still running.
        done.performClick()

        // Done stops the running segment and joins all three into one new file in filesDir.
        val mood = TestSupport.waitForScreen<SetMoodFragment>(activity)
        // The view model holds the joined file's path until the post is saved.
        val path = ViewModelProvider(activity)[DiaryViewModel::class.java].diaryPostAudioPath!!
        assertEquals(activity.filesDir, File(path).parentFile)
        // Each segment appears once in the joined file: with N samples in segment.3gp the result
        // has 3N.
        assertEquals(3 * samples(segment.path), samples(path))
        click(mood, R.id.SetMoodSaveTransparentTextView)

        val diary = DiarySupport.diary(activity)
        val post = DiarySupport.read(DiarySupport.dao().getAllDiaryPosts()) { it?.size == 1 }!!.single()
        assertEquals(listOf(path, null), listOf(post.diaryPostAudioPath, post.diaryPostText))
        // An audio post's row shows TAP_TO_LISTEN as its second text in place of post text.
        assertEquals(AppStrings["TAP_TO_LISTEN"], TestSupport.texts(recycler(diary, R.id.MyDiaryRecyclerView).getChildAt(0))[1])
    }

    /** Record more after a Done that stopped a running segment, then Close, which discards the recording. */
    @Test
    fun recordMoreAfterDoneJoinsAllSegmentsAndCloseDiscardsThem() {
        val activity = DiarySupport.launch().get()
        // System back while recording leaves with the microphone freed.
        val left = openRecorder(activity)
        click(left, R.id.RecordPostPauseImageView)
        val microphone = RecordPostFragment::class.java.getDeclaredField("_audioRecorder").apply { isAccessible = true }
        val recorder = shadowOf(microphone.get(left) as MediaRecorder)
        activity.onBackPressedDispatcher.onBackPressed()
        click(TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity), R.id.ChooseDiaryPostRecordImageView)
        // Polled after the recorder screen is reopened, so the old recorder only has to be
        // released by then.
        TestSupport.waitFor("the microphone freed") { recorder.state == ShadowMediaRecorder.STATE_RELEASED }

        // No permission step here: the grant from the first visit is still on the shadow activity.
        val record = TestSupport.waitForScreen<RecordPostFragment>(activity)
        recordSegment(record, 0)
        click(record, R.id.RecordPostPauseImageView)
        // Segment 1 is still running at Done.
        recordSegment(record, 1)
        click(record, R.id.RecordPostDoneTextView)
        // Record more on the mood screen returns to the recorder with the earlier segments kept.
        click(TestSupport.waitForScreen<SetMoodFragment>(activity), R.id.SetMoodRecordOrWriteMoreImageView)
        val again = TestSupport.waitForScreen<RecordPostFragment>(activity)
        recordSegment(again, 2)
        click(again, R.id.RecordPostPauseImageView)
        click(again, R.id.RecordPostDoneTextView)
        val mood = TestSupport.waitForScreen<SetMoodFragment>(activity)
        // Still three segments' worth, so the first Done's join did not use up segments 0 and 1.
        assertEquals(3 * samples(segment.path), samples(ViewModelProvider(activity)[DiaryViewModel::class.java].diaryPostAudioPath!!))

        click(mood, R.id.SetMoodBackArrowImageView)
        // Back from the recorder now asks with MESSAGE_NOT_SAVED; the negative button discards the
        // recording and goes to the type screen.
        click(TestSupport.waitForScreen<RecordPostFragment>(activity), R.id.RecordPostBackArrowImageView)
        TestSupport.idle(300)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(AppStrings["MESSAGE_NOT_SAVED"], shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        click(TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity), R.id.ChooseDiaryPostSkipTextView)
        // Skipping both content and mood saves nothing.
        click(TestSupport.waitForScreen<SetMoodFragment>(activity), R.id.SetMoodSkipTextView)
        DiarySupport.diary(activity)
        // The insert would run on AsyncTask's serial executor: what is queued after it runs after it.
        val queued = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { queued.countDown() }
        // await blocks until the marker runs, so an insert queued before it would already have
        // landed when the list is read.
        queued.await()
        assertEquals(0, DiarySupport.read(DiarySupport.dao().getAllDiaryPosts()) { it != null }!!.size)
    }

    /** Taps record and puts the segment where the recorder writes its n-th file. */
    private fun recordSegment(record: RecordPostFragment, n: Int) {
        click(record, R.id.RecordPostPauseImageView)
        segment.copyTo(File(record.requireContext().filesDir, "tmpAudio$n.3gp"))
        TestSupport.idle(300)
    }

    /**
     * single throws unless exactly one track has the "soun" handler, the MP4 handler type for
     * audio.
     */
    private fun samples(file: String) = MovieCreator.build(file).tracks.single { it.handler == "soun" }.samples.size

    /** My diary → "+" → record, with the microphone granted when the screen asks. */
    private fun openRecorder(activity: MainActivity): RecordPostFragment {
        click(DiarySupport.openDiary(activity), R.id.MyDiaryAddPostImageView)
        click(TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity), R.id.ChooseDiaryPostRecordImageView)
        val record = TestSupport.waitForScreen<RecordPostFragment>(activity)
        // The screen is expected to ask for RECORD_AUDIO alone; the grant is set on the shadow and
        // the result delivered by hand, as no permission dialog runs.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        return record
    }

    @Test
    fun recordedPostPlaysFromItsDiaryRow() {
        val today = Date()
        // Six days back, older than every other post, so it is last in the newest-first list, at
        // position 6.
        val recorded = DateUtils.AddDays(today, -6)
        val path = File(TestSupport.context().filesDir, "post.3gp").path
        DiarySupport.write { dao ->
            // Day 2 has only a mood.
            for (day in 0..5) dao.insert(DiaryPostEntity(if (day == 2) null else "day $day", 20, DateUtils.AddDays(today, -day), null))
            dao.insert(DiaryPostEntity(null, 40, recorded, path))
        }
        // MediaInfo(3000, 0) gives the shadow player a 3000 ms duration and no preparation delay;
        // the file itself is never created.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Collects every MediaPlayer created, so the end can check there was exactly one.
        ShadowMediaPlayer.setCreateListener { created, _ -> players.add(created) }
        val activity = DiarySupport.launch().get()
        val diary = DiarySupport.openDiary(activity)

        // The recorded post is the oldest: the list scrolls down to it, reusing the rows of the others.
        val list = recycler(diary, R.id.MyDiaryRecyclerView)
        // Scrolls 40 px at a time until position 6 is bound.
        while (list.findViewHolderForAdapterPosition(6) == null) list.scrollBy(0, 40)
        val row = list.findViewHolderForAdapterPosition(6)!!.itemView
        val prompt = row.findViewById<TextView>(R.id.RowDiaryDataTextView)
        // The row is reused from posts with text or only a mood, so binding has to set the prompt,
        // its dark colour and the icon's full alpha for audio.
        assertEquals(listOf(AppStrings["TAP_TO_LISTEN"], ContextCompat.getColor(activity, R.color.colorDarkText), 1f),
            listOf(prompt.text.toString(), prompt.currentTextColor, row.findViewById<View>(R.id.RowDiaryDataEditOrAudioImageView).alpha))
        row.performClick()
        val player = TestSupport.waitForScreen<PlayDiaryPostAudioFragment>(activity)
        val view = player.requireView()
        assertEquals(SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(recorded), TestSupport.texts(view).first())

        val play = view.findViewById<View>(R.id.PlayPostAudioPlayPauseImageView)
        val progress = view.findViewById<SeekBar>(R.id.PlayPostAudioSeekProgressBar)
        play.performClick()
        TestSupport.idle(1000)
        assertEquals(AppStrings["PAUSE"], play.contentDescription)
        // After 1000 ms of play the bar reads 1000 of a 3000 max, the duration from the media
        // info.
        assertEquals(listOf(1000, 3000), listOf(progress.progress, progress.max))
        play.performClick()
        TestSupport.idle(1000)
        assertEquals(AppStrings["PLAY"], play.contentDescription)
        // Paused, another second passes and progress stays at 1000.
        assertEquals(1000, progress.progress)

        click(player, R.id.PlayPostAudioDoneTextView)
        TestSupport.waitForScreen<MyDiaryFragment>(activity)
        // single also fails if more than one player was created; END is the state the shadow
        // player reaches once released.
        TestSupport.waitFor("the player freed") { shadowOf(players.single()).state == ShadowMediaPlayer.State.END }
    }
}
