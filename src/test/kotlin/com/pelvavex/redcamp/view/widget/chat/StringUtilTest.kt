/*
 * Checks StringUtil's two validators by mapping sample inputs to booleans and comparing the whole
 * list at once, so a failing case shows beside the others.
 */
package com.pelvavex.redcamp.view.widget.chat

import org.junit.Assert.assertEquals
import org.junit.Test

/** The registration form's checks of the phone number and the password. */
class StringUtilTest {

    @Test
    fun aPhoneNumberIsElevenDigitsStartingWithOne() {
        // Ten digits, twelve digits, a leading 2, a trailing letter and the empty string all fail.
        val numbers = listOf("13800000001", "23800000001", "1380000000", "138000000012", "1380000000a", "")
        assertEquals(listOf(true, false, false, false, false, false), numbers.map { StringUtil.isElevenNumAndStartOne(it) })
    }

    @Test
    fun aPasswordHoldsLettersAndDigitsAndNothingElse() {
        val passwords = listOf("abc123", "123abc", "abcdef", "123456", "abc_123", "abc 123", "")
        // Only a mix of letters and digits passes, in either order; letters only, digits only, an
        // underscore, a space and empty all fail.
        assertEquals(listOf(true, true, false, false, false, false, false), passwords.map { StringUtil.isNumAndLetter(it) })
    }
}
