/*
 * Formats and parses dates with the ru-KZ locale and picks a display pattern by how recent a date
 * is. The multi-format formatDate checks for today, then the last seven days, then the current
 * year, each against the device's current time. It then delegates to the single-format overload.
 */
package me.mitaro.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT = "dd.MM.yyyy"
    const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
    const val TIME_FORMAT = "HH:mm"
    const val DATE_WITH_MONTH_FORMAT = "dd MMM yyyy"

    /**
     * Форматирует [date] по переданному [format]
     *
     * @return [String]
     */
    fun formatDate(date: Date, format: String): String {
        // A new SimpleDateFormat on each call means instances of this non-thread-safe class are
        // never shared between threads.
        return SimpleDateFormat(format, Locale("ru", "KZ")).format(date)
    }

    /**
     * Парсит [date] по переданному [format]
     *
     * @return [Date]
     */
    fun parseDate(date: String, format: String): Date? {
        // SimpleDateFormat.parse throws ParseException on text that does not match format; it does
        // not return null.
        return SimpleDateFormat(format, Locale("ru", "KZ")).parse(date)
    }

    fun formatDate(
        date: Date,
        todayFormat: String = TIME_FORMAT,
        currentWeekFormat: String = "EEE, HH:mm",
        currentYearFormat: String = "dd MMM, HH:mm",
        lastYearFormat: String = DATE_WITH_MONTH_FORMAT
    ): String {
        return when {
            isToday(date) -> formatDate(date, todayFormat)
            // Order matters here: a time from earlier today also passes isCurrentWeek, so isToday
            // must be checked first. A date three days ago gives the "EEE, HH:mm" pattern.
            isCurrentWeek(date) -> formatDate(date, currentWeekFormat)
            isCurrentYear(date) -> formatDate(date, currentYearFormat)
            else -> formatDate(date, lastYearFormat)
        }
    }

    private fun isToday(date: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        val messageCalendar = Calendar.getInstance()
        messageCalendar.time = date
        return messageCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
            && messageCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
    }

    private fun isCurrentWeek(date: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        // The window is the last seven days from now, not the calendar week. At Monday noon, the
        // previous Monday afternoon still counts, and future dates always pass.
        currentCalendar.add(Calendar.DAY_OF_MONTH, -7)
        return currentCalendar.time < date
    }

    private fun isCurrentYear(date: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        val messageCalendar = Calendar.getInstance()
        messageCalendar.time = date
        return currentCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)
    }
}
