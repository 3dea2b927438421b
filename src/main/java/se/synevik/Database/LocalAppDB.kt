package se.synevik.Database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import se.synevik.DiaryPostDao
import se.synevik.DiaryPostEntity
import se.synevik.LocalizedTextsDao
import se.synevik.LocalizedTextsEntity

/**
 * The app's Room database of diary posts and localized texts. Room builds LocalAppDB_Impl, found
 * by name beside this class.
 */
@Database(entities = [DiaryPostEntity::class, LocalizedTextsEntity::class], version = 1, exportSchema = false)
@TypeConverters(LocalDateConverter::class, StringMapConverter::class)
abstract class LocalAppDB : RoomDatabase() {
    abstract fun DiaryPostDao(): DiaryPostDao

    abstract fun LocalizedTextsDao(): LocalizedTextsDao

    companion object {
        private const val DB_NAME = "LocalAppDB"

        @Volatile
        private var _instance: LocalAppDB? = null

        /**
         * One instance for the whole process, opened on the application context.
         */
        @JvmStatic
        fun GetDB(context: Context): LocalAppDB {
            return _instance ?: synchronized(this) {
                _instance ?: Room.databaseBuilder(context.applicationContext, LocalAppDB::class.java, DB_NAME)
                    .build()
                    .also { _instance = it }
            }
        }
    }
}
