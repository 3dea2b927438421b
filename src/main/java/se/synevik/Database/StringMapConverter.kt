/*
 * Stores a string-to-string map in a Room column as Gson JSON text, and parses it back.
 */
package se.synevik.Database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlin.jvm.JvmStatic

object StringMapConverter {
    @JvmStatic
    @TypeConverter
    fun fromString(value: String?): Map<String, String> {
        // The anonymous TypeToken keeps the generic map type for Gson at runtime.
        val mapType: Type = object : TypeToken<Map<String?, String?>?>() {}.type
        return Gson().fromJson(value, mapType)
    }

    @JvmStatic
    @TypeConverter
    fun fromStringMap(map: Map<String?, String?>?): String {
        return Gson().toJson(map)
    }
}
