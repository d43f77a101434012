/*
 * Every mapping lives in static fields that the init methods replace by reference, so later
 * changes to a passed map show through. convertToSendRichText finds keys by longest match over
 * sSendRichMap's keys and emits escaped HTML, while convertToSpanned takes the reverse path,
 * scanning that map's values to turn each img src back into a sized copy of the key's drawable.
 */
package com.pelvavex.redcamp.view.widget.chat.gif;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天表情：每个表情有键（输入框和列表里代表它的字，如 [表情1]）、发送的文字（如 [em1]）、图和图的路径（富文本里
 * &lt;img src&gt; 的值）。发送的文字与键互转，键转富文本，富文本转带图的文字。
 */
public class SpanResource {
    private static Map<String, String> sTextMap = new HashMap<>();
    private static Map<String, Drawable> sUiMap = new HashMap<>();
    private static LinkedHashMap<String, Integer> sBrowSource = new LinkedHashMap<>();
    private static Map<String, String> sSendRichMap = new HashMap<>();
    private static List<String> sTextTips = new ArrayList<>();
    private static Html.ImageGetter sExtraImageGetter;

    /** 键 → 发送的文字 */
    public static void initTextMap(Map<String, String> map) {
        sTextMap = map;
    }

    /** 键 → 图 */
    public static void initUiMap(Map<String, Drawable> map) {
        sUiMap = map;
    }

    /** 键 → 图的资源，按表情面板的顺序 */
    public static void initBrowSource(LinkedHashMap<String, Integer> map) {
        sBrowSource = map;
    }

    /** 键 → 图的路径 */
    public static void initSendRichMap(Map<String, String> map) {
        sSendRichMap = map;
    }

    public static void initTextTipList(List<String> tips) {
        sTextTips = tips;
    }

    /** 不是表情的图由它给出 */
    public static void setExtraImageGetter(Html.ImageGetter getter) {
        sExtraImageGetter = getter;
    }

    public static LinkedHashMap<String, Integer> getBrowSource() {
        return sBrowSource;
    }

    /** 键的图（新的一份，可各自设大小），不是键为 null */
    public static Drawable getDrawable(String key) {
        Drawable d = sUiMap.get(key);
        // A drawable without constant state cannot be copied and is returned shared; mutate keeps
        // changes to state such as alpha from spreading to other copies.
        return d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable().mutate();
    }

    /** 发送的文字里的表情文字换成键 */
    public static String converSendTextToem(String text) {
        // null gives an empty string; every send text is replaced throughout the text, one mapping
        // at a time.
        if (text == null) {
            return "";
        }
        for (Map.Entry<String, String> e : sTextMap.entrySet()) {
            text = text.replace(e.getValue(), e.getKey());
        }
        return text;
    }

    /** 键换成发送的文字 */
    public static String convertToSendText(String text) {
        for (Map.Entry<String, String> e : sTextMap.entrySet()) {
            text = text.replace(e.getKey(), e.getValue());
        }
        return text;
    }

    /** 含键的文字转富文本：文字转义，键换成 &lt;img src="路径"/&gt; */
    public static String convertToSendRichText(String text) {
        StringBuilder rich = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            // Keys take priority over single characters: with keys ab and abc, the text abcd gives
            // one img for abc followed by the escaped d.
            String key = keyAt(text, i);
            if (key != null) {
                rich.append("<img src=\"").append(TextUtils.htmlEncode(sSendRichMap.get(key))).append("\"/>");
                i += key.length();
            } else {
                // Other characters are escaped one at a time, so <, >, & and quotes in typed text
                // cannot form tags.
                rich.append(TextUtils.htmlEncode(text.substring(i, i + 1)));
                i++;
            }
        }
        return rich.toString();
    }

    /** 富文本转带图的文字：表情的路径用表情的图，其余问 setExtraImageGetter 给的 */
    public static Spanned convertToSpanned(String rich, final int size) {
        // A null input is treated as empty; size sets both the width and the height of each emoji
        // image.
        return Html.fromHtml(rich == null ? "" : rich, Html.FROM_HTML_MODE_LEGACY, source -> {
            for (Map.Entry<String, String> e : sSendRichMap.entrySet()) {
                if (e.getValue().equals(source)) {
                    Drawable d = getDrawable(e.getKey());
                    if (d != null) {
                        d.setBounds(0, 0, size, size);
                    }
                    return d;
                }
            }
            // Sources that match no emoji path go to the extra getter, or get null when none is
            // set.
            return sExtraImageGetter == null ? null : sExtraImageGetter.getDrawable(source);
        }, null);
    }

    /** text 从 i 起的键，最长的那个，没有为 null */
    private static String keyAt(String text, int i) {
        String found = null;
        for (String key : sSendRichMap.keySet()) {
            // startsWith with an offset tests for the key at position i without copying the text;
            // every key is checked so the longest one wins.
            if (text.startsWith(key, i) && (found == null || key.length() > found.length())) {
                found = key;
            }
        }
        return found;
    }
}
