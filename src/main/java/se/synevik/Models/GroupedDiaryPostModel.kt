/*
 * Holds one date's group of diary posts: its yyyy-M-dd id, post count, summed mood and exercise
 * details.
 */
package se.synevik.Models

import java.text.SimpleDateFormat
import java.util.Date

class GroupedDiaryPostModel(date: Date) {
    var diaryPostDate: Date
    @JvmField
    var diaryPostDateId: String
    @JvmField
    var nrOfDiaryPostsInGroup = 0
    @JvmField
    var moodStatusSum = 0
    @JvmField
    var hasPerformedExercise = false
    @JvmField
    var typeOfExercise: String? = null

    fun GetAverageMoodStatus(): Int {
        // Integer division truncates toward zero, so a sum of 130 over 3 posts gives 43; an empty
        // group gives 0 instead of dividing by zero.
        return if (nrOfDiaryPostsInGroup > 0) moodStatusSum / nrOfDiaryPostsInGroup else 0
    }

    init {
        diaryPostDate = date
        diaryPostDateId = SimpleDateFormat("yyyy-M-dd").format(diaryPostDate)
    }
}
