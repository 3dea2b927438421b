/*
 * Converts a string list to JSON text with Gson for a Room column, and parses it back.
 */
package se.synevik.Database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object StringListConverter {

    @TypeConverter
    fun fromString(data: String?): List<String> {
        val gson = Gson()
        // A null column reads back as an empty list rather than null.
        if (data == null) return emptyList()
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun fromStringList(list: List<String?>?): String {
        return Gson().toJson(list)
    }
}
