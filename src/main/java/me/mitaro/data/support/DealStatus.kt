/*
 * Deal states, each carrying its lowercase string form in status, such as "archive".
 */
package me.mitaro.data.support

enum class DealStatus(val status: String) {
    DEMO("demo"),
    PENDING("pending"),
    OPEN("open"),
    COMPLETED("completed"),
    ARCHIVE("archive")
}
