/*
 * Binds one day of grouped diary data to a mood row. The row has localized weekday and date
 * labels, two bars sized from the day's average mood, and a dot and exercise icon. The dot's size
 * and opacity show whether an exercise was done and whether the row is today. update runs on each
 * bind and sizes the bars before the visibility and animation pass. setStatusBarsShape is not
 * called by update; it only replaces the bar backgrounds.
 */
package se.synevik.ViewHolders

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.Date
import java.util.Locale

import se.synevik.Models.GroupedDiaryPostModel
import se.synevik.R
import se.synevik.Utils.DateUtils

/**
 * The context is kept only to look up exercise drawables by name.
 */
class DiaryMoodViewHolder(_itemView: View, context: Context) :
    RecyclerView.ViewHolder(_itemView) {

    private val _happyStatusBarRL: RelativeLayout = _itemView.findViewById(R.id.DiaryMoodRowHappyStatusBarRelativeLayout)
    private val _stressedStatusBarRL: RelativeLayout = _itemView.findViewById(R.id.DiaryMoodRowSadStatusBarRelativeLayout)

    private val _dayTV: TextView = _itemView.findViewById(R.id.DiaryMoodRowDayTextView)
    private val _dateTV: TextView = _itemView.findViewById(R.id.DiaryMoodRowDateTextView)

    private val _dotCV: CardView = _itemView.findViewById(R.id.DiaryMoodRowDotCardView)
    private val _exerciseIV: ImageView = _itemView.findViewById(R.id.DiaryMoodRowExerciseImageView)
    private val _context: Context = context
    // The layout's dot size and radius, which a recycled row gets back on days without an exercise.
    private val _dotSize: Int = _dotCV.layoutParams.width
    private val _dotRadius: Float = _dotCV.radius

    fun update(groupedDiaryData: GroupedDiaryPostModel, statusBarsMaxHeight: Int, appLocale: String?) {

        // Both labels use date-format patterns through DateUtils: EEE for the short weekday and d
        // MMM for the day with the short month.
        _dayTV.text = DateUtils.GetLocalizedDate(groupedDiaryData.diaryPostDate, appLocale, "EEE")
        _dateTV.text = DateUtils.GetLocalizedDate(groupedDiaryData.diaryPostDate, appLocale, "d MMM")

        setStatusBarsHeight(groupedDiaryData.GetAverageMoodStatus(), statusBarsMaxHeight)
        updateViewsVisibilities(groupedDiaryData)
    }

    private fun updateViewsVisibilities(diaryData: GroupedDiaryPostModel) {
        // Today is found by formatting the current time in the same id format as diaryPostDateId
        // and comparing the two strings.
        val isCurrentDate = DateUtils.GetIdStringFormat(Date()) == diaryData.diaryPostDateId

        val greyColor = Color.parseColor("#4F99B5")

        _dotCV.setCardBackgroundColor(greyColor)
        _dayTV.setTextColor(greyColor)
        _dateTV.setTextColor(greyColor)

        // After an exercise the dot is 92 raw pixels with radius 46 (half the side), so the card
        // draws as a circle; other days get the layout's dot back.
        val layoutParams = _dotCV.layoutParams
        val dotSize = if (diaryData.hasPerformedExercise) 92 else _dotSize
        layoutParams.height = dotSize
        layoutParams.width = dotSize
        _dotCV.radius = if (diaryData.hasPerformedExercise) 46f else _dotRadius
        _dotCV.layoutParams = layoutParams

        // The dot and both labels share one opacity rule and a 400 ms fade: 1 after an exercise,
        // 0.5 for today without one, and 0.3 for any other day.
        _dotCV.animate()
            .alpha(
                if (diaryData.hasPerformedExercise) 1f else if (isCurrentDate) 0.5f else 0.3f
            )
            .setDuration(400)
            .start()
        _dayTV.animate()
            .alpha(
                if (diaryData.hasPerformedExercise) 1f else if (isCurrentDate) 0.5f else 0.3f
            )
            .setDuration(400)
            .start()
        _dateTV.animate()
            .alpha(
                if (diaryData.hasPerformedExercise) 1f else if (isCurrentDate) 0.5f else 0.3f
            )
            .setDuration(400)
            .start()

        // The icon is either fully shown or fully hidden.
        _exerciseIV.animate()
            .alpha(
                if (diaryData.hasPerformedExercise) 1f else 0f
            )
            .setDuration(300)
            .start()

        // Set the image of the added exercise
        diaryData.typeOfExercise?.let{exerciseType->
            val resources = _context.resources
            // The drawable is found by name, so an exercise type such as BREATHE resolves to
            // ic_breathe in this package's drawables.
            val resourceId = resources.getIdentifier("se.synevik:drawable/ic_"+exerciseType.lowercase(Locale.getDefault()), null, null)
            _exerciseIV.setImageResource(resourceId)
        }

        // Both bars fade in on every bind, but setStatusBarsHeight has already set the unused one
        // to height 0.
        _stressedStatusBarRL.animate().alpha(1f).setDuration(800).start()
        _happyStatusBarRL.animate().alpha(1f).setDuration(800).start()
    }

    /**
     * The sign of the mood picks which bar is used, and the other bar collapses to 0. Height is
     * that percentage of statusBarsMaxHeight, truncated by toInt. For example, with a max of 200,
     * a mood of 40 gives the happy bar 80, and a mood of -25 gives the stressed bar 50.
     */
    private fun setStatusBarsHeight(moodStatus : Int, statusBarsMaxHeight : Int){
        // Update status bars height based on mood status average
        when {
            moodStatus == 0 -> {
                // User is neutral
                setStatusBarHeight(_happyStatusBarRL, 0)
                setStatusBarHeight(_stressedStatusBarRL, 0)
            }
            moodStatus > 0 -> {
                // User is happy
                setStatusBarHeight(_happyStatusBarRL, (statusBarsMaxHeight * moodStatus * 0.01).toInt())
                setStatusBarHeight(_stressedStatusBarRL, 0)
            }
            else -> {
                // User is stressed
                setStatusBarHeight(_stressedStatusBarRL, (statusBarsMaxHeight * -moodStatus * 0.01).toInt())
                setStatusBarHeight(_happyStatusBarRL, 0)
            }
        }
    }

    /**
     * Reassigning the params makes the view use the new height, and requestLayout schedules the
     * re-measure.
     */
    private fun setStatusBarHeight(statusBar : RelativeLayout, height : Int){
        val params: ViewGroup.LayoutParams = statusBar.layoutParams
        params.height = height
        statusBar.layoutParams = params
        statusBar.requestLayout()
    }

    /**
     * cornerRadii lists x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners. So the happy bar rounds only its top and the stressed bar only its bottom. The
     * happy gradient keeps the default top-to-bottom direction while the stressed one runs
     * bottom-to-top, so each bar is strongest at its rounded end.
     */
    fun setStatusBarsShape(cornerRadius: Float){
        _happyStatusBarRL.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(Color.parseColor("#65C4E2"), Color.TRANSPARENT)
            cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        }
        _stressedStatusBarRL.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(Color.parseColor("#FD4E79"), Color.TRANSPARENT)
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }
    }
}
