/*
 * Turns millisecond timestamps into display text: a same-day test, a pattern formatter and a
 * relative label for comment times. Each call builds new Calendar and SimpleDateFormat objects in
 * the default time zone, so calls share no state.
 */
package com.sysavia.kb_home.util

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtil {

  /** Whether the moment falls on today's date. */
  fun isTodayTime(timeMillis: Long): Boolean {
    // Both calendars use the device's default zone; a matching year and day-of-year means the same
    // date.
    val day = Calendar.getInstance().apply { time = Date(timeMillis) }
    val today = Calendar.getInstance()
    return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
  }

  /**
   * The pattern is used as given with the default locale; the default pattern ends in a trailing
   * separator and space.
   */
  @SuppressLint("SimpleDateFormat")
  fun convertDateTime(timeMillis: Long, formatterStr: String = "yyyy.MM.dd · HH:mm · "): String {
    val date = Date(timeMillis)
    return SimpleDateFormat(formatterStr).format(date)
  }

  /**
   * Picks a label by elapsed seconds first, then by calendar-day distance within the same year.
   */
  fun formatCommentTime(timeMillis: Long): String {
    val now = Date()
    val commentTime = Date(timeMillis)
    val nowCal = Calendar.getInstance().apply { time = now }
    val commentTimeCal = Calendar.getInstance().apply { time = commentTime }
    // elapsed time in seconds
    val diff = ((now.time - commentTime.time) / 1000).toInt()
    return when {
      // Under a minute, including negative gaps from future timestamps, gives the fixed label.
      diff < 60 -> {
        "刚刚"
      }
      // Whole minutes by integer division, inclusive at both ends: 150 s gives 2 and 3600 s gives
      // 60.
      diff in 60..3600 -> {
        "${diff / 60}分钟前"
      }
      else -> {
        when {
          // Day gaps count only within one year, so a Dec 31 time seen on Jan 1 falls through to
          // the full date.
          nowCal.get(Calendar.YEAR) == commentTimeCal.get(Calendar.YEAR) && nowCal.get(
            Calendar.DAY_OF_YEAR
          ) - commentTimeCal.get(Calendar.DAY_OF_YEAR) == 0 -> {
            "今天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(commentTime)
          }
          nowCal.get(Calendar.YEAR) == commentTimeCal.get(Calendar.YEAR) && nowCal.get(
            Calendar.DAY_OF_YEAR
          ) - commentTimeCal.get(Calendar.DAY_OF_YEAR) == 1 -> {
            "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(commentTime)
          }
          nowCal.get(Calendar.YEAR) == commentTimeCal.get(Calendar.YEAR) && nowCal.get(
            Calendar.DAY_OF_YEAR
          ) - commentTimeCal.get(Calendar.DAY_OF_YEAR) == 2 -> {
            "前天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(commentTime)
          }
          else -> {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(commentTime)
          }
        }
      }
    }
  }
}
