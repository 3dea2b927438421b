/*
 * Room access to DiaryPostEntity rows looked up by an Id string. The read queries return LiveData,
 * which Room refreshes when the table changes; inserts, updates and deletes are plain calls.
 */
package se.synevik

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DiaryPostDao {

    /**
     * If a row with the same key already exists, it is overwritten instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(diaryPostEntity: DiaryPostEntity)

    @Query("SELECT * FROM DiaryPostEntity Where Id = :id")
    fun getDiaryPost(id: String): LiveData<DiaryPostEntity>

    /**
     * Newest posts come first, ordered by CreatedAt.
     */
    @Query("SELECT * FROM DiaryPostEntity ORDER BY CreatedAt DESC")
    fun getAllDiaryPosts(): LiveData<List<DiaryPostEntity>>

    @Query("DELETE FROM DiaryPostEntity")
    fun deleteAll()

    /**
     * Changes only the HasExercised column; an unknown id changes no rows.
     */
    @Query("Update DiaryPostEntity Set HasExercised = :hasExercised Where Id = :id")
     fun updateDiaryPostExerciseStatus(id: String, hasExercised: Boolean)

    @Query("DELETE FROM DiaryPostEntity Where Id = :id")
    fun deleteDiaryPost(id: String)
}
