/*
 * Installs an input mask for a nine-character secret code and validates the finished code.
 */
package me.mitaro.util

import android.widget.TextView
import java.util.regex.Pattern
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Класс содержит методы, для работы с секретным кодом
 */
object SecureCodeFormatter {

    /**
     * The slots are five free slots, a fixed hyphen, then three free slots, so the user types
     * eight characters and the mask supplies the hyphen.
     */
    private val secureCodeSlots: Array<Slot> = arrayOf(
        PredefinedSlots.any(), PredefinedSlots.any(), PredefinedSlots.any(),
        PredefinedSlots.any(), PredefinedSlots.any(), PredefinedSlots.hardcodedSlot('-'),
        PredefinedSlots.any(), PredefinedSlots.any(), PredefinedSlots.any()
    )

    /**
     * Показываем форматированный секретный код
     */
    fun onView(view: TextView) {
        val mask = MaskImpl.createTerminated(secureCodeSlots).apply {
            setHideHardcodedHead(true)
            // Once all nine slots are filled, any further typing is rejected.
            setForbidInputWhenFilled(true)
        }
        MaskFormatWatcher(mask).installOn(view)
    }

    /**
     * Валидация секретного кода
     */
    fun isValidSecureCode(secureCode: CharSequence) =
        secureCode.isNotEmpty() && Pattern.compile("\\d{5}-[a-zA-Z]{3}")
            .matcher(secureCode).matches()
}
