package com.ixvafen.zhishou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.zhishou.utils.DateUtil;

import java.util.Calendar;

/**
 * The start screen: notes today's date and year for the countdowns, then opens the main screen.
 */
public class WelcomeActivity extends AppCompatActivity {
    /** Today, "yyyy-MM-dd". */
    public static String nowdate;
    /** This year. */
    public static int nownian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are filled before MainActivity starts, so screens opened from it find them set.
        // They keep the launch day's values while the process lives.
        nowdate = DateUtil.nowDate();
        nownian = Calendar.getInstance().get(Calendar.YEAR);
        startActivity(new Intent(this, MainActivity.class));
        // Finished so that Back from the main screen does not return here.
        finish();
    }
}
