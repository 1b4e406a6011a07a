/*
 * Checks the chat and message JSON extensions and the secure-code and phone formatters on fixed
 * inputs.
 */
package me.mitaro.util

import me.mitaro.util.extensions.isChat
import me.mitaro.util.extensions.isMessage
import me.mitaro.util.extensions.toChat
import me.mitaro.util.extensions.toMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilTest {

    private val message = """{"id": "m1", "text": "Hi", "status": 2, "is_system": false, "chat_id": "c1",
        "sender": {"user_id": 5, "nickname": "Ann", "avatar": null, "is_staff": true},
        "created_at": "2021-03-04 10:20:30", "attachments": []}"""
    /**
     * The chat embeds the message string as last_message, so both parsers read the same sender
     * object.
     */
    private val chat = """{"id": "c1", "title": "Deal", "image": null, "author_id": 5,
        "members": [{"user_id": 5, "nickname": "Ann"}], "unread_count": 3, "is_system": false,
        "last_message": $message}"""

    @Test
    fun publicationsAreToldApartAndParsed() {
        assertTrue(chat.toByteArray().isChat())
        assertFalse(chat.toByteArray().isMessage())
        assertTrue(message.toByteArray().isMessage())
        assertFalse(message.toByteArray().isChat())

        val parsed = chat.toByteArray().toChat()!!
        // chatTitle is Ann, the nickname of the only member, not the title field Deal.
        assertEquals("Ann", parsed.chatTitle)
        assertEquals(3, parsed.unreadCount)
        assertTrue(parsed.lastMessage!!.sender!!.isStaff)
        val read = message.toByteArray().toMessage()
        assertEquals("c1", read.chatId)
        assertEquals(2, read.status)
        // Comes from 10:20:30 in created_at, read through Date's deprecated seconds getter.
        assertEquals(30, read.createdAtDate!!.seconds)
    }

    @Test
    fun secureCodeIsFiveDigitsDashThreeLetters() {
        assertTrue(SecureCodeFormatter.isValidSecureCode("12345-abC"))
        // A digit in the letter part fails. The letters may mix case, since abC passes.
        assertFalse(SecureCodeFormatter.isValidSecureCode("12345-ab1"))
        // Four digits and four letters fail, even though the total length of 9 matches the valid
        // form.
        assertFalse(SecureCodeFormatter.isValidSecureCode("1234-abcd"))
    }

    @Test
    fun phoneIsNormalisedToElevenDigitsStartingWithSeven() {
        // A leading 8 and a leading +7 both become 7, and the spaces, brackets and dashes are
        // dropped.
        assertEquals("77012345678", PhoneFormatter.getForDB("8 (701) 234-56-78"))
        assertEquals("77012345678", PhoneFormatter.getForDB("+7 (701) 234-56-78"))
        assertTrue(PhoneFormatter.isValid(PhoneFormatter.getForDB("+7 (701) 234-56-78")))
        // Only nine digits are given here, so the normalised result is rejected.
        assertFalse(PhoneFormatter.isValid(PhoneFormatter.getForDB("+7 (701) 234-56")))
        // getForUI turns the eleven stored digits back into the display mask.
        assertEquals("+7 (701) 234-56-78", PhoneFormatter.getForUI("77012345678"))
    }
}
