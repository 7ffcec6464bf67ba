package com.ixvafen.zhishou.utils;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * One Gson is shared, since Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();
    /**
     * \s already covers tab, CR and LF. The empty match replaces nothing.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(String s) {
        // A whitespace-only string counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Drops spaces, tabs and line breaks, e.g. from Base64 text broken into lines; null stays null.
     */
    public static String replaceBlank(String s) {
        return s == null ? null : BLANK.matcher(s).replaceAll("");
    }

    /**
     * Two decimals, e.g. 66.666 gives "66.67" and 0 gives "0.00".
     */
    public static String doubleToString(double d) {
        // Symbols follow the default locale, and rounding is HALF_EVEN: 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(d);
    }
}
