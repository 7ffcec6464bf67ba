package com.ixvafen.zhishou.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.zhishou.network.Const;

import java.util.regex.Pattern;

public class TextUtil {
    /**
     * "13812345678" matches. "12812345678" and 12-digit numbers do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Shows the value's text, or nothing for null.
     */
    public static void setText(TextView tv, Object text) {
        // Any other value is shown through String.valueOf.
        tv.setText(text == null ? "" : String.valueOf(text));
    }

    /**
     * Same as setText.
     */
    public static void setTexts(TextView tv, Object text) {
        setText(tv, text);
    }

    /**
     * An 11-digit mainland mobile number starting 13 to 19.
     */
    public static boolean isMobile(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * Loads a server image into the view (type 1 a head picture, 2 a question picture); the view
     * keeps its own picture until the image arrives.
     */
    public static void getImagePath(Context context, String path, ImageView imageView, int type) {
        // A blank path loads nothing, so the view keeps its current picture.
        if (!StringUtil.isEmpty(path)) {
            Glide.with(context).load(getImagePaths(path)).into(imageView);
        }
    }

    /**
     * A server path made absolute against the server's address; full URLs (also file:// ones)
     * stay as they are.
     */
    public static String getImagePaths(String path) {
        // Null comes back as null.
        if (path == null || path.contains("://")) {
            return path;
        }
        // One leading slash is dropped, so "/a.png" and "a.png" give the same address.
        return Const.host() + (path.startsWith("/") ? path.substring(1) : path);
    }
}
