/*
 * Checks My diary in Robolectric: the empty-state hint whose '+' is drawn as an icon, the post
 * list grouped per day with the newest first, the mood strip with one item per day from today back
 * to the oldest post, and the panel that rests over the strip and is dragged up. Posts go in with
 * DiarySupport.write before launch and exercises through DiaryViewModel after launch, both before
 * openDiary, so the screen has them when it opens. The last test calls DiaryViewModel and
 * GroupedDiaryPostModel directly to pin down exercise bookkeeping and mood averaging.
 */
package se.synevik

import android.app.Application
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.synevik.Adapters.DiaryMoodsAdapter
import se.synevik.DiarySupport.recycler
import se.synevik.Fragments.MyDiaryFragment
import se.synevik.Models.GroupedDiaryPostModel
import se.synevik.Utils.DateUtils
import se.synevik.ViewHolders.DiaryMoodViewHolder
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel.Companion.AppStrings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** My diary from the start screen, its mood strip and its panel (DragableLayout). */
@RunWith(RobolectricTestRunner::class)
class MyDiaryTest {
    @After
    fun reset() = TestSupport.reset()

    private fun hint(diary: MyDiaryFragment) = diary.requireView().findViewById<TextView>(R.id.MyDiaryFirstPostMainTextView)

    @Test
    fun emptyDiaryShowsTheHintWithThePlusIcon() {
        val diary = DiarySupport.openDiary(DiarySupport.launch("en").get())

        assertEquals(View.VISIBLE, hint(diary).visibility)
        // "Tap + and note down…": the icon stands where the '+' was.
        val text = hint(diary).text as Spanned
        val icon = text.getSpans(0, text.length, ImageSpan::class.java).single()
        // The span starts at index 4, right after "Tap ", and the text below shows a space where
        // the '+' stood, so the icon replaces that one character rather than being inserted.
        assertEquals(4, text.getSpanStart(icon))
        assertEquals("Tap   and note down or record a daily thought/feeling", text.toString())
        // Even with no posts at all the strip holds eight days.
        assertEquals(8, recycler(diary, R.id.MyDiaryMoodsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun descriptionWithoutPlusShowsAsItIs() {
        val diary = DiarySupport.openDiary(DiarySupport.launch("fr").get())

        val text = hint(diary).text as Spanned
        // The French description is expected to hold no '+', so it stays the plain string with no
        // ImageSpan.
        assertEquals(AppStrings["NEW_ENTRY_DESCRIPTION"], text.toString())
        assertTrue(text.getSpans(0, text.length, ImageSpan::class.java).isEmpty())
    }

    @Test
    fun postsOfSeveralDaysShowNewestFirstWithTheirMoodsAndExercises() {
        val today = Date()
        // Late in the evening ten days ago: the strip still reaches back to that day.
        val first = Calendar.getInstance().apply { add(Calendar.DATE, -10); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }.time
        DiarySupport.write {
            it.insert(DiaryPostEntity("first", 100, first, null))
            it.insert(DiaryPostEntity("two days ago", -40, DateUtils.AddDays(today, -2), null))
            it.insert(DiaryPostEntity("today", 60, today, null))
        }
        val activity = DiarySupport.launch().get()
        // Exercises are recorded after launch but before openDiary, keyed by the same id format
        // GetIdStringFormat gives for a day.
        val exercises = ViewModelProvider(activity)[DiaryViewModel::class.java]
        exercises.addExerciseDateAndType(DateUtils.GetIdStringFormat(today), "BREATHE")
        exercises.addExerciseDateAndType(DateUtils.GetIdStringFormat(DateUtils.AddDays(today, -1)), "PIANO_LONG")
        val diary = DiarySupport.openDiary(activity)

        val format = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
        val rows = (0..2).map { DiarySupport.item(recycler(diary, R.id.MyDiaryRecyclerView), it) }
        // With only three posts the first three rows are those days, newest first, each pairing
        // its formatted date with its text.
        assertEquals(listOf(today, DateUtils.AddDays(today, -2), first).map { format.format(it) } zip listOf("today", "two days ago", "first"),
            rows.map { TestSupport.texts(it).let { (date, text) -> date to text } })
        // The mood label is the part of the content description after " \n ": 60 reads GOOD, -40
        // BAD and 100 VERY_GOOD.
        val labels = rows.map { it.findViewById<TextView>(R.id.RowDiaryDataTextView).contentDescription.split(" \n ")[1] }
        assertEquals(listOf("GOOD", "BAD", "VERY_GOOD").map { AppStrings[it] }, labels)
        assertEquals(View.INVISIBLE, hint(diary).visibility)

        // Today back to the first post's day, each day drawn as the strip draws it.
        val strip = recycler(diary, R.id.MyDiaryMoodsRecyclerView)
        // Eleven items: today plus the ten days back to the first post, even though it was written
        // at 23:59.
        assertEquals(11, strip.adapter!!.itemCount)
        // A full bar is 49% of the strip's height and a day's bar is that times mood/100, positive
        // moods in the happy bar and negative in the sad one: a strip 200 px high gives full 98,
        // and today's 60 gives 58 px.
        val full = (strip.height * .49f).toInt()
        fun day(position: Int) = DiarySupport.item(strip, position)
        fun bars(day: View) = listOf(R.id.DiaryMoodRowHappyStatusBarRelativeLayout, R.id.DiaryMoodRowSadStatusBarRelativeLayout).map { day.findViewById<View>(it).layoutParams.height }
        // An exercised day shows a dot 92 wide in its layout params; other days keep the smaller
        // dot.
        fun exercised(day: View) = day.findViewById<View>(R.id.DiaryMoodRowDotCardView).layoutParams.width == 92
        assertEquals(listOf((full * 0.6).toInt(), 0), bars(day(0)))
        assertEquals(listOf(0, (full * 0.4).toInt()), bars(day(2)))
        assertEquals(listOf(full, 0), bars(day(10)))
        // Today (BREATHE) and yesterday (PIANO_LONG) count as exercised; days 2 and 10 do not.
        assertEquals(listOf(true, true, false, false), listOf(0, 1, 2, 10).map { exercised(day(it)) })
        // A day's row reused for a day without an exercise gets the small dot back.
        val reused = strip.findViewHolderForAdapterPosition(0) as DiaryMoodViewHolder
        (strip.adapter as DiaryMoodsAdapter).onBindViewHolder(reused, 2)
        assertFalse(exercised(reused.itemView))
        val icon = day(1).findViewById<ImageView>(R.id.DiaryMoodRowExerciseImageView).drawable
        // The icon follows the stored type, here PIANO_LONG on yesterday.
        assertEquals(R.drawable.ic_piano_long, shadowOf(icon).createdFromResId)

        // From midnight to midnight across the spring clock change is still two whole days.
        val zone = TimeZone.getDefault()
        // The default zone is process-wide, so it is restored in finally even when the assertion
        // fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"))
        try {
            val midnight = SimpleDateFormat("yyyy-MM-dd")
            // The span covers the spring change and is one hour short of 48, so dividing raw
            // milliseconds by a day would truncate 47/24 to 1; the expected answer is 2.
            assertEquals(2, DateUtils.GetDifferenceInDays(midnight.parse("2026-03-30")!!, midnight.parse("2026-03-28")!!))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun panelSlidesDownToTheStripAndIsDraggedBackOverIt() {
        val activity = DiarySupport.launch().get()
        val diary = DiarySupport.openDiary(activity)
        val view = diary.requireView()
        val content = view.findViewById<View>(R.id.DragableContent)
        val strip = view.findViewById<View>(R.id.MyDiaryMoodsRecyclerView)
        val header = view.findViewById<View>(R.id.MyDiaryDragableMakeFirstPostLinearLayout)

        // frames lets layout and any running animation finish before positions are read.
        DiarySupport.frames(activity)
        // Closed, the panel's top sits one header height above the strip's bottom, e.g. bottom 600
        // and header 100 give 500; the strip is then opaque and the header hidden.
        val threshold = strip.bottom - header.height
        assertEquals(threshold, content.top)
        assertEquals(listOf(1f, 0f), listOf(strip.alpha, header.alpha))

        // A slow drag of the panel's title more than halfway up lets it settle at the top.
        val title = IntArray(2).also { view.findViewById<View>(R.id.MyDiaryDragableTitleTextView).getLocationOnScreen(it) }
        val start = SystemClock.uptimeMillis()
        // The touch lands 10 px below the title's top at x 50, and every event shares the same
        // down time.
        val y = title[1] + 10f
        fun touch(action: Int, dy: Float, at: Long) =
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, 50f, y - dy, 0))
        // Integer division; ten steps move the panel two thirds of the way up, e.g. threshold 450
        // gives step 30 and top 150.
        val step = threshold / 15
        touch(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, step * i.toFloat(), i * 100L)
        assertEquals(threshold - 10 * step, content.top)
        // While dragged, the strip's alpha follows top/threshold: 150/450 ≈ 0.33.
        assertEquals(content.top.toFloat() / threshold, strip.alpha, 0.01f)
        // The release comes 500 ms after the last move at the same position, keeping the gesture
        // slow.
        touch(MotionEvent.ACTION_UP, step * 10f, 1500)
        DiarySupport.frames(activity)
        // Opened, the panel reaches the top and the strip and header swap alpha.
        assertEquals(0, content.top)
        assertEquals(listOf(0f, 1f), listOf(strip.alpha, header.alpha))
    }

    @Test
    fun exercisesKeepTheFirstOfADayWithItsWholeTypeAndDaysAverageTheirMoods() {
        // An entry from before the type was kept counts as breathing.
        TestSupport.context().getSharedPreferences("sharedPrefs", 0).edit().putStringSet("EXERCISEDATES", setOf("2026-3-06")).commit()
        val vm = DiaryViewModel(TestSupport.context() as Application)
        vm.addExerciseDateAndType("2026-3-05", "PIANO_LONG")
        // A second type on the same day is dropped: the day keeps PIANO_LONG, the first recorded,
        // as its whole string.
        vm.addExerciseDateAndType("2026-3-05", "WAVE")
        assertEquals(listOf("PIANO_LONG", "BREATHE", null), listOf("2026-3-05", "2026-3-06", "2026-3-07").map { vm.getExerciseTypeForCurrentDateIfAvailable(it) })
        // The old entry counts as exercised; a day with nothing stored does not.
        assertEquals(listOf(true, false), listOf("2026-3-06", "2026-3-07").map { vm.hasExercisedOnDate(it) })

        val day = GroupedDiaryPostModel(Date())
        // An empty group averages to 0 rather than dividing by zero.
        assertEquals(0, day.GetAverageMoodStatus())
        day.nrOfDiaryPostsInGroup = 3
        day.moodStatusSum = -50
        // -50 / 3 is -16.67, and integer division truncates toward zero to -16, not -17.
        assertEquals(-16, day.GetAverageMoodStatus())
    }
}
