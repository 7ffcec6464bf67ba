/*
 * Robolectric tests of the practice screen LianXiActivitys and the wrong-answer list
 * TimeErrorFragment. open() clears the static isover flag, builds the screen from an intent and
 * waits until the first question page has a view. page(), tap() and submit() then select a pager
 * page, click an option row or the submit button, and drain the looper after each. Saved answers,
 * errors, marks and the resume point are checked in server.store or the model, and colours against
 * theme resources. Every screen opened is recorded in opened and destroyed after the test.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvafen.zhishou.activity.LianXiActivitys;
import com.ixvafen.zhishou.activity.ScoreActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.beans.JiXuBean;
import com.ixvafen.zhishou.fragment.TimeErrorFragment;
import com.ixvafen.zhishou.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {
    /**
     * Controller of the screen open() built last, used for pause, resume and destroy steps.
     */
    private ActivityController<LianXiActivitys> controller;
    /**
     * Every controller open() built, so close() can destroy those still alive.
     */
    private final List<ActivityController<LianXiActivitys>> opened = new ArrayList<>();

    @Before
    public void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
        // Day mode and text size 14 give the night toggle and colour checks a known starting
        // state.
        BaseApp.getModel().setMoshi("day");
        BaseApp.getModel().setTextSize(14);
    }

    /** Screens left open would go on hearing the app-wide broadcasts of the next test. */
    @After
    public void close() {
        for (ActivityController<LianXiActivitys> c : opened) {
            // Screens a test already destroyed itself are skipped.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private LianXiActivitys open(Intent intent) {
        // isover is static and reads 1 after a hand-in, so it is cleared to keep one test's
        // hand-in from reaching the next.
        LianXiActivitys.isover = 0;
        controller = Robolectric.buildActivity(LianXiActivitys.class, intent).setup();
        opened.add(controller);
        final LianXiActivitys a = controller.get();
        // Question pages are fragments created once the data arrives; waiting for the first one's
        // view makes page() usable.
        waitFor(() -> a.fragments.size() > 0 && a.fragments.get(0).getView() != null);
        return a;
    }

    /** The section 第一节: questions 1 (single, B), 2 (multiple, A,C), 3 (single, B). */
    private LianXiActivitys section() {
        // These extras match those SelectKeMuThreeActivity passes when a section is tapped:
        // classId, kemu and sss "jie".
        return open(new Intent(RuntimeEnvironment.getApplication(), LianXiActivitys.class)
                .putExtra("title", "第一节 药物与药物命名").putExtra("zhang", "第一章 药物与药学专业知识")
                .putExtra("kemu", "药学专业知识(一)").putExtra("classId", "10111").putExtra("type", 0).putExtra("sss", "jie"));
    }

    private static View page(LianXiActivitys a, int i) {
        // Passing false makes the switch immediate, and idling lets the page build its view before
        // it is returned.
        a.vp_lianxi.setCurrentItem(i, false);
        idle();
        return a.fragments.get(i).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Option rows are indexed from 0, so option 1 is B and option 2 is C.
     */
    private static void tap(View page, int option) {
        ((RecyclerView) page.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(option).itemView.performClick();
        idle();
    }

    private static void submit(View page) {
        page.findViewById(R.id.tv_submit).performClick();
        idle();
    }

    private static TextView tv(View v, int id) {
        return (TextView) v.findViewById(id);
    }

    private static String text(View v, int id) {
        return tv(v, id).getText().toString();
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor returns.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /**
     * Waits with peek and then pops, so the caller gets the start once and later reads see only
     * newer ones.
     */
    private static Intent started(final AppCompatActivity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void chapterPracticeRecordsAnswersAndHandsInFromTheLastPage() {
        LianXiActivitys a = section();
        View p = page(a, 0);
        assertEquals("1", text(p, R.id.tv_index));
        assertEquals("/3", text(p, R.id.tv_all));
        assertEquals("(单选题·易错题)药物的化学名称应遵循的命名原则是", text(p, R.id.tv_timu));
        // A single-choice answer is recorded on the tap itself; B is right, so it shows in the
        // theme colour and an answers row with status 1 is saved.
        tap(p, 1);
        assertEquals("B", text(p, R.id.tv_false));
        assertEquals(color(R.color.theme_color), tv(p, R.id.tv_false).getCurrentTextColor());
        waitFor(() -> server.store.where("answers", "topicId", 1).size() == 1);
        assertTrue(Store.same(1, server.store.find("answers", "topicId", 1).get("status")));

        View p2 = page(a, 1);
        assertEquals("(多选题·必考题)属于药物通用名的有", text(p2, R.id.tv_timu));
        // Multiple choice waits for submit, which refuses a single option with a toast.
        tap(p2, 0);
        submit(p2);
        assertEquals("本题为多选题，至少选择两个选项", ShadowToast.getTextOfLatestToast());
        // A and B, instead of the right A,C, show in red and are saved in errors with myanswer
        // A,B.
        tap(p2, 1);
        submit(p2);
        assertEquals("A,B", text(p2, R.id.tv_false));
        assertEquals(color(R.color.theme_red), tv(p2, R.id.tv_false).getCurrentTextColor());
        waitFor(() -> server.store.find("errors", "topicId", 2) != null);
        assertEquals("A,B", server.store.find("errors", "topicId", 2).get("myanswer"));

        View p3 = page(a, 2);
        // Answering the last page hands the section in and starts ScoreActivity.
        tap(p3, 0);
        Intent score = started(a);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        Map<String, Object> mark = server.store.find("marks", "markId", score.getStringExtra("marks"));
        // The marks extra is the id of the saved row; 1 right of 3 gives mark 33 and errorlv 67,
        // each a whole percent.
        assertEquals("2", score.getStringExtra("marks"));
        assertEquals("33", mark.get("mark"));
        assertEquals("67", mark.get("errorlv"));
        assertTrue(Store.same(1, mark.get("rights")) && Store.same(3, mark.get("zong")));
        assertEquals(1, LianXiActivitys.isover);
        // After the hand-in, resuming shows the explanation and the given answers.
        controller.pause().resume();
        assertEquals(View.VISIBLE, p3.findViewById(R.id.ll_jiexi).getVisibility());
        // the answers given show, on the page in view and on a page built afresh
        assertEquals(View.VISIBLE, p3.findViewById(R.id.tv_ndda).getVisibility());
        assertEquals(color(R.color.theme_red), tv(p3, R.id.tv_false).getCurrentTextColor());
        View first = page(a, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ndda).getVisibility());
        assertEquals(color(R.color.theme_color), tv(first, R.id.tv_false).getCurrentTextColor());
    }

    @Test
    public void answerRules() {
        // type 8 with typeId 1 opens a typed list for classId 101; page 1 is the second question.
        LianXiActivitys a = open(new Intent(RuntimeEnvironment.getApplication(), LianXiActivitys.class)
                .putExtra("title", "易错题").putExtra("classId", "101").putExtra("type", 8).putExtra("typeId", 1));
        View p = page(a, 1);
        assertEquals("2", text(p, R.id.tv_index));
        assertEquals("(不定项·易错题)可用于注射剂的溶剂有", text(p, R.id.tv_timu));
        // An empty submit is refused, yet the last page always hands in.
        submit(p);
        assertEquals("您还未选择答案", ShadowToast.getTextOfLatestToast());
        // started() takes that start so the later checks do not see it.
        started(a);
        // The answer is built in option order and must equal the right one exactly.
        tap(p, 2);
        // Tapping C then A still reads A,C, which is wrong and so shows in red.
        tap(p, 0);
        submit(p);
        assertEquals("A,C", text(p, R.id.tv_false));
        assertEquals(color(R.color.theme_red), tv(p, R.id.tv_false).getCurrentTextColor());
        // Adding B gives A,B,C, the right answer, in the theme colour; this page accepts a second
        // submit.
        tap(p, 1);
        submit(p);
        assertEquals("A,B,C", text(p, R.id.tv_false));
        assertEquals(color(R.color.theme_color), tv(p, R.id.tv_false).getCurrentTextColor());
    }

    @Test
    public void dayNightSwitchRestylesThePages() {
        LianXiActivitys a = section();
        View p = page(a, 0);
        assertEquals("夜间", a.tv_edit.getText().toString());
        // tv_edit toggles between day and night, stores the mode in the model and restyles pages
        // already built.
        a.tv_edit.performClick();
        idle();
        assertEquals("night", BaseApp.getModel().getMoshi());
        assertEquals("日间", a.tv_edit.getText().toString());
        assertEquals(color(R.color.theme_night_text), tv(p, R.id.tv_timu).getCurrentTextColor());
        assertEquals(color(R.color.theme_night_bg), ((ColorDrawable) p.findViewById(R.id.snack_fragment).getBackground()).getColor());
    }

    @Test
    public void leavingAChapterPracticeSavesTheResumePoint() {
        LianXiActivitys a = section();
        // Leaving on page 1 makes the resume index "2", counted from one.
        page(a, 1);
        // Destroying the screen is what writes the resume point as JSON to the model's jixu.
        controller.pause().stop().destroy();
        JiXuBean jixu = new Gson().fromJson(BaseApp.getModel().getJixu(), JiXuBean.class);
        assertEquals("第一节 药物与药物命名", jixu.title);
        assertEquals("第一章 药物与药学专业知识", jixu.zhang);
        assertEquals("药学专业知识(一)", jixu.kemu);
        // topicId holds the section's classId.
        assertEquals("10111", jixu.topicId);
        assertEquals("2", jixu.index);
    }

    /**
     * Hosts TimeErrorFragment in a bare activity; callers wait on its adapter, since the list
     * loads later.
     */
    private TimeErrorFragment wrongAnswers() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TimeErrorFragment f = new TimeErrorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void wrongAnswerListOpensBoughtQuestionsOnly() {
        // Only the first wrong answer's subject is bought, so row 0 opens and row 1 prompts to
        // buy.
        server.store.buy(1, 1);
        final TimeErrorFragment f = wrongAnswers();
        waitFor(() -> f.adapter.mData.size() == 2);
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recycle_view);
        View bought = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("药物与受体结合的主要键合类型是", text(bought, R.id.tv_title));
        assertEquals(View.GONE, f.getView().findViewById(R.id.iv_kong).getVisibility());

        // Set to 1 so the check below shows that opening from the list clears it.
        LianXiActivitys.isover = 1;
        bought.performClick();
        Intent intent = started((AppCompatActivity) f.getActivity());
        assertEquals(0, LianXiActivitys.isover);
        assertEquals(5, intent.getIntExtra("type", 0));
        // setClass makes the captured intent build the practice screen with the extras the list
        // set.
        LianXiActivitys a = open(intent.setClass(RuntimeEnvironment.getApplication(), LianXiActivitys.class));
        assertEquals("我的错题", a.tv_head.getText().toString());
        // A practice opened from one wrong answer holds only that question.
        assertEquals("/1", text(page(a, 0), R.id.tv_all));
        assertTrue(text(page(a, 0), R.id.tv_timu).endsWith("药物与受体结合的主要键合类型是"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The unbought row starts nothing and shows the buy popup instead.
        assertEquals("抱歉，您尚未购买题库", text(latestPopup().getContentView(), R.id.tv_content));
    }

    @Test
    public void emptyWrongAnswerListShowsTheEmptyImage() {
        // Clearing the seeded errors table makes the list load empty.
        server.store.table("errors").clear();
        final TimeErrorFragment f = wrongAnswers();
        waitFor(() -> f.getView().findViewById(R.id.iv_kong).getVisibility() == View.VISIBLE);
    }
}
