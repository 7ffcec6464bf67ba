/*
 * onCreate checks rb_class, which fires onCheckedChanged and shows the first tab. Each change
 * hides the fragment on screen, then either adds the new tab's fragment on first use or shows the
 * stored one, and commits at once. tabs and shown are the only state. tabs is indexed by the
 * checked button's position within the group.
 */
package com.ixvafen.zhishou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.fragment.HomeFragment;
import com.ixvafen.zhishou.fragment.MyClassFragment;
import com.ixvafen.zhishou.fragment.SelfFragment;
import com.ixvafen.zhishou.fragment.TimeErrorFragment;

/**
 * The main screen: the bottom tab bar switches between the course, question-bank, wrong-answer
 * and profile tabs; each tab's fragment is created when first shown and kept.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    private final Fragment[] tabs = new Fragment[4];
    private Fragment shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(this);
        // Called after the listener is set, so this first check goes through onCheckedChanged and
        // builds the opening tab.
        rg_tab.check(R.id.rb_class);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the button's child position, so the group's child order must match the 0 to
        // 3 mapping below.
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new MyClassFragment() : index == 1 ? new HomeFragment()
                    : index == 2 ? new TimeErrorFragment() : new SelfFragment();
            transaction.add(R.id.fl_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        shown = tabs[index];
        // commitNow applies the hide, add or show before returning, so the next change sees the
        // updated fragments.
        transaction.commitNow();
    }
}
