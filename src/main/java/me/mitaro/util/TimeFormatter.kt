/*
 * Turns a count of seconds into m:ss, or into h:mm:ss once the count reaches an hour.
 */
package me.mitaro.util

object TimeFormatter {

    private const val HOUR_IN_SEC = 3600
    private const val MINUTE_IN_SEC = 60

    fun timeDuration(sec: Int): String {
        // For 3725 this gives hours 1, minutes 2 (125 / 60) and seconds 5, which prints as
        // 1:02:05. For 65 it prints 1:05, because minutes are padded only when hours are shown.
        val hours = sec / HOUR_IN_SEC
        val minutes = (sec % HOUR_IN_SEC) / MINUTE_IN_SEC
        val seconds = sec % MINUTE_IN_SEC

        return StringBuilder()
            .append(
                if (hours > 0) {
                    if (minutes < 10) "$hours:0$minutes:" else "$hours:$minutes:"
                } else {
                    "$minutes:"
                }
            )
            .append(
                if (seconds < 10) {
                    "0$seconds"
                } else {
                    seconds
                }
            ).toString()
    }
}
