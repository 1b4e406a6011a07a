package me.mitaro.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormatterTest {

    @Test
    fun phoneForDbKeepsDigitsAndTurnsLeadingEightIntoSeven() {
        assertEquals("77012345678", PhoneFormatter.getForDB("+7 (701) 234-56-78"))
        assertEquals("77012345678", PhoneFormatter.getForDB("8 (701) 234-56-78"))
        assertTrue(PhoneFormatter.isValid(PhoneFormatter.getForDB("8 701 234 56 78")))
        assertFalse(PhoneFormatter.isValid(PhoneFormatter.getForDB("+7 (701) 234-56")))
    }
}
