/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back, passing null
 * through unchanged in both directions.
 */
package se.synevik.Database

import androidx.room.TypeConverter

import java.util.Date

import kotlin.jvm.JvmStatic

object LocalDateConverter {
    @JvmStatic
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    @JvmStatic
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
