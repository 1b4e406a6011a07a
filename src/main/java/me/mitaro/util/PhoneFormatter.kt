package me.mitaro.util

import android.widget.TextView
import java.util.regex.Pattern
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

object PhoneFormatter {

    /**
     * Приводит номер к РК формату, формат передачи в АПИ
     * @example из указанного формата +7 (7xx) xxx-xx-xx сделает 7xxxxxxxxxx
     */
    fun getForDB(phone: String) = phone.replace("\\D".toRegex(), "").let {
        // For example, "8 (701) 234-56-78" becomes "87012345678" and then "77012345678". Only the
        // leading 8 is replaced.
        if (it.startsWith("8")) it.replaceFirst("8", "7") else it
    }

    /**
     * Форматирует номер под формат отображения на UI
     * @example из 7xxxxxxxxx сделает +7 (7xx) xxx-xx-xx
     */
    fun getForUI(phone: String) =
        MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER).apply { insertFront(phone) }.toString()

    /**
     * Приводит номер телефона к формату Android.content.Intent.ACTION_DIAL
     * @example из указанного формата +7 (7xx) xxx-xx-xx сделает +7xxxxxxxxxx
     */
    fun getForCall(phone: String) = phone.replace("\\D".toRegex(), "").let {
        // For example, "77012345678" becomes "+77012345678". Numbers not starting with 7 are
        // returned as bare digits.
        if (it.startsWith("7")) it.replaceFirst("7", "+7") else it
    }

    /**
     * Валидация номера телефона
     */
    fun isValid(formattedPhone: CharSequence) =
        formattedPhone.isNotEmpty() && Pattern.compile("\\d{11}")
            .matcher(formattedPhone).matches()

    fun onView(view: TextView) {
        // A non-terminated mask with its hardcoded head kept visible shows the +7 prefix while
        // typing.
        val mask = MaskImpl.createNonTerminated(PredefinedSlots.RUS_PHONE_NUMBER).apply { setHideHardcodedHead(false) }
        MaskFormatWatcher(mask).installOn(view)
    }
}
