package com.ixvafen.zhishou.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens that asked to be tracked.
 */
public class ActivityUtil {
    /**
     * Entries are held strongly and leave this list only through removeSingleActivity.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Closes every other tracked instance of the given screen's class, so one stays open.
     */
    public static void removeSingleActivity(Activity keep) {
        // The loop runs over a copy because entries are removed inside it.
        for (Activity a : new ArrayList<>(activities)) {
            // Finishing or destroyed screens are dropped too, whatever their class.
            if (a.isFinishing() || a.isDestroyed() || (a != keep && a.getClass() == keep.getClass())) {
                a.finish();
                activities.remove(a);
            }
        }
    }
}
