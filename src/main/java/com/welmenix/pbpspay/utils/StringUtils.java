/*
 * Null-safe string checks. isBlank trims whitespace first: "  " is blank but not empty.
 */
package com.welmenix.pbpspay.utils;

public class StringUtils {
    public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
    public static boolean isNullOrEmpty(String s) { return isEmpty(s); }
    /**
     * trim removes only characters up to U+0020, so a string of full-width spaces is not blank.
     */
    public static boolean isBlank(String s) { return s == null || s.trim().length() == 0; }
    public static boolean isNotEmpty(String s) { return !isEmpty(s); }
}
