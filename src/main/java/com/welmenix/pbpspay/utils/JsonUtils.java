/*
 * Converts between objects and JSON through one shared Gson instance.
 */
package com.welmenix.pbpspay.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * @return null 当 json 为空或格式不对
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Only JsonSyntaxException is turned into null; other Gson exceptions still reach the
        // caller.
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
