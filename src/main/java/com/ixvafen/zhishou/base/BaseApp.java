/*
 * The application class: on start it records the screen width and opens the "user"
 * SharedPreferences behind a static Model. Every screen and adapter reaches the logged-in user's
 * stored fields through getModel. Each field is one preference key read and written on demand, so
 * nothing is held in memory beyond the SharedPreferences object.
 */
package com.ixvafen.zhishou.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvafen.zhishou.utils.ToolsUtils;

/**
 * The application: keeps the logged-in user's state in SharedPreferences.
 */
public class BaseApp extends Application {
    /**
     * Set in onCreate, which Android runs before any activity, so getModel returns null only for
     * code running earlier.
     */
    private static Model model;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored in a static so utilities can size views without a Context.
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        model = new Model(this);
    }

    public static Model getModel() {
        return model;
    }

    /**
     * The user's fields, each stored under its own name; a field never set reads as null (0 for
     * the text size).
     */
    public static class Model {
        private final SharedPreferences sp;

        Model(Context context) {
            // One private preferences file named "user" holds every field.
            sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        }

        private String get(String key) {
            // null is the default, so any string field never written reads as null.
            return sp.getString(key, null);
        }

        private void put(String key, String value) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a get right after a put already sees the new value.
            sp.edit().putString(key, value).apply();
        }

        public void clear() {
            // Removes every key in the file, including the display settings such as moshi and
            // textSize, not only the login fields.
            sp.edit().clear().apply();
        }

        /**
         * This id is what requests send as memberId.
         */
        public String getId() { return get("id"); }
        public void setId(String v) { put("id", v); }
        public String getUsername() { return get("username"); }
        public void setUsername(String v) { put("username", v); }
        public void setNickName(String v) { put("nickName", v); }
        public String getTel() { return get("tel"); }
        public void setTel(String v) { put("tel", v); }
        public void setTels(String v) { put("tels", v); }
        public void setPasswords(String v) { put("passwords", v); }
        public void setBirthday(String v) { put("birthday", v); }
        public void setSex(String v) { put("sex", v); }
        public void setSchool(String v) { put("school", v); }
        public void setEducation(String v) { put("education", v); }
        public void setEdutype(String v) { put("edutype", v); }
        public String getAvatar() { return get("avatar"); }
        public void setAvatar(String v) { put("avatar", v); }
        public String getLevel() { return get("level"); }
        public void setLevel(String v) { put("level", v); }
        public void setLevelnum(String v) { put("levelnum", v); }
        public void setAlipay(String v) { put("alipay", v); }
        public void setTrueName(String v) { put("trueName", v); }
        public void setIdcard(String v) { put("idcard", v); }
        public void setMoneys(String v) { put("moneys", v); }
        public void setBackground(String v) { put("background", v); }
        public void setPower(String v) { put("power", v); }
        public void setTimed(String v) { put("timed", v); }
        public void setAddtime(String v) { put("addtime", v); }
        public void setSimulation(String v) { put("simulation", v); }
        public void setBar(String v) { put("bar", v); }
        public void setPapers(String v) { put("papers", v); }
        public void setNums(String v) { put("nums", v); }
        public void setVersion(String v) { put("version", v); }
        public String getTimeds() { return get("timeds"); }
        public void setTimeds(String v) { put("timeds", v); }
        public String getFate() { return get("fate"); }
        public void setFate(String v) { put("fate", v); }
        public String getJixu() { return get("jixu"); }
        public void setJixu(String v) { put("jixu", v); }
        public void setNames(String v) { put("names", v); }
        public String getTiku() { return get("tiku"); }
        public void setTiku(String v) { put("tiku", v); }
        /**
         * Stored with putInt, unlike the string fields, so it must be read back with getInt.
         */
        public void setAssortId(int v) { sp.edit().putInt("assortId", v).apply(); }
        /**
         * XuanXiangAdapter uses the day colours only when this is exactly "day"; null or any other
         * value gives the night text colour.
         */
        public String getMoshi() { return get("moshi"); }
        public void setMoshi(String v) { put("moshi", v); }
        public String getBeiti() { return get("beiti"); }
        public void setBeiti(String v) { put("beiti", v); }
        /**
         * Reads 0 when never set; XuanXiangAdapter passes this value directly to setTextSize.
         */
        public int getTextSize() { return sp.getInt("textSize", 0); }
        public void setTextSize(int v) { sp.edit().putInt("textSize", v).apply(); }
    }
}
