package se.synevik.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import se.synevik.ViewModels.LanguageViewModel

object DateUtils {
    @JvmStatic
    fun AddDays(date: Date, nrOfDaysToAdd: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DATE, nrOfDaysToAdd)
        return c.time
    }

    /**
     * Calculates the difference in days (and NEVER hours, seconds, minutes etc)
     * between two dates.
     */
    @JvmStatic
    fun GetDifferenceInDays(newDate: Date, oldDate: Date): Int {
        val c1 = Calendar.getInstance()
        c1.time = newDate
        val c2 = Calendar.getInstance()
        c2.time = oldDate
        // Both are taken at noon of their day, so an evening date counts as a whole day back and
        // a summer-time hour is rounded away.
        c1.set(Calendar.HOUR_OF_DAY, 12)
        c2.set(Calendar.HOUR_OF_DAY, 12)
        val diff = c1.timeInMillis - c2.timeInMillis
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    fun GetLocalizedDate(date: Date, appLocale: String?, format: String): String {
        val dateFormat = SimpleDateFormat(format, LanguageViewModel.getJavaLocale(appLocale))
        return dateFormat.format(date)
    }

    /**
     * Uses the same pattern as GroupedDiaryPostModel.diaryPostDateId, so the ids match.
     */
    fun GetIdStringFormat(date: Date): String {
        val dateFormat = SimpleDateFormat("yyyy-M-dd")
        return dateFormat.format(date)
    }
}
