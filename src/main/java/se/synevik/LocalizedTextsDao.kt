/*
 * Room access that stores localized text entities in bulk and looks up one entry per locale.
 */
package se.synevik

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocalizedTextsDao {
    /**
     * The whole list is inserted in one call, and rows with existing keys are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ltes: List<LocalizedTextsEntity>)

    /**
     * The LiveData emits null when no row matches the locale.
     */
    @Query("SELECT * FROM LocalizedTextsEntity WHERE Locale = :locale")
    fun getLocalizedTexts(locale: String?): LiveData<LocalizedTextsEntity?>
}
