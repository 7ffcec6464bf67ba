package com.ixvafen.zhishou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.FullVideoActivity;
import com.ixvafen.zhishou.activity.KeChengMenuActivity;
import com.ixvafen.zhishou.activity.KeChengMenuTwoActivity;
import com.ixvafen.zhishou.activity.SelectKeMuTwoActivity;
import com.ixvafen.zhishou.activity.VideoDegitals2Activity;
import com.ixvafen.zhishou.activity.VideoDegitalsActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen (VideoDegitalsActivity and its twin) against the stub server. */
public class VideoScreenTest extends AppTest {
    @Before
    public void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
    }

    static <A extends Activity> ActivityController<A> open(Class<A> cls, int videoId, int type, int leixing) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("videoId", videoId)
                .putExtra("teamId", 1).putExtra("classId", 101).putExtra("type", type).putExtra("leixing", leixing);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static VideoDegitalsActivity loaded(ActivityController<? extends VideoDegitalsActivity> c) {
        VideoDegitalsActivity a = c.get();
        waitFor(() -> a.videoDegitalBean != null);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A click on a bound view, then the main loop runs: ButterKnife takes one click per loop turn
     * (its debounce flag is shared by every screen).
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String popupText(int id) {
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    static void clickItem(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void comment(VideoDegitalsActivity a, String content) {
        ((EditText) a.window.getContentView().findViewById(R.id.et_content)).setText(content);
        a.window.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void freeVideoPlaysCollectsSharesAndChangesSpeed() {
        VideoDegitalsActivity a = loaded(open(VideoDegitals2Activity.class, 1, 1, 1));
        assertEquals("绪论 药学专业知识导学", text(a, R.id.tv_title));
        assertEquals("0", text(a, R.id.tv_number));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_kaodian).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_download).getVisibility());
        assertEquals("讲得很清楚", a.commentAdapter.mData.get(0).content);
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        assertTrue(VideoDegitalsActivity.videoView.getVideoPath().endsWith("/video/1.mp4"));
        waitFor(() -> a.findViewById(R.id.cover_image).getVisibility() == View.GONE);
        waitFor(() -> Store.same(server.store.find("videos", "videoId", 1).get("sees"), 121));

        click(a, R.id.fl_collect);
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(a, R.id.tv_number));
        assertEquals(1, server.store.where("collects", "videoId", 1).size());
        click(a, R.id.fl_collect);
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(a, R.id.tv_number));
        assertTrue(server.store.where("collects", "videoId", 1).isEmpty());

        click(a, R.id.iv_shares);
        waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_url) != null);
        assertEquals("绪论 药学专业知识导学", popupText(R.id.tv_title));
        assertEquals("http://app.example/EE/api.php/Hfive/video/id/1/teamId/1", popupText(R.id.tv_url));

        String[] speeds = {"1.25x", "1.5x", "1.75x", "2.0x", "1.0x"};
        for (String speed : speeds) {
            click(a, R.id.beisu);
            assertEquals(speed, text(a, R.id.beisu));
            assertEquals(Float.parseFloat(speed.replace("x", "")), VideoDegitalsActivity.videoView.getPlaySpeed(), 0.001);
        }
    }

    @Test
    public void commentsPostRefuseEmptyAndReply() {
        VideoDegitalsActivity a = loaded(open(VideoDegitals2Activity.class, 1, 1, 1));
        click(a, R.id.tv_pinglun);
        comment(a, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_pinglun);
        comment(a, "好课");
        waitFor(() -> a.commentAdapter.mData.size() == 2);
        assertEquals("好课", a.commentAdapter.mData.get(0).content);
        assertEquals("张三", a.commentAdapter.mData.get(0).userName);

        clickItem((RecyclerView) a.findViewById(R.id.recycle_view), 1);
        assertEquals("回复张三", ((EditText) a.window.getContentView().findViewById(R.id.et_content)).getHint().toString());
        comment(a, "同意");
        waitFor(() -> a.commentAdapter.mData.size() == 3);
        assertEquals("回复张三：同意", a.commentAdapter.mData.get(0).content);
        assertEquals(1, server.store.where("comments", "fid", 1).size());
    }
}
