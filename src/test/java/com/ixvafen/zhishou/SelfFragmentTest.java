/*
 * Hosts SelfFragment in a bare AppCompatActivity, committed synchronously into its content view,
 * and reads the profile views through the host. The tests cover the profile from the server
 * replacing a placeholder name, and levels 1 to 6 picking a title and header image. The level
 * comes both from the stored model on resume and from a SelfBean passed to model(). Further tests
 * cover the download count built from the video and PDF cache folders, and the twelve entries that
 * each start their own screen.
 */
package com.ixvafen.zhishou;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.BaoGaoActivity;
import com.ixvafen.zhishou.activity.DownLoadActvity;
import com.ixvafen.zhishou.activity.DuiHuanActivity;
import com.ixvafen.zhishou.activity.HeZuoActivity;
import com.ixvafen.zhishou.activity.KeFuActivity;
import com.ixvafen.zhishou.activity.KeJianActivity;
import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.activity.SelfActivity;
import com.ixvafen.zhishou.activity.SettingActivity;
import com.ixvafen.zhishou.activity.TimeNoticeActivity;
import com.ixvafen.zhishou.activity.VideoCollectActivity;
import com.ixvafen.zhishou.activity.WebUrlActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.beans.SelfBean;
import com.ixvafen.zhishou.fragment.SelfFragment;
import com.ixvafen.zhishou.utils.saveUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelfFragmentTest extends AppTest {
    private ActivityController<AppCompatActivity> host;

    private SelfFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SelfFragment fragment = new SelfFragment();
        // commitNow attaches the fragment before open() returns, so its views can be read at once.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String text(int id) {
        return ((TextView) host.get().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileFromTheServer() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
        open();
        // Before the profile arrives, the name shows the 未设置 placeholder.
        assertEquals("未设置", text(R.id.tv_name));
        waitFor(() -> text(R.id.tv_name).equals("张三"));
        assertEquals("学民", text(R.id.tv_type));
        // The report and collection counts also come from the server profile.
        assertEquals("1", text(R.id.tv_baogao));
        assertEquals("1", text(R.id.tv_collect));
    }

    @Test
    public void levelPicksTextAndHeaderBackground() {
        String[] names = {"学渣", "学弱", "学民", "学痞", "学圣", "学霸"};
        int[] backgrounds = {R.mipmap.four_11, R.mipmap.four_22, R.mipmap.four_33, R.mipmap.four_44, R.mipmap.four_55, R.mipmap.four_66};
        SelfFragment fragment = open();
        for (int level = 1; level <= 6; level++) {
            BaseApp.getModel().setLevel("" + level);
            // Calling onResume directly makes the fragment reread the model's level.
            fragment.onResume();
            assertEquals(names[level - 1], text(R.id.tv_type));
            // getCreatedFromResId names the mipmap the header background was made from.
            assertEquals(backgrounds[level - 1], shadowOf(host.get().findViewById(R.id.ll_head).getBackground()).getCreatedFromResId());
            SelfBean bean = new SelfBean();
            // The bean's level runs the other way, 7 - level. So level 2 from the model shows 学弱,
            // then bean level 5 shows 学圣. Only the text is checked for the bean.
            bean.level = 7 - level;
            fragment.model(bean);
            assertEquals(names[6 - level], text(R.id.tv_type));
        }
    }

    @Test
    public void downloadCountNeedsBothCacheFolders() throws Exception {
        SelfFragment fragment = open();
        assertEquals("0", text(R.id.tv_download));
        File videos = saveUtils.videoDir(host.get());
        videos.mkdirs();
        new File(videos, "a.mp4").createNewFile();
        new File(videos, "b.mp4").createNewFile();
        fragment.onResume();
        // Two videos with no PDF folder still count as 0.
        assertEquals("0", text(R.id.tv_download));
        File notes = saveUtils.pdfDir(host.get());
        notes.mkdirs();
        new File(notes, "第一章").createNewFile();
        fragment.onResume();
        // With both folders present, the count adds the files in each: 2 videos + 1 note = 3.
        assertEquals("3", text(R.id.tv_download));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        open();
        int[] ids = {R.id.iv_head, R.id.ll_collect, R.id.ll_download, R.id.ll_chongzhi, R.id.ll_about, R.id.ll_kejian,
                R.id.ll_baogao, R.id.tv_tixing, R.id.ll_duihuan, R.id.ll_opinion, R.id.ll_hezuo, R.id.ll_setting};
        Class<?>[] screens = {SelfActivity.class, VideoCollectActivity.class, DownLoadActvity.class, RechargeActivity.class,
                WebUrlActivity.class, KeJianActivity.class, BaoGaoActivity.class, TimeNoticeActivity.class,
                DuiHuanActivity.class, KeFuActivity.class, HeZuoActivity.class, SettingActivity.class};
        // ids and screens are parallel arrays: the view at index i must start the activity at
        // index i.
        for (int i = 0; i < ids.length; i++) {
            host.get().findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
            // Idling after each start lets posted work finish before the next entry is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
