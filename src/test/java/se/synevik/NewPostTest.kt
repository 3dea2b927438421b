/*
 * Walks a new diary post through the choose-type, write and set-mood screens in Robolectric and
 * checks what the database holds afterwards. The first test skips both content and mood and maps
 * every slider step to a label and a stored value. The second writes text, goes back and forth
 * between writing and mood, saves with slider value 3, and reopens the saved post read-only.
 * Clicks go through DiarySupport.click and each next screen is fetched with waitForScreen.
 */
package se.synevik

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.slider.RangeSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import se.synevik.DiarySupport.click
import se.synevik.DiarySupport.recycler
import se.synevik.Fragments.ChooseDiaryPostTypeFragment
import se.synevik.Fragments.MyDiaryFragment
import se.synevik.Fragments.SetMoodFragment
import se.synevik.Fragments.WritePostFragment
import se.synevik.Utils.DateUtils
import se.synevik.ViewModels.LanguageViewModel.Companion.AppStrings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A new post from My diary: choose its type, write it, set its mood and save it. */
@RunWith(RobolectricTestRunner::class)
class NewPostTest {
    @After
    fun reset() = TestSupport.reset()

    /**
     * Reads a TextView's text as a String, so it compares equal to expected Strings even when the
     * view holds a Spanned.
     */
    private fun text(screen: Fragment, id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun skippingWithNothingLeadsThroughTheMoodBackToMyDiary() {
        val activity = DiarySupport.launch().get()
        click(DiarySupport.openDiary(activity), R.id.MyDiaryAddPostImageView)
        var choose = TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity)
        assertEquals(AppStrings["WRITE_OR_RECORD"], text(choose, R.id.ChooseDiaryPostSelectWriteOrAudioTextView))
        // The back arrow returns to My diary, where + opens the type screen again.
        click(choose, R.id.ChooseDiaryPostBackArrowImageView)
        click(DiarySupport.diary(activity), R.id.MyDiaryAddPostImageView)
        // The fragment type is inferred from choose's declared type.
        choose = TestSupport.waitForScreen(activity)
        click(choose, R.id.ChooseDiaryPostSkipTextView)

        // The slider runs from calm (1) to stressed (9); the mood stored runs from 100 down to -80.
        val mood = TestSupport.waitForScreen<SetMoodFragment>(activity)
        val slider = mood.requireView().findViewById<RangeSlider>(R.id.SetMoodRangeSlider)
        // The stored mood is read by reflection from the private field, since the screen shows
        // only the label.
        val stored = SetMoodFragment::class.java.getDeclaredField("_currMoodStatusValue").apply { isAccessible = true }
        // Each slider step from 1 to 9 is set in turn; stored values fall by 20 but skip 0, so
        // step 5 stores 20 and step 6 stores -20.
        val seen = (1..9).map { slider.setValues(it.toFloat()); text(mood, R.id.SetMoodLevelOKTextView) to stored.get(mood) }
        val labels = listOf("VERY_GOOD", "VERY_GOOD", "GOOD", "GOOD", "OK", "BAD", "BAD", "BAD", "VERY_BAD").map { AppStrings[it] }
        assertEquals(labels zip listOf(100, 80, 60, 40, 20, -20, -40, -60, -80), seen)

        // Skipping the mood with nothing written leaves the database empty; the read condition
        // accepts any loaded list, so emptiness is checked on what comes back.
        click(mood, R.id.SetMoodSkipTextView)
        DiarySupport.diary(activity)
        assertTrue(DiarySupport.read(DiarySupport.dao().getAllDiaryPosts()) { it != null }!!.isEmpty())
    }

    @Test
    fun writtenPostIsSavedWithItsMoodAndOpensReadOnly() {
        val activity = DiarySupport.launch().get()
        click(DiarySupport.openDiary(activity), R.id.MyDiaryAddPostImageView)
        click(TestSupport.waitForScreen<ChooseDiaryPostTypeFragment>(activity), R.id.ChooseDiaryPostWriteImageView)
        val write = TestSupport.waitForScreen<WritePostFragment>(activity)
        write.requireView().findViewById<EditText>(R.id.WritePostEditText).setText("A calm day")

        // Back with a text asks first; Return keeps the text.
        click(write, R.id.WritePostBackArrowImageView)
        // Idling lets the dialog open before the latest AlertDialog is read.
        TestSupport.idle(300)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(AppStrings["CONFIRM_CANCEL"], shadowOf(dialog).title)
        // The positive button is Return: the dialog closes and the text stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle(500)
        assertEquals("A calm day", text(write, R.id.WritePostEditText))
        // The arrow that slid out comes back, to go back again.
        val arrow = write.requireView().findViewById<View>(R.id.WritePostBackArrowImageView)
        // Polled until both alpha and translationX are back, so Done is clicked on a settled
        // screen.
        TestSupport.waitFor("the arrow back") { arrow.alpha == 1f && arrow.translationX == 0f }
        click(write, R.id.WritePostDoneTextView)

        // Back from the mood returns to the text, and Done leads to the mood again.
        var mood = TestSupport.waitForScreen<SetMoodFragment>(activity)
        // A written post offers WRITE_MORE on the mood screen.
        assertEquals(AppStrings["WRITE_MORE"], text(mood, R.id.SetMoodRecordOrWriteMoreTextView))
        click(mood, R.id.SetMoodBackArrowImageView)
        val again = TestSupport.waitForScreen<WritePostFragment>(activity)
        assertEquals("A calm day", text(again, R.id.WritePostEditText))
        // Idles before Done so the reopened write screen has settled.
        TestSupport.idle(500)
        click(again, R.id.WritePostDoneTextView)
        mood = TestSupport.waitForScreen(activity)
        // Slider value 3 stores 60, checked as the post's moodStatus below.
        mood.requireView().findViewById<RangeSlider>(R.id.SetMoodRangeSlider).setValues(3f)
        click(mood, R.id.SetMoodSaveTransparentTextView)

        val diary = DiarySupport.diary(activity)
        // Waits for a list of exactly one post; its date id is today's GetIdStringFormat and its
        // audio path stays null.
        val post = DiarySupport.read(DiarySupport.dao().getAllDiaryPosts()) { it?.size == 1 }!!.single()
        assertEquals(listOf("A calm day", 60, DateUtils.GetIdStringFormat(Date()), null),
            listOf(post.diaryPostText, post.moodStatus, post.diaryPostDateId, post.diaryPostAudioPath))
        val row = recycler(diary, R.id.MyDiaryRecyclerView).getChildAt(0)
        val date = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(Date())
        assertEquals(listOf(date, "A calm day"), TestSupport.texts(row))

        // A saved post opens in WritePostFragment read-only: the date as title, the text in a
        // TextView and the EditText INVISIBLE.
        row.performClick()
        val read = TestSupport.waitForScreen<WritePostFragment>(activity)
        assertEquals(listOf(date, "A calm day"), listOf(text(read, R.id.WritePostTitleTextView), text(read, R.id.WritePostTextView)))
        assertEquals(View.INVISIBLE, read.requireView().findViewById<View>(R.id.WritePostEditText).visibility)
        click(read, R.id.WritePostBackArrowImageView)
        TestSupport.waitForScreen<MyDiaryFragment>(activity)
    }
}
