package com.ixvafen.zhishou;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.activity.FullVideoActivity;
import com.ixvafen.zhishou.activity.KeChengMenuActivity;
import com.ixvafen.zhishou.activity.KeChengMenuTwoActivity;
import com.ixvafen.zhishou.activity.SelectKeMuTwoActivity;
import com.ixvafen.zhishou.activity.VideoDegitalsActivity;
import com.ixvafen.zhishou.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.ixvafen.zhishou.VideoScreenTest.click;
import static com.ixvafen.zhishou.VideoScreenTest.clickItem;
import static com.ixvafen.zhishou.VideoScreenTest.loaded;
import static com.ixvafen.zhishou.VideoScreenTest.open;
import static com.ixvafen.zhishou.VideoScreenTest.popupText;
import static com.ixvafen.zhishou.VideoScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid course video: the buy gates, the preview timer, and what a bought one offers. */
public class VideoCourseTest extends AppTest {
    @Before
    public void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
    }

    @Test
    public void unboughtVideoRefusesItsOffers() {
        ActivityController<VideoDegitalsActivity> c = open(VideoDegitalsActivity.class, 2, 2, 3);
        VideoDegitalsActivity a = loaded(c);
        assertEquals(0, a.videoDegitalBean.buy);
        click(a, R.id.ll_zhankai);
        assertEquals("无法展开考点", popupText(R.id.tv_content1));
        click(a, R.id.tv_kaodianhuancun);
        assertEquals("无法缓存考点", popupText(R.id.tv_content1));
        click(a, R.id.tv_enter_lianxi);
        assertEquals("抱歉，您尚未购买题库", popupText(R.id.tv_content));
        click(a, R.id.iv_down);
        assertEquals(View.GONE, a.findViewById(R.id.fl_download).getVisibility());
        click(a, R.id.ll_chakan);
        assertEquals("无法查看课程目录", popupText(R.id.tv_content1));
        assertNull(shadowOf(a).getNextStartedActivity());
        // This prompt closes the screen whichever way it is left.
        latestPopup().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void previewTimerStopsAnUnboughtVideo() {
        // No preview: stopped on the first tick.
        ActivityController<VideoDegitalsActivity> c = open(VideoDegitalsActivity.class, 3, 2, 3);
        loaded(c);
        waitFor(() -> !VideoDegitalsActivity.videoView.isPlaying());
        assertEquals("无法继续观看", popupText(R.id.tv_content1));
        c.destroy();

        // A 2 s preview plays at least 2 s.
        server.store.find("videos", "videoId", 2).put("timed", 2);
        c = open(VideoDegitalsActivity.class, 2, 2, 3);
        loaded(c);
        long start = System.currentTimeMillis();
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        waitFor(() -> !VideoDegitalsActivity.videoView.isPlaying());
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals("抱歉，您尚未购买课程", popupText(R.id.tv_content));
        c.destroy();

        // Free videos (leixing 1) have no limit.
        server.store.find("videos", "videoId", 2).put("timed", 0);
        c = open(VideoDegitalsActivity.class, 2, 2, 1);
        loaded(c);
        long begun = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - begun > 1500);
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        c.destroy();
    }

    @Test
    public void boughtVideoSwitchesCourseGoesFullScreenAndPractises() {
        server.store.buy(1, 3);
        server.store.buy(1, 1);
        ActivityController<VideoDegitalsActivity> c = open(VideoDegitalsActivity.class, 2, 2, 2);
        VideoDegitalsActivity a = loaded(c);
        assertEquals(3, a.videoItemAdapter.mData.size());
        assertEquals(1, a.videoItemAdapter.mData.get(1).status);

        click(a, R.id.ll_chakan);
        ShadowActivity.IntentForResult menu = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(KeChengMenuActivity.class.getName(), menu.intent.getComponent().getClassName());
        assertEquals(10001, menu.requestCode);
        KeChengMenuActivity m = Robolectric.buildActivity(KeChengMenuActivity.class, menu.intent).setup().get();
        waitFor(() -> m.adapter.mData.size() == 3);
        assertEquals("课程目录", text(m, R.id.tv_head));
        clickItem(m.recyclerView, 2);
        assertEquals(250, shadowOf(m).getResultCode());
        shadowOf(a).receiveResult(menu.intent, 250, shadowOf(m).getResultIntent());
        waitFor(() -> "第二章 药物剂型".equals(text(a, R.id.tv_title)));

        click(a, R.id.full_screen_image);
        ShadowActivity.IntentForResult full = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2020, full.requestCode);
        ActivityController<FullVideoActivity> f = Robolectric.buildActivity(FullVideoActivity.class, full.intent).setup();
        assertSame(f.get().findViewById(R.id.fl_full), VideoDegitalsActivity.videoView.getParent());
        assertSame(f.get(), FullVideoActivity.mActivity);
        f.get().finish();
        shadowOf(a).receiveResult(full.intent, Activity.RESULT_CANCELED, null);
        assertSame(a.findViewById(R.id.fl_video), VideoDegitalsActivity.videoView.getParent());
        assertSame(a.findViewById(R.id.fl_video).getParent(), VideoDegitalsActivity.mediaController.getParent());
        f.destroy();

        click(a, R.id.tv_enter_lianxi);
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectKeMuTwoActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("101", practice.getStringExtra("classId"));
        assertEquals("药学专业知识(一)", practice.getStringExtra("title"));
        c.destroy();
    }
}
