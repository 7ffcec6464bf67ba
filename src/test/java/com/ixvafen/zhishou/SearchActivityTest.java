/*
 * Drives the search screen as member 1 with a cleared model; setup waits until the hot tags have
 * loaded. Tests read the hot and history tag rows, type into et_search and submit with hardware
 * Enter or the IME search action. They tap result rows to inspect the activity each one starts,
 * and check the "searches" table and toasts for empty, fruitless and history-clearing searches.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.SearchActivity;
import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {
    private SearchActivity a;

    @Before
    public void open() {
        // Clearing first drops any model state left by other tests before member 1 is set.
        BaseApp.getModel().clear();
        BaseApp.getModel().setId("1");
        a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> tags(R.id.wordWrapView_hot).size() > 0);
    }

    private List<String> tags(int id) {
        ViewGroup group = (ViewGroup) a.findViewById(id);
        List<String> tags = new ArrayList<>();
        // Each child of a tag container is a TextView, and its text is collected in display order.
        for (int i = 0; i < group.getChildCount(); i++) {
            tags.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    /** Typed, then Enter pressed and released, or the soft keyboard's search button. */
    private void enter(String text, boolean softKey) {
        EditText et = (EditText) a.findViewById(R.id.et_search);
        et.setText(text);
        et.requestFocus();
        shadowOf(a).setCurrentFocus(et); // Robolectric reports only the focus a test sets
        if (softKey) {
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            // Both down and up are sent. The empty-search test counts a single toast, so one press
            // must search only once.
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** The suggestions above may push a row below the screen's edge: it is scrolled to. */
    private Intent tap(int position) {
        RecyclerView results = (RecyclerView) a.findViewById(R.id.recycle_view_search);
        results.scrollToPosition(position);
        waitFor(() -> results.findViewHolderForAdapterPosition(position) != null);
        results.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's shadow, and reading it consumes it, so each
        // tap returns its own intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tagsSearchAndOpenRowsByKind() {
        assertEquals(Arrays.asList("药物命名", "剂型", "绪论"), tags(R.id.wordWrapView_hot));
        assertEquals(Arrays.asList("绪论"), tags(R.id.wordWrapView_history));
        ((ViewGroup) a.findViewById(R.id.wordWrapView_hot)).getChildAt(1).performClick();
        // Tapping the second hot tag, 剂型, runs that search, and its first result is video 3.
        waitFor(() -> a.findViewById(R.id.ll_searchss).getVisibility() == View.VISIBLE);
        assertEquals(3, a.searchAdapter.mData.get(0).videoId);

        enter("药", false);
        waitFor(() -> a.searchAdapter.mData.size() == 5);
        assertEquals(3, server.store.where("searches", "memberId", 1).size()); // 绪论, 剂型, 药: each once
        // Rows open by kind: the extras and target class differ from row to row.
        assertEquals(1, tap(0).getIntExtra("leixing", 0));
        Intent paid = tap(1);
        assertEquals(3, paid.getIntExtra("leixing", 0));
        assertEquals(1, paid.getIntExtra("teamId", 0));
        Intent news = tap(3);
        assertEquals(WebUrlActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("4", news.getStringExtra("path"));
    }

    @Test
    public void suggestionsHighlightTheTypedText() {
        ((EditText) a.findViewById(R.id.et_search)).setText("药物");
        // Typing alone, without submitting, fills the suggestion list with three rows.
        RecyclerView suggestions = (RecyclerView) a.findViewById(R.id.recycle_view_jishi);
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() == 3);
        TextView first = (TextView) suggestions.getChildAt(0);
        Spanned text = (Spanned) first.getText();
        assertEquals("第一章 药物的命名", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // In "第一章 药物的命名" the typed 药物 sits at indexes 4 and 5, so the single span runs from 4 to
        // the exclusive end 6.
        assertEquals(Arrays.asList(1, 4, 6), Arrays.asList(spans.length, text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])));

        // Choosing a suggestion searches it, hides the list and yields one result, video 2.
        first.performClick();
        waitFor(() -> a.searchAdapter.mData.size() == 1);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(2, a.searchAdapter.mData.get(0).videoId);
    }

    @Test
    public void emptyAndFruitlessSearchesAndClearingTheHistory() {
        enter("", false);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount()); // one key press, one search
        enter("不存在的内容", true);
        // A search with no match shows ll_kong and a toast, and hides the results panel.
        waitFor(() -> a.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals("未搜索到相关内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_searchss).getVisibility());

        // Clearing the history also empties member 1's rows in "searches", and 绪论 drops out of the
        // hot tags.
        a.findViewById(R.id.iv_delects).performClick();
        waitFor(() -> tags(R.id.wordWrapView_history).isEmpty());
        assertEquals(0, server.store.where("searches", "memberId", 1).size());
        assertEquals(Arrays.asList("药物命名", "剂型"), tags(R.id.wordWrapView_hot));
    }
}
