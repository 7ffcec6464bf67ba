/*
 * Robolectric tests of MyClassFragment, the course tab, hosted in a bare AppCompatActivity. Each
 * test seeds the shared model, and sometimes server.store, then calls open() to attach the
 * fragment and drain the main looper. It then waits for the asynchronous loads before asserting on
 * the pager pages, the countdown row and the intents that taps start. tap() and next() run the
 * looper before popping the next started activity, so work a click posts has landed before the
 * intent is read. Purchase tests chain screens by building each following activity from the intent
 * the previous tap started, as buyTheCourse does.
 */
package com.ixvafen.zhishou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.AllVideoActivity;
import com.ixvafen.zhishou.activity.BuyActivity;
import com.ixvafen.zhishou.activity.NoticeActivity;
import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.activity.RegisterOneActivity;
import com.ixvafen.zhishou.activity.SearchActivity;
import com.ixvafen.zhishou.activity.SelectCenterActivity;
import com.ixvafen.zhishou.activity.TypeActivity;
import com.ixvafen.zhishou.activity.VideoDegitalsActivity;
import com.ixvafen.zhishou.activity.WelcomeActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.RecycleViewFragment;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.fragment.MyClassFragment;
import com.ixvafen.zhishou.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTabTest extends AppTest {
    /**
     * Controller of the host activity, kept so a test can drive its lifecycle;
     * readingTheNoticesClearsTheDot pauses and resumes it and then expects the dot to be gone.
     */
    private ActivityController<AppCompatActivity> host;
    private MyClassFragment f;

    /**
     * Runs before each test, and is also called directly mid-test to log a visitor in; sets member
     * 1 and WelcomeActivity's static dates, which these tests never start the welcome screen to
     * fill.
     */
    @Before
    public void logIn() {
        // clear() comes first so values stored earlier in the test, such as a timeds date or a
        // visitor state, do not carry over into the login.
        BaseApp.getModel().clear();
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
        // The picker and countdown read these statics; nownian is set to the current calendar
        // year, so next year's date below is nownian + 1.
        WelcomeActivity.nowdate = DateUtil.nowDate();
        WelcomeActivity.nownian = Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The course tab hosted as the main screen hosts it. */
    private void open() {
        // setup() takes the host through create, start and resume, so commitNow brings the added
        // fragment straight to resumed.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        f = new MyClassFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Draining the main looper runs the work the fragment posted while starting, before any
        // test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts pager item i to the list-fragment type whose adapter rows are VideoBeans; pages are
     * indexed 0 to 3, and page 2 is the tab titled 我的课程.
     */
    @SuppressWarnings("unchecked")
    private RecycleViewFragment<?, ?, VideoBean> page(int i) {
        return (RecycleViewFragment<?, ?, VideoBean>) f.viewPagerAdapter.getItem(i);
    }

    /**
     * Date `days` from today as yyyy-MM-dd, the form timeds is stored in; Calendar.add rolls the
     * month and year, so inDays(10) near a month end is still a valid date.
     */
    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Maps rows to their videoId so a page's contents compare with Arrays.asList in one assertion.
     */
    private static List<Integer> ids(List<VideoBean> rows) {
        List<Integer> ids = new ArrayList<>();
        rows.forEach(v -> ids.add(v.videoId));
        return ids;
    }

    /**
     * Idles first so a start posted by a click is recorded; getNextStartedActivity also removes
     * the intent, so successive calls return successive starts and then null.
     */
    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks a view and returns what it started, or null when the click started nothing.
     */
    private static Intent tap(View row) {
        row.performClick();
        return next();
    }

    private String text(int id) {
        return ((TextView) f.rootView.findViewById(id)).getText().toString();
    }

    /**
     * Resource id the countdown icon's drawable was created from, which tells the two_daojishi2
     * and daojishi icons apart.
     */
    private int icon() {
        return shadowOf(((ImageView) f.rootView.findViewById(R.id.iv_daojishi)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsPagesCountdownDotAndOpensItsScreens() {
        // A date ten days ahead: the countdown must read 10 and use the two_daojishi2 icon.
        BaseApp.getModel().setTimeds(inDays(10));
        open();
        // The dot appears only after a load completes, so it is waited for rather than asserted at
        // once.
        waitFor(() -> f.rootView.findViewById(R.id.tv_dian).getVisibility() == View.VISIBLE);
        assertEquals("10", text(R.id.tv_times));
        assertEquals(R.mipmap.two_daojishi2, icon());
        assertEquals("我的课程", f.mTabLayout.getTabAt(2).getText()); // of 4 tabs
        // Pages 0, 1 and 3 fill with rows, while page 2 shows its empty image because member 1 has
        // bought nothing in this test.
        waitFor(() -> page(0).adapter.mData.size() > 0 && page(1).adapter.mData.size() > 0 && page(3).adapter.mData.size() > 0
                && page(2).rootView.findViewById(R.id.iv_kong).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(5, 4), ids(page(0).adapter.mData));
        assertEquals(Arrays.asList(1, 2), ids(page(3).adapter.mData));

        // tap() pops each intent, so the three header icons are checked one after another without
        // seeing each other's starts.
        assertEquals(SearchActivity.class.getName(), tap(f.rootView.findViewById(R.id.iv_search)).getComponent().getClassName());
        assertEquals(TypeActivity.class.getName(), tap(f.rootView.findViewById(R.id.iv_menu)).getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), tap(f.rootView.findViewById(R.id.iv_notice)).getComponent().getClassName());
    }

    @Test
    public void readingTheNoticesClearsTheDot() {
        open();
        View dot = f.rootView.findViewById(R.id.tv_dian);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // NoticeActivity is built directly rather than through the bell, keeping the test on the
        // notice list itself.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        waitFor(() -> notices.adapter.mData.size() == 2);
        // The notice's page is identified by its path and type extras.
        Intent page = tap(notices.recyclerView.getChildAt(0)); // WebUrlActivity type 7
        assertEquals("notice2", page.getStringExtra("path"));
        assertEquals(7, page.getIntExtra("type", 0));

        // Pausing and resuming makes the tab check the notices again; with a notice now read the
        // dot must be hidden.
        host.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void examDateIsSavedAndTheTabsFollowEachOther() {
        open();
        // Collects each SETTIME broadcast the tab sends after a date is saved.
        List<String> told = new ArrayList<>();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(f.getContext());
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getAction());
            }
        }, new IntentFilter("android.intent.action.SETTIME"));
        f.rootView.findViewById(R.id.ll_setting).performClick(); // the picker opens on today
        // Confirming the picker's opening value, today, is refused with a toast, since the exam
        // must be more than a day away.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("考试时间应大于1天", ShadowToast.getTextOfLatestToast());
        f.rootView.findViewById(R.id.ll_setting).performClick();
        // The dialog's view is a row of three NumberPickers, set here as year, month and day in
        // that order.
        LinearLayout wheels = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(WelcomeActivity.nownian + 1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);
        // Confirming 1 January of next year should save it to member 1's record and send SETTIME.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalDate date = LocalDate.of(WelcomeActivity.nownian + 1, 1, 1);
        // The store and the countdown are read only once the broadcast has arrived.
        waitFor(() -> !told.isEmpty());
        assertEquals(date.toString(), server.store.find("members", "memberId", 1).get("timeds"));
        // ChronoUnit.DAYS.between counts whole days, so a date 2 days away would read "2".
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), date)), text(R.id.tv_times));

        // the home tab changed the date: SETTIMES
        BaseApp.getModel().setTimeds(inDays(3));
        // SETTIMES makes this tab reread timeds from the model; the second send with null hides
        // the row and brings back the daojishi icon.
        broadcasts.sendBroadcast(new Intent("android.intent.action.SETTIMES"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(R.id.tv_times));
        assertEquals(R.mipmap.two_daojishi2, icon());
        BaseApp.getModel().setTimeds(null);
        broadcasts.sendBroadcast(new Intent("android.intent.action.SETTIMES"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, f.rootView.findViewById(R.id.ll_times).getVisibility());
        assertEquals(R.mipmap.daojishi, icon());
    }

    @Test
    public void rowsOpenByKindBatchesChangeAndAllListsTheWholeKind() {
        open();
        // news is page 0 and hot is page 3; both start with two rows.
        RecycleViewFragment<?, ?, VideoBean> news = page(0), hot = page(3);
        waitFor(() -> news.adapter.mData.size() == 2 && hot.adapter.mData.size() == 2);
        // Page 0's first row, video 5, opens as a video with leixing 1; its second row, id 4,
        // opens a web page of type 8 whose path is that id as text.
        Intent video = tap(news.recyclerView.getChildAt(0));
        assertEquals(5, video.getIntExtra("videoId", 0));
        assertEquals(1, video.getIntExtra("leixing", 0));
        Intent web = tap(news.recyclerView.getChildAt(1));
        assertEquals(8, web.getIntExtra("type", 0));
        assertEquals("4", web.getStringExtra("path"));
        // Page 3's rows open as courses, keyed by teamId with leixing 3.
        Intent course = tap(hot.recyclerView.getChildAt(0));
        assertEquals(1, course.getIntExtra("teamId", 0));
        assertEquals(3, course.getIntExtra("leixing", 0));

        // 换一批 brings rows other than those on screen; after an empty batch "0" starts over
        hot.rootView.findViewById(R.id.tv_change).performClick();
        // Page 3 showed 1 and 2, so its next batch holds only row 3.
        waitFor(() -> ids(hot.adapter.mData).equals(Arrays.asList(3)));
        news.rootView.findViewById(R.id.tv_change).performClick();
        // Page 0's next batch is empty, shown by its empty image.
        waitFor(() -> news.rootView.findViewById(R.id.iv_kong).getVisibility() == View.VISIBLE);
        news.rootView.findViewById(R.id.tv_change).performClick();
        // A further change after the empty batch starts over and brings back 5 and 4.
        waitFor(() -> ids(news.adapter.mData).equals(Arrays.asList(5, 4)));

        // tv_all opens the kind's full list, titled with the kind's name.
        Intent all = tap(news.rootView.findViewById(R.id.tv_all));
        assertEquals("考试资讯", all.getStringExtra("title"));
        all = tap(hot.rootView.findViewById(R.id.tv_all));
        // The hot page's full list, built from its intent, holds all three rows in order, and row
        // 3 also opens with leixing 3.
        AllVideoActivity a = Robolectric.buildActivity(AllVideoActivity.class, all).setup().get();
        waitFor(() -> a.adapter.mData.size() == 3);
        assertEquals(Arrays.asList(1, 2, 3), ids(a.adapter.mData));
        assertEquals(3, tap(a.recyclerView.getChildAt(2)).getIntExtra("leixing", 0));
    }

    @Test
    public void myCoursesListWhatWasBought() {
        // The purchase is seeded before open(), so the first load of page 2 already includes it.
        server.store.buy(1, 3);
        open();
        waitFor(() -> page(2).adapter.mData.size() == 1);
        assertEquals("药学专业知识精讲 课程", page(2).adapter.mData.get(0).title);
        // A bought course opens VideoDegitalsActivity with its classId and zhangjie, and leixing
        // 2.
        Intent video = tap(page(2).recyclerView.getChildAt(0));
        assertEquals(VideoDegitalsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(101, video.getIntExtra("classId", 0));
        assertEquals(2, video.getIntExtra("zhangjie", 0));
        assertEquals(2, video.getIntExtra("leixing", 0));
    }

    /** 购买课程 → a category's courses → the course's buy screen, whose button is pressed. */
    private BuyActivity buyTheCourse() {
        open();
        waitFor(() -> page(1).adapter.mData.size() == 1);
        Intent category = tap(page(1).recyclerView.getChildAt(0));
        assertEquals("1", category.getStringExtra("assortId"));
        // Each screen is built from the intent the last tap started, so extras such as assortId
        // and shopId pass along as the app passes them.
        SelectCenterActivity courses = Robolectric.buildActivity(SelectCenterActivity.class, category).setup().get();
        waitFor(() -> courses.adapter.mData.size() == 1);
        Intent buy = tap(courses.recyclerView.getChildAt(0));
        assertEquals(3, buy.getIntExtra("shopId", 0));
        BuyActivity a = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        a.findViewById(R.id.tv_buy).performClick();
        return a;
    }

    @Test
    public void buyingACoursePutsItInTheCart() {
        BuyActivity a = buyTheCourse();
        assertEquals("¥299.0", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        // Peeking waits for the start without removing it, so next() can still read it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), next().getComponent().getClassName());
        // The cart row stores shopId as a Long, hence 3L.
        assertEquals(3L, server.store.find("cars", "memberId", 1).get("shopId"));
    }

    @Test
    public void aVisitorLogsInFirstAndABoughtCourseIsNotAddedAgain() {
        // With the model cleared there is no member id, so pressing buy must send the visitor to
        // registration.
        BaseApp.getModel().clear();
        buyTheCourse();
        assertEquals(RegisterOneActivity.class.getName(), next().getComponent().getClassName());

        logIn();
        // After logging in, the course is recorded as bought before the flow is repeated.
        server.store.buy(1, 3);
        BuyActivity a = buyTheCourse();
        // An already bought course relabels the button and shows a toast, starts nothing and
        // leaves the cart table empty.
        assertEquals("已购买", ((TextView) a.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals("您已购买该课程", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertTrue(server.store.table("cars").isEmpty());
    }
}
