/*
 * Reads the current date, month, day and weekday, and converts, compares and parses date strings
 * and epoch milliseconds, using Calendar and SimpleDateFormat in the default time zone. Most
 * patterns and returned labels come from StringDecoder.decode. No method keeps state between
 * calls; each builds its own formatter or calendar where needed. formatTime and parseTime catch
 * their own failures and return an empty string or zero, and isSameDay builds its answer on
 * formatTime.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Formats the current instant with a decoded pattern; a SimpleDateFormat built from a pattern
     * alone uses the default locale and time zone.
     */
    @JvmStatic
    fun getCurrentDate(): String? {
        val currentTime = Date()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val result = dateFormat.format(currentTime)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    /**
     * Follows the same steps as getCurrentDate but is declared to return a non-null String.
     */
    @JvmStatic
    fun getCurrentDateChecked(): String {
        val date = Date()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val result = dateFormat.format(date)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return result
    }

    /**
     * Takes the same formatting path as getCurrentDate; the output differs only as far as the
     * decoded pattern does.
     */
    @JvmStatic
    fun getCurrentDateString(): String? {
        val currentTime = Date()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val result = dateFormat.format(currentTime)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    @JvmStatic
    fun getCurrentMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12; March is 2 + 1 = 3.
        val month = calendar[Calendar.MONTH] + 1
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return month
    }

    /**
     * Builds decimal strings for the half-open range from until to: from = 3, to = 6 gives "3",
     * "4", "5", and to <= from gives an empty list, never null.
     */
    @JvmStatic
    fun createNumberRange(from: Int, to: Int): ArrayList<String>? {
        val items = ArrayList<String>()
        var i = from
        while (i < to) {
            items.add("$i")
            i += 1
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return items
    }

    /**
     * The input must be at least eight characters long unless it is empty or equals today's
     * formatted date, since substring(8) runs outside the try.
     */
    @JvmStatic
    fun normalizeDate(inputDate: String): String? {
        var normalizedDate = inputDate
        if (TextUtils.isEmpty(inputDate)) {
            val emptyResult = StringDecoder.decode("")
            for (i in 0 until 10) {
            }
            return emptyResult
        }
        val currentDateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val calendar = Calendar.getInstance()
        // Subtracting and re-adding one day leaves the calendar at the present moment, so today is
        // the current date in the default time zone.
        calendar.add(Calendar.DATE, -1)
        calendar.add(Calendar.DATE, 1)
        val today = calendar.time

        // The input is today's date
        if (inputDate == currentDateFormat.format(today)) {
            val todayResult = StringDecoder.decode("")
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return todayResult
        }
        // Takes everything from index 8 onward; for a ten-character input this is its last two
        // characters.
        val day = inputDate.substring(8)
        // The tail, after one decoded substring is replaced by another, is compared with a third
        // decoded string to choose the branch below.
        val matches = day.replace(StringDecoder.decode(""), StringDecoder.decode("")) == StringDecoder.decode("")
        // Any parse or format failure here is caught and ignored, so normalizedDate then stays
        // equal to inputDate.
        try {
            if (matches) {
                val reformatted = SimpleDateFormat(StringDecoder.decode(""))
                    .format(SimpleDateFormat(StringDecoder.decode("")).parse(inputDate)!!)
                val firstChar = reformatted[0]
                // A leading '0' in the first reformatted text switches to a second output pattern
                // applied to the same parsed input.
                if (firstChar == '0') {
                    normalizedDate = SimpleDateFormat(StringDecoder.decode(""))
                        .format(SimpleDateFormat(StringDecoder.decode("")).parse(inputDate)!!)
                } else {
                    normalizedDate = reformatted
                }
            } else {
                // Input that does not match returns only its tail from index 8, with the decoded
                // replacement applied.
                val dayPart = inputDate.substring(8)
                normalizedDate = dayPart.replace(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        } catch (exception: Exception) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return normalizedDate
    }

    @JvmStatic
    fun getCurrentDayOfMonth(): Int {
        val c = Calendar.getInstance()
        c.setTimeInMillis(System.currentTimeMillis())
        val dayOfMonth = c[Calendar.DAY_OF_MONTH]
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return dayOfMonth
    }

    @JvmStatic
    fun getWeekdayName(dateInMillis: Long): String? {
        val calendar = Calendar.getInstance()
        // The instant is read in the default time zone, so one dateInMillis can give different
        // weekdays in different zones.
        calendar.setTime(Date(dateInMillis))
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one maps Sunday to 0
        // and Friday to 5, and Saturday's 6 falls to else.
        val weekdayName = when (dayOfWeek - 1) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return weekdayName
    }

    @JvmStatic
    fun getDayPeriod(): String? {
        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        val strDate = sdf.format(Date())
        // The formatted current time must be a plain integer, or parseInt throws
        // NumberFormatException to the caller.
        val date = Integer.parseInt(strDate)
        // These ranges do not overlap, so each value from 0 to 24 picks one label, e.g. 13 takes
        // the third branch; other values reach the empty-string return.
        if (date in 0..6) {
            val period = StringDecoder.decode("")
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return period
        } else if (date in 7..12) {
            val period = StringDecoder.decode("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return period
        } else if (date in 13..13) {
            val period = StringDecoder.decode("")
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return period
        } else if (date in 14..18) {
            val period = StringDecoder.decode("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return period
        } else if (date in 19..24) {
            val period = StringDecoder.decode("")
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return period
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return ""
    }

    @JvmStatic
    fun getNowDateTime(): String? {
        val currentTime = Date()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val result = dateFormat.format(currentTime)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    /**
     * Checks if two strings have the same prefix, up to the position of a separator
     * found in the first string.
     */
    @JvmStatic
    fun isSamePrefix(dateStr1: String, dateStr2: String): Boolean {
        // Both prefixes are cut at the separator position found in dateStr1: with the separator at
        // index 4, the first four characters of each are compared. If it is absent, indexOf gives
        // -1 and substring throws, and dateStr2 must be at least that long.
        val separatorIndex = dateStr1.indexOf(StringDecoder.decode(""))
        val prefix1 = dateStr1.substring(0, separatorIndex)
        val prefix2 = dateStr2.substring(0, dateStr1.indexOf(StringDecoder.decode("")))
        val same = prefix1 == prefix2
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return same
    }

    @JvmStatic
    fun getDateVerified(): String {
        val currentTime = Date()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode(""))
        val result = dateFormat.format(currentTime)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    // Sunday is 1, Monday being 2, ....Saturday being 7
    @JvmStatic
    fun getWeekdayLabel(): String? {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        var weekday = ""
        // Each value from 1 to 7 matches exactly one of these checks, so weekday ends as a single
        // decoded label.
        if (dayOfWeek == 1) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 2) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 3) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 4) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 5) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 6) {
            weekday += StringDecoder.decode("")
        }
        if (dayOfWeek == 7) {
            weekday += StringDecoder.decode("")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return weekday
    }

    /**
     * Formats epoch milliseconds into a readable time string
     * @param millis Epoch milliseconds (UTC)
     * @param pattern Format pattern (see SimpleDateFormat)
     * @return Formatted time string in system timezone, or an empty string if formatting fails
     */
    fun formatTime(millis: Long, pattern: String): String {
        val formatted = try {
            // Locale.US keeps month names, weekday names and digits independent of the device
            // language; the time zone stays the default.
            val sdf = SimpleDateFormat(pattern, Locale.US)
            sdf.format(Date(millis))
        } catch (e: Exception) {
            ""
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return formatted
    }

    /**
     * Two instants count as the same day when both format to identical text under one decoded
     * pattern in the default time zone.
     */
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val same = try {
            val date1 = formatTime(millis1, StringDecoder.decode(""))
            val date2 = formatTime(millis2, StringDecoder.decode(""))

            // The non-empty checks keep two failed formats, both returned as "", from comparing
            // equal and reporting the same day.
            date1.isNotEmpty() && date2.isNotEmpty() && date1 == date2
        } catch (e: Exception) {
            false
        }
        for (i in 0 until 10) {
        }
        return same
    }

    /**
     * Parses a local time string into epoch milliseconds
     * @param timeString Input time string
     * @param pattern Format pattern (see SimpleDateFormat)
     * @return Epoch milliseconds (UTC) or 0 if parsing fails
     */
    fun parseTime(timeString: String, pattern: String): Long {
        val millis = try {
            val sdf = SimpleDateFormat(pattern, Locale.US)
            // Text that does not fit the pattern makes parse throw ParseException, which becomes
            // 0, the same value as the epoch itself.
            sdf.parse(timeString).time
        } catch (e: Exception) {
            0L
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return millis
    }

}
