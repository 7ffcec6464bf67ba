/*
 * Robolectric tests of the video detail screens against the server's in-memory store: each test
 * opens VideoDegitalsActivity or VideoDegitals2Activity through open, drives it with click,
 * clickItem and comment, and checks the views, toasts, popups and the rows the store holds
 * afterwards. The player view and media controller are static fields of VideoDegitalsActivity, so
 * they carry across screens, which the full-screen test relies on when it checks whose child the
 * player is. Cached files are looked up by name in the saveUtils directories, which some tests
 * fill by hand before opening a screen.
 */
package com.ixvafen.zhishou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.*;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.stub.Store;
import com.ixvafen.zhishou.stub.VideoRoutes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.utils.saveUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screen (VideoDegitalsActivity and its twin), its course lists and full screen, the
 * caches, local playback and the collected videos, against the stub server.
 */
public class VideoTest extends AppTest {
    /**
     * The title of video 2; the cached video, cover and notes are stored under it (TITLE + ".mp4",
     * TITLE + ".png" and TITLE alone), and it is also the one collected video's title.
     */
    private static final String TITLE = "第一章 药物的命名";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Member 1 logged in, the screen open on a video of course 1. */
    static <A extends VideoDegitalsActivity> ActivityController<A> open(Class<A> cls, int videoId, int type, int leixing) {
        // Set before setup() so the screen's first requests already go out as member 1.
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("videoId", videoId)
                .putExtra("teamId", 1).putExtra("classId", 101).putExtra("type", type).putExtra("leixing", leixing);
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        // Hands back the controller only after waitFor sees videoDegitalBean set, so callers can
        // check titles and lists at once; type and leixing pass through untouched.
        waitFor(() -> c.get().videoDegitalBean != null);
        return c;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click per main-loop turn, app-wide. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle a second click in the same turn would be lost, as in the speed loop
        // that clicks beisu five times in a row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickItem(RecyclerView list, int position) {
        // The holder exists only once the adapter has data and the list has laid it out; unlike
        // click, nothing is idled afterwards.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String popupText(int id) {
        // Reads the newest popup, so it must follow the click that opens it; a missing popup or id
        // throws.
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    /**
     * a.window is the comment popup, so it has to be opened first, by tv_pinglun or by clicking a
     * comment in the list.
     */
    static void comment(VideoDegitalsActivity a, String content) {
        ((EditText) a.window.getContentView().findViewById(R.id.et_content)).setText(content);
        a.window.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void freeVideoPlaysCollectsSharesAndChangesSpeed() {
        VideoDegitalsActivity a = open(VideoDegitals2Activity.class, 1, 1, 1).get();
        assertEquals("绪论 药学专业知识导学", text(a, R.id.tv_title));
        assertEquals("0", text(a, R.id.tv_number));
        assertEquals("讲得很清楚", a.commentAdapter.mData.get(0).content);
        assertTrue(VideoDegitalsActivity.videoView.getVideoPath().endsWith("/video/1.mp4"));
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        waitFor(() -> a.findViewById(R.id.cover_image).getVisibility() == View.GONE);
        // The view count is read from the server's store rather than the screen, so this shows the
        // screen reported the view.
        waitFor(() -> Store.same(server.store.find("videos", "videoId", 1).get("sees"), 121));

        // Collecting toggles: the first click adds a row to collects and moves tv_number from 0 to
        // 1, the second removes that row.
        click(a, R.id.fl_collect);
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(a, R.id.tv_number));
        assertEquals(1, server.store.where("collects", "videoId", 1).size());
        click(a, R.id.fl_collect);
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("collects", "videoId", 1).isEmpty());

        click(a, R.id.iv_shares);
        waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_url) != null);
        assertEquals("http://app.example/EE/api.php/Hfive/video/id/1/teamId/1", popupText(R.id.tv_url));

        // The beisu button steps 1.0x to 1.25x, 1.5x, 1.75x, 2.0x and back to 1.0x, so five clicks
        // from the start return to it; each step is checked on both the label and the player.
        for (String speed : new String[]{"1.25x", "1.5x", "1.75x", "2.0x", "1.0x"}) {
            click(a, R.id.beisu);
            assertEquals(speed, text(a, R.id.beisu));
            assertEquals(speed, VideoDegitalsActivity.videoView.getPlaySpeed() + "x");
        }
    }

    @Test
    public void commentsPostRefuseEmptyAndReply() {
        VideoDegitalsActivity a = open(VideoDegitals2Activity.class, 1, 1, 1).get();
        click(a, R.id.tv_pinglun);
        // An empty comment is refused with a toast and nothing is added, so the popup is opened
        // again for the real one.
        comment(a, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_pinglun);
        comment(a, "好课");
        // New comments go in at position 0, so the seeded comment moves to position 1, the one
        // replied to below.
        waitFor(() -> a.commentAdapter.mData.size() == 2);
        assertEquals("张三", a.commentAdapter.mData.get(0).userName);
        assertEquals("好课", a.commentAdapter.mData.get(0).content);

        clickItem((RecyclerView) a.findViewById(R.id.recycle_view), 1);
        assertEquals("回复张三", ((EditText) a.window.getContentView().findViewById(R.id.et_content)).getHint().toString());
        comment(a, "同意");
        waitFor(() -> a.commentAdapter.mData.size() == 3);
        // A reply is listed with "回复张三：" in front of its text, and the store then holds one
        // comment whose fid is 1.
        assertEquals("回复张三：同意", a.commentAdapter.mData.get(0).content);
        assertEquals(1, server.store.where("comments", "fid", 1).size());
    }

    @Test
    public void unboughtVideoRefusesItsOffers() {
        // Video 2 opened with type 2 and leixing 3 before any purchase: each offer below answers
        // with a popup message and starts no activity.
        ActivityController<VideoDegitalsActivity> c = open(VideoDegitalsActivity.class, 2, 2, 3);
        VideoDegitalsActivity a = c.get();
        click(a, R.id.ll_zhankai);
        assertEquals("无法展开考点", popupText(R.id.tv_content1));
        click(a, R.id.tv_kaodianhuancun);
        assertEquals("无法缓存考点", popupText(R.id.tv_content1));
        click(a, R.id.tv_enter_lianxi);
        assertEquals("抱歉，您尚未购买题库", popupText(R.id.tv_content));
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
        waitFor(() -> !VideoDegitalsActivity.videoView.isPlaying());
        assertEquals("无法继续观看", popupText(R.id.tv_content1));
        c.destroy();

        // A 2 s preview plays at least 2 s.
        server.store.find("videos", "videoId", 2).put("timed", 2);
        // The store was changed in place just above, so this 2 s preview holds for every later
        // open of video 2 in this test.
        c = open(VideoDegitalsActivity.class, 2, 2, 3);
        long start = System.currentTimeMillis();
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        c.get().findViewById(R.id.cover_image).performClick(); // restarts, the count carries on
        waitFor(() -> !VideoDegitalsActivity.videoView.isPlaying());
        // 1900 rather than 2000 ms leaves 100 ms of slack for timing on the 2 s preview.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals("抱歉，您尚未购买课程", popupText(R.id.tv_content));
        c.destroy();

        // leixing 1 has no limit.
        server.store.find("videos", "videoId", 2).put("timed", 0);
        // timed 0 is the value that stopped video 3 on its first tick, so still playing after 1.5
        // s shows leixing 1 skips the limit rather than getting a longer one.
        c = open(VideoDegitalsActivity.class, 2, 2, 1);
        long begun = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - begun > 1500);
        assertTrue(VideoDegitalsActivity.videoView.isPlaying());
        c.destroy();
    }

    @Test
    public void boughtVideoSwitchesCourseGoesFullScreenAndPractises() {
        // Purchases are recorded before open so the screen sees them from its first load.
        server.store.buy(1, 3);
        server.store.buy(1, 1);
        ActivityController<VideoDegitalsActivity> c = open(VideoDegitalsActivity.class, 2, 2, 2);
        VideoDegitalsActivity a = c.get();
        assertEquals(3, a.videoItemAdapter.mData.size());
        assertEquals(1, a.videoItemAdapter.mData.get(1).status);

        click(a, R.id.ll_chakan);
        // The course menu is started for a result with code 10001; it is built as its own
        // activity, so its result (code 250) has to be handed back to a with receiveResult.
        ShadowActivity.IntentForResult menu = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10001, menu.requestCode);
        KeChengMenuActivity m = Robolectric.buildActivity(KeChengMenuActivity.class, menu.intent).setup().get();
        waitFor(() -> m.adapter.mData.size() == 3);
        clickItem(m.recyclerView, 2);
        assertEquals(250, shadowOf(m).getResultCode());
        shadowOf(a).receiveResult(menu.intent, 250, shadowOf(m).getResultIntent());
        waitFor(() -> "第二章 药物剂型".equals(text(a, R.id.tv_title)));
        // the chosen video, from the list or the strip, is the one collected
        click(a, R.id.fl_collect);
        // Collect goes to video 3, picked from the menu's third entry, then to video 1 after the
        // strip's first entry is picked.
        waitFor(() -> server.store.where("collects", "videoId", 3).size() == 1);
        clickItem((RecyclerView) a.findViewById(R.id.recycle_view_kecheng), 0);
        waitFor(() -> "绪论 药学专业知识导学".equals(text(a, R.id.tv_title)));
        click(a, R.id.fl_collect);
        waitFor(() -> server.store.where("collects", "videoId", 1).size() == 1);

        click(a, R.id.full_screen_image);
        ShadowActivity.IntentForResult full = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2020, full.requestCode);
        // FullVideoActivity takes the shared static player into its fl_full frame; once a gets a
        // cancelled 2020 result, the player is back in fl_video and the controller sits beside it
        // in fl_video's parent.
        ActivityController<FullVideoActivity> f = Robolectric.buildActivity(FullVideoActivity.class, full.intent).setup();
        assertSame(f.get().findViewById(R.id.fl_full), VideoDegitalsActivity.videoView.getParent());
        f.get().finish();
        shadowOf(a).receiveResult(full.intent, Activity.RESULT_CANCELED, null);
        assertSame(a.findViewById(R.id.fl_video), VideoDegitalsActivity.videoView.getParent());
        assertSame(a.findViewById(R.id.fl_video).getParent(), VideoDegitalsActivity.mediaController.getParent());
        f.destroy();

        click(a, R.id.tv_enter_lianxi);
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectKeMuTwoActivity.class.getName(), practice.getComponent().getClassName());
        // classId arrives as a string although open put it in as the int 101.
        assertEquals("101", practice.getStringExtra("classId"));
        assertEquals("药学专业知识(一)", practice.getStringExtra("title"));
        c.destroy();
    }

    /**
     * Creates the directory if needed and replaces any file of that name.
     */
    private static File write(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void boughtVideoCachesVideoCoverAndNotesAndListsItsCourse() throws IOException {
        server.store.buy(1, 3);
        VideoDegitalsActivity a = open(VideoDegitals2Activity.class, 2, 2, 3).get();
        click(a, R.id.iv_down);
        waitFor(() -> a.findViewById(R.id.tv_yihuancun).getVisibility() == View.VISIBLE);
        File video = new File(saveUtils.videoDir(context), TITLE + ".mp4");
        byte[] served = VideoRoutes.videoBytes(2);
        // The downloaded video is kept scrambled: it differs from the served bytes until encrypt
        // runs once over it in place, which restores them because encrypt undoes itself.
        assertFalse(Arrays.equals(served, read(video)));
        ToolsUtils.encrypt(video.getPath());
        assertArrayEquals(served, read(video));
        waitFor(() -> new File(saveUtils.imageDir(context), TITLE + ".png").isFile());

        click(a, R.id.tv_kaodianhuancun);
        waitFor(() -> "已缓存".equals(text(a, R.id.tv_jindu)));
        // Notes are saved under the bare title, without .pdf, and hold the served PDF text.
        String notes = new String(read(new File(saveUtils.pdfDir(context), TITLE)), StandardCharsets.UTF_8);
        assertTrue(notes.startsWith("%PDF") && notes.contains("INN 与 CADN"));

        click(a, R.id.ll_chakan);
        ShadowActivity.IntentForResult menu = shadowOf(a).getNextStartedActivityForResult();
        KeChengMenuTwoActivity m = Robolectric.buildActivity(KeChengMenuTwoActivity.class, menu.intent).setup().get();
        // The second menu also shows the second entry at status 1; picking the first returns
        // result 250 with videoId 1.
        assertEquals(1, m.adapter.mData.get(1).status);
        clickItem(m.recyclerView, 0);
        assertEquals(250, shadowOf(m).getResultCode());
        assertEquals(1, shadowOf(m).getResultIntent().getIntExtra("videoId", 0));
    }

    @Test
    public void cacheIsMatchedByTitle() throws IOException {
        server.store.buy(1, 3);
        // A video by its name without the extension; notes only by their full name.
        write(saveUtils.videoDir(context), TITLE + ".mp4", new byte[10]);
        write(saveUtils.pdfDir(context), TITLE + ".pdf", new byte[10]);
        VideoDegitalsActivity a = open(VideoDegitalsActivity.class, 2, 2, 3).get();
        // Ten zero bytes under the right name are enough for the video to show as cached, while
        // TITLE.pdf leaves the notes label at 缓存考点.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_yihuancun).getVisibility());
        assertEquals("缓存考点", text(a, R.id.tv_kaodianhuancun));

        write(saveUtils.pdfDir(context), TITLE, new byte[10]);
        // A second screen is opened while the first stays open; the bare-title file now matches,
        // and another click only toasts.
        VideoDegitalsActivity b = open(VideoDegitalsActivity.class, 2, 2, 3).get();
        assertEquals("已缓存", text(b, R.id.tv_kaodianhuancun));
        click(b, R.id.tv_kaodianhuancun);
        assertEquals("已经缓存过该考点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptTwiceGivesTheOriginal() throws IOException {
        // Each size seeds its own Random, so the bytes repeat on every run; one pass must change
        // the file and a second must restore it exactly.
        for (int size : new int[]{100, 10000}) {
            byte[] bytes = new byte[size];
            new Random(size).nextBytes(bytes);
            File file = write(context.getCacheDir(), "v" + size, bytes);
            ToolsUtils.encrypt(file.getPath());
            assertFalse(Arrays.equals(bytes, read(file)));
            ToolsUtils.encrypt(file.getPath());
            assertArrayEquals(bytes, read(file));
        }
    }

    @Test
    public void downloadsPlayUnscrambledOnlyWhileOpen() throws IOException {
        byte[] bytes = VideoRoutes.videoBytes(2);
        File video = write(saveUtils.videoDir(context), TITLE + ".mp4", bytes);
        ToolsUtils.encrypt(video.getPath());
        byte[] scrambled = read(video);
        File cover = write(saveUtils.imageDir(context), TITLE + ".png", new byte[10]);
        write(saveUtils.pdfDir(context), TITLE, new byte[10]);

        DownLoadActvity d = Robolectric.buildActivity(DownLoadActvity.class).setup().get();
        assertEquals(2, d.adapter.mData.size());
        // The test does not rely on the list's order: first is the index of the entry with a local
        // video, 0 unless entry 0 has none, and the other entry starts nothing when clicked.
        int first = d.adapter.mData.get(0).locationVideo == null ? 1 : 0;
        clickItem(d.recyclerView, 1 - first);
        assertNull(shadowOf(d).getNextStartedActivity());
        clickItem(d.recyclerView, first);
        Intent intent = shadowOf(d).getNextStartedActivity();
        VideoBean bean = (VideoBean) intent.getSerializableExtra("videoBean");
        assertEquals(video.getPath(), bean.locationVideo);
        // imagepath is a URI string whose path is the cover file.
        assertEquals(cover.getPath(), Uri.parse(bean.imagepath).getPath());

        ActivityController<LocationVideo2Activity> c = Robolectric.buildActivity(LocationVideo2Activity.class, intent).setup();
        // While LocationVideo2Activity is resumed the file on disk holds the plain bytes; pausing
        // scrambles it again, resuming restores it, and after the full teardown it is left
        // scrambled.
        waitFor(() -> c.get().isCurVideoPlaying());
        assertArrayEquals(bytes, read(video));
        c.pause();
        assertArrayEquals(scrambled, read(video));
        c.resume();
        assertArrayEquals(bytes, read(video));
        c.pause().stop().destroy();
        assertArrayEquals(scrambled, read(video));
    }

    @Test
    public void collectedVideosListAndOpen() {
        // Set before setup() so the list shown is the one collected by member 1.
        BaseApp.getModel().setId("1");
        VideoCollectActivity a = Robolectric.buildActivity(VideoCollectActivity.class).setup().get();
        waitFor(() -> a.adapter.mData.size() == 1);
        assertEquals(TITLE, a.adapter.mData.get(0).title);
        clickItem(a.recyclerView, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDegitals2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("videoId", 0));
        assertEquals(3, intent.getIntExtra("leixing", 0));
    }
}
