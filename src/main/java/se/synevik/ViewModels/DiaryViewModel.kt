/*
 * Gives the diary screen its posts as LiveData from the repository, holds the draft post fields,
 * and records exercise days in a string set in shared preferences. Each entry is the date string,
 * an underscore and the exercise type. Lookups match entries whose text starts with the given
 * date.
 */
package se.synevik.ViewModels

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData

import se.synevik.Constants.Enums
import se.synevik.DiaryPostEntity

class DiaryViewModel(application: Application) : BaseViewModel(application) {

    private val EXERCISE_DATES_SET_KEY = "EXERCISEDATES"

    private val _allDiaryPosts : LiveData<List<DiaryPostEntity>>
    @JvmField
    var diaryPostText : String? = null

    @JvmField
    var diaryPostAudioPath : String? = null
    @JvmField
    var diaryPostAudioDate : String? = null

    @JvmField
    var diaryPostDate : String? = null

    init {
        // The LiveData is fetched once when the view model is created, and every getAllDiaryPosts
        // call returns that same instance.
        _allDiaryPosts = _repo.GetAllDiaryPosts()
    }

    fun getAllDiaryPosts(): LiveData<List<DiaryPostEntity>> {
        return _allDiaryPosts
    }

    /**
     * diaryPostDate is left as it is; only the text and audio draft fields are cleared.
     */
    fun clearDiaryPostData(){
        diaryPostText = null
        diaryPostAudioPath = null
        diaryPostAudioDate = null
    }

    fun addExerciseDateAndType(dateString: String, typeOfExercise: String){
        val exerciseDatesSet = _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getStringSet(
            EXERCISE_DATES_SET_KEY, mutableSetOf())
        // Only the first exercise of a date is stored; a later call for the same date with another
        // type changes nothing.
        if(!hasExercisedOnDate(dateString)){
            // The stored set must not be modified in place, so a copy is saved
            val updatedDatesSet = exerciseDatesSet!!.toMutableSet()
            updatedDatesSet.add(dateString+"_"+typeOfExercise)
            _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putStringSet(
                EXERCISE_DATES_SET_KEY, updatedDatesSet).apply()
        }
    }

    /**
     * dateString must be non-null because it is asserted. An entry without "_" is reported as
     * BREATHE; the type is all that follows the first "_", so PIANO_LONG stays whole.
     */
    fun getExerciseTypeForCurrentDateIfAvailable(dateString: String?) : String?{
        val exerciseDatesSet = _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getStringSet(
            EXERCISE_DATES_SET_KEY, mutableSetOf())!!

        // The first entry that starts with dateString decides the result.
        for(date in exerciseDatesSet){
            if(date.startsWith(dateString!!)){
                val datesSplit = date.split("_", limit = 2)
                return if(datesSplit.size == 1) {
                    Enums.Exercise.BREATHE.toString()
                }
                else
                    datesSplit[1]
            }

        }

        // Returns null when no entry starts with dateString, including when the set was never
        // saved.
        return null
    }

    /**
     * Uses the same prefix match as the type lookup, so any stored type counts.
     */
    fun hasExercisedOnDate(dateString: String?) : Boolean{
        val exerciseDatesSet = _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getStringSet(
            EXERCISE_DATES_SET_KEY, mutableSetOf())!!

        for(date in exerciseDatesSet){
            if(date.startsWith(dateString!!)){
                return true
            }
        }

        return false
    }

    fun insertDiaryPost(diaryPost: DiaryPostEntity){
        _repo.InsertDiaryPost(diaryPost)
    }
}
