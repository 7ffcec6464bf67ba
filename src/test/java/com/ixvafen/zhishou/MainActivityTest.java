/*
 * Checks the entry flow. WelcomeActivity fills the static nowdate and nownian, starts MainActivity
 * and finishes itself. Each bottom tab of MainActivity then leaves exactly one fragment visible,
 * of the class paired with that tab.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixvafen.zhishou.activity.MainActivity;
import com.ixvafen.zhishou.activity.WelcomeActivity;
import com.ixvafen.zhishou.fragment.HomeFragment;
import com.ixvafen.zhishou.fragment.MyClassFragment;
import com.ixvafen.zhishou.fragment.SelfFragment;
import com.ixvafen.zhishou.fragment.TimeErrorFragment;
import com.ixvafen.zhishou.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void welcomeFillsTheDatesAndOpensTheMainScreen() {
        // Nulled first so the assertion shows the welcome screen itself set the date.
        WelcomeActivity.nowdate = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(DateUtil.nowDate(), WelcomeActivity.nowdate);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), WelcomeActivity.nownian);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: clicking tabs[i] must leave shown[i] as the only visible fragment.
        int[] tabs = {R.id.rb_home, R.id.rb_error, R.id.rb_self, R.id.rb_class};
        Class<?>[] shown = {HomeFragment.class, TimeErrorFragment.class, SelfFragment.class, MyClassFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    // A second visible fragment fails here, so the other tabs' fragments must be
                    // hidden, not merely covered.
                    assertEquals(null, visible);
                    visible = f;
                }
            }
            // If no fragment is visible, visible stays null and getClass throws, which fails the
            // test as well.
            assertEquals(shown[i], visible.getClass());
        }
    }
}
