package com.jyall.base.util;

import java.util.Collection;

/** Stand-in for the jyall base library's checks (a vendor library that no registry serves). */
public class ValidateUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
