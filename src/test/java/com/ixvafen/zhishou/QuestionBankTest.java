/*
 * Robolectric tests of the question-bank tab HomeFragment and the subject, chapter and section
 * screens it opens. host() attaches HomeFragment to a bare activity and waits until either the
 * banner or its placeholder image shows, which marks the first load as done. Most tests then click
 * a view, pop the started intent with next(), and build the following screen from it with open().
 * List screens are measured and laid out on each read so their view holders exist. server.store is
 * seeded or checked for purchases, saved dates, signatures and the chosen category.
 */
package com.ixvafen.zhishou;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.*;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.fragment.HomeFragment;
import com.ixvafen.zhishou.network.Const;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The question-bank tab: HomeFragment, the subject chooser and the chapter screens. */
public class QuestionBankTest extends AppTest {
    /**
     * Fragment from the latest host(), read by view() and text().
     */
    private HomeFragment home;

    /**
     * Runs before each test; popping the welcome screen's start leaves later next() calls to see
     * only starts made by the test.
     */
    @Before
    public void welcome() {
        // the main screen it opens is not part of these tests
        shadowOf(Robolectric.buildActivity(WelcomeActivity.class).create().get()).getNextStartedActivity();
    }

    /**
     * Member 1 as the logged-in user; tests that skip this act as a visitor.
     */
    private static void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
    }

    /** HomeFragment in a plain activity, as the main screen hosts it, once its data is shown. */
    private HomeFragment host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Either view showing means the slide answer has arrived.
        waitFor(() -> view(R.id.cb_banner).isShown() || view(R.id.iv_zhanwei).isShown());
        return home;
    }

    private View view(int id) {
        return home.rootView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Idles after the click so the starts, toasts and dialogs it posts exist before the test reads
     * them.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Turns the started component into a Class so it compares with screen classes.
     */
    private static Class<?> target(Intent intent) throws Exception {
        return Class.forName(intent.getComponent().getClassName());
    }

    /**
     * yyyy-MM-dd via LocalDate.toString, the form timeds is stored in.
     */
    private static String inDays(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /**
     * setClass points the captured intent at the screen, which also makes the bare intents built
     * in tests startable.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** 章节练习 on home, with the subject list home loaded. */
    private SelectKeMuActivity keMu() {
        // The chooser is opened only after home's subject list has loaded.
        waitFor(() -> home.typelist.size() > 0);
        click(view(R.id.ll_zhangjie));
        return open(SelectKeMuActivity.class, next(home.getActivity()));
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_view);
        // An exact 480 by 1600 size lets rows bind and get view holders; it is redone on each call
        // because the adapter may have changed since.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The names a list screen shows once its answer arrived. */
    private static List<String> names(Activity screen, int count) {
        // Waits until the adapter holds count items, then reads each row's tv_name.
        waitFor(() -> list(screen).getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(((TextView) list(screen).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static Intent tap(Activity screen, int position) {
        click(list(screen).findViewHolderForAdapterPosition(position).itemView);
        return next(screen);
    }

    /**
     * Reads a text view inside the content of the latest popup window.
     */
    private static String popupText(int id) {
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerUserSignatureAndCountdown() throws Exception {
        login();
        BaseApp.getModel().setTimeds(inDays(30));
        host();
        ViewPager banner = (ViewPager) view(R.id.cb_banner);
        // Two slides are seeded; each slide's have flag decides whether tapping it opens anything.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("好好学习", text(R.id.tv_qianming));
        assertEquals("30", text(R.id.tv_time));
        // The banner needs a size before its children exist to be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        click(banner.getChildAt(1)); // have 0
        assertNull(next(home.getActivity()));
        click(banner.getChildAt(0)); // have 1
        Intent web = next(home.getActivity());
        assertEquals(WebUrlActivity.class, target(web));
        assertEquals(1, web.getIntExtra("type", 0));
        // a reload takes the slides' flags afresh
        server.store.find("slides", "slideId", 1).put("have", 0);
        // onResume is called directly to reload without cycling the activity.
        home.onResume();
        waitFor(() -> home.have.get(0) == 0);
        // The banner is laid out again so its children reflect the reloaded slides.
        banner.layout(0, 0, 480, 200);
        click(banner.getChildAt(0));
        assertNull(next(home.getActivity()));
    }

    @Test
    public void countdownHidesUnsetShortAndPastDatesAndShowsTodayAsZero() {
        login();
        // Cases are unset, a bare year, yesterday and today; only today shows the row, and it
        // reads 0.
        for (String timeds : new String[]{null, "2026", inDays(-1), inDays(0)}) {
            BaseApp.getModel().setTimeds(timeds);
            host();
            // The message is the timeds value, so a failure names the case.
            assertEquals(timeds, inDays(0).equals(timeds), view(R.id.ll_time).isShown());
        }
        assertEquals("0", text(R.id.tv_time));
    }

    /**
     * Opens the date dialog from anchor and returns its three wheels, in year, month and day
     * order.
     */
    private static List<NumberPicker> picker(View anchor) {
        click(anchor);
        LinearLayout wheels = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        return Arrays.asList((NumberPicker) wheels.getChildAt(0), (NumberPicker) wheels.getChildAt(1), (NumberPicker) wheels.getChildAt(2));
    }

    @Test
    public void examDateMustBeMoreThanADayAheadAndShowsItsCountdown() {
        login(); // no date stored yet
        host();
        List<Intent> told = new ArrayList<>();
        LocalBroadcastManager.getInstance(home.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent);
            }
        }, new IntentFilter("android.intent.action.SETTIMES"));

        picker(view(R.id.iv_col)); // today
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("考试时间应大于1天", ShadowToast.getTextOfLatestToast());
        assertFalse(view(R.id.ll_time).isShown());

        List<NumberPicker> wheels = picker(view(R.id.iv_col));
        // The year wheel ends at next year.
        assertEquals(WelcomeActivity.nownian + 1, wheels.get(0).getMaxValue());
        wheels.get(0).setValue(WelcomeActivity.nownian + 1);
        wheels.get(2).setValue(1);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The month wheel keeps its starting value, so the expected date reads it back rather than
        // assuming it.
        LocalDate picked = LocalDate.of(WelcomeActivity.nownian + 1, wheels.get(1).getValue(), wheels.get(2).getValue());
        // The countdown is the whole days between today and the picked date.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), picked)), text(R.id.tv_time));
        waitFor(() -> !told.isEmpty() && view(R.id.ll_time).isShown());
        // A saved date switches the icon to two_daojishi2.
        assertEquals(R.mipmap.two_daojishi2, shadowOf(((ImageView) view(R.id.iv_col)).getDrawable()).getCreatedFromResId());
        assertEquals(picked.toString(), server.store.find("members", "memberId", 1).get("timeds"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        login();
        host();
        waitFor(() -> home.typelist.size() == 2);
        // Parallel arrays: clicking ids[i] must start screens[i].
        int[] ids = {R.id.iv_head, R.id.ll_meiri, R.id.ll_suiji, R.id.ll_moni, R.id.ll_linian, R.id.ll_jikao, R.id.ll_fengfu, R.id.iv_menu2, R.id.ll_zhangjie};
        Class<?>[] screens = {SelfActivity.class, EveryTwoActivity.class, SuiJiActivity.class, MoNiActivity.class, LiNianActivity.class,
                JiKaoActivity.class, ChuanTiActivity.class, TypeActivity.class, SelectKeMuActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(view(ids[i]));
            assertEquals(screens[i], target(next(home.getActivity())));
        }
        // 拍照搜题 asks for the camera first and opens once it is granted
        click(view(R.id.ll_souti));
        // Pops whatever the click itself started, so the check below sees only the start made
        // after the grant.
        next(home.getActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(home.getActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Zeros are PackageManager.PERMISSION_GRANTED, so every requested permission counts as
        // granted and SouTiActivity starts.
        home.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(SouTiActivity.class, target(next(home.getActivity())));
    }

    @Test
    public void loggedOutHeadAndSignatureAskToLogIn() throws Exception {
        // No login, so the head and signature send a visitor to RegisterOneActivity.
        host();
        assertEquals("请登录", text(R.id.tv_name));
        click(view(R.id.iv_head));
        assertEquals(RegisterOneActivity.class, target(next(home.getActivity())));
        click(view(R.id.ll_qianming));
        assertEquals(RegisterOneActivity.class, target(next(home.getActivity())));
    }

    @Test
    public void signatureDialogSavesTheNewText() {
        login();
        host();
        click(view(R.id.ll_qianming));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("逢考必过");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> text(R.id.tv_qianming).equals("逢考必过"));
        // The signature is saved in the member's nickName field.
        assertEquals("逢考必过", server.store.find("members", "memberId", 1).get("nickName"));
    }

    @Test
    public void typeActivityChangesTheSubjectOnHomeAndInSelectKeMu() {
        login();
        host();
        SelectKeMuActivity keMu = keMu();
        // iv_col on the chooser opens TypeActivity, whose third row picks a new category and
        // closes it.
        click(keMu.iv_col);
        TypeActivity type = open(TypeActivity.class, next(keMu));
        assertEquals("护士执业资格", names(type, 3).get(2));
        tap(type, 2);
        assertEquals(true, type.isFinishing());

        // The chooser follows the change with the new category's single subject, and the model,
        // Const.assortId and the member record all take category 3.
        waitFor(() -> names(keMu, 1).equals(Arrays.asList("专业实务")));
        assertEquals("护士资格", BaseApp.getModel().getTiku());
        assertEquals(3, Const.assortId);
        assertEquals(3L, server.store.find("members", "memberId", 1).get("assortId"));
        // Home follows as well, showing its placeholder for that category.
        waitFor(() -> view(R.id.iv_zhanwei).isShown()); // the new subject has no slides
        assertEquals(R.mipmap.hushizige, shadowOf(((ImageView) view(R.id.iv_zhanwei)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void boughtSubjectOpensItsChaptersUnboughtShowsTheBuyPrompt() throws Exception {
        // Only the first subject is bought, so its row opens chapters while the second shows the
        // buy popup.
        server.store.buy(1, 1);
        login();
        host();
        SelectKeMuActivity keMu = keMu();
        assertEquals(Arrays.asList("药学专业知识(一)", "药学专业知识(二)"), names(keMu, 2));
        Intent two = tap(keMu, 0);
        assertEquals(SelectKeMuTwoActivity.class, target(two));
        assertEquals("101", two.getStringExtra("classId"));
        assertEquals(1, two.getIntExtra("type", 0));
        // Unbought: nothing starts.
        assertNull(tap(keMu, 1));
        assertEquals("抱歉，您尚未购买题库", popupText(R.id.tv_content));
    }

    @Test
    public void chapterWithSectionsListsThemOneWithoutOpensPractice() throws Exception {
        SelectKeMuTwoActivity two = open(SelectKeMuTwoActivity.class, new Intent()
                .putExtra("title", "药学专业知识(一)").putExtra("classId", "101").putExtra("type", 1));
        assertEquals(2, names(two, 2).size());
        // Chapter 2 has no sections, so it opens practice directly with sss "zhang".
        Intent practice = tap(two, 1);
        assertEquals(LianXiActivitys.class, target(practice));
        assertEquals("1012", practice.getStringExtra("classId"));
        assertEquals("zhang", practice.getStringExtra("sss"));

        // Chapter 1 has sections and opens SelectKeMuThreeActivity.
        SelectKeMuThreeActivity three = open(SelectKeMuThreeActivity.class, tap(two, 0));
        assertEquals("第二节 药物剂型与制剂", names(three, 2).get(1));
        practice = tap(three, 1);
        assertEquals("10112", practice.getStringExtra("classId"));
        assertEquals("药学专业知识(一)", practice.getStringExtra("kemu"));
        assertEquals("jie", practice.getStringExtra("sss"));
        // opened by classId alone, the sections come from the server
        assertEquals(2, names(open(SelectKeMuThreeActivity.class, new Intent().putExtra("classId", 1011)), 2).size());
    }

    @Test
    public void savedResumePointOffersToResume() throws Exception {
        // A resume point in the form the practice screen saves; index "3" shows in the popup as
        // the 3rd question.
        BaseApp.getModel().setJixu("{\"title\":\"第一节\",\"zhang\":\"第一章\",\"kemu\":\"药学\",\"topicId\":\"10111\",\"index\":\"3\"}");
        login();
        host();
        SelectKeMuActivity keMu = keMu();
        // The popup appears after a delay, so the clock is moved on 100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("您上次做到药学-第一章-第一节的第3道题", popupText(R.id.tv_content));
        click(latestPopup().getContentView().findViewById(R.id.tv_continue));
        Intent practice = next(keMu);
        assertEquals(LianXiActivitys.class, target(practice));
        assertEquals("10111", practice.getStringExtra("classId"));

        // Opening the chooser again offers the point again; tv_no clears it and closes the popup.
        keMu();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        click(latestPopup().getContentView().findViewById(R.id.tv_no));
        assertNull(BaseApp.getModel().getJixu());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void typedListsOpenPracticeByTypeIdOrTheBuyPrompt() throws Exception {
        server.store.buy(1, 1);
        login();
        // Types 2 to 4 are the typed lists; type 2 has one row and the others two.
        for (int type = 2; type <= 4; type++) {
            SelectKeMuTwoActivity two = open(SelectKeMuTwoActivity.class, new Intent().putExtra("title", "易错").putExtra("type", type));
            List<String> names = names(two, type == 2 ? 1 : 2);
            // Set to 1 so each tap shows that opening a typed practice clears it.
            LianXiActivitys.isover = 1;
            Intent practice = tap(two, 0);
            assertEquals("1011", practice.getStringExtra("classId"));
            assertEquals(8, practice.getIntExtra("type", 0));
            // typeId is the list type minus one.
            assertEquals(type - 1, practice.getIntExtra("typeId", 0));
            assertEquals(0, LianXiActivitys.isover);
            if (type == 4) { // the hot list's second chapter is in the unbought subject
                assertEquals("第一章 精神与中枢神经系统用药", names.get(1));
                assertNull(tap(two, 1));
                assertEquals("抱歉，您尚未购买题库", popupText(R.id.tv_content));
            }
        }
    }
}
