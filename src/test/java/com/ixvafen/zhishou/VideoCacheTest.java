package com.ixvafen.zhishou;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhishou.activity.DownLoadActvity;
import com.ixvafen.zhishou.activity.KeChengMenuTwoActivity;
import com.ixvafen.zhishou.activity.LocationVideo2Activity;
import com.ixvafen.zhishou.activity.VideoCollectActivity;
import com.ixvafen.zhishou.activity.VideoDegitals2Activity;
import com.ixvafen.zhishou.activity.VideoDegitalsActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.beans.VideoBean;
import com.ixvafen.zhishou.stub.VideoRoutes;
import com.ixvafen.zhishou.utils.ToolsUtils;
import com.ixvafen.zhishou.utils.saveUtils;

import org.junit.Before;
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

import static com.ixvafen.zhishou.VideoScreenTest.click;
import static com.ixvafen.zhishou.VideoScreenTest.clickItem;
import static com.ixvafen.zhishou.VideoScreenTest.loaded;
import static com.ixvafen.zhishou.VideoScreenTest.open;
import static com.ixvafen.zhishou.VideoScreenTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cached videos and notes, local playback, and the collected videos. */
public class VideoCacheTest extends AppTest {
    private static final String TITLE = "第一章 药物的命名";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
    }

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
        VideoDegitalsActivity a = loaded(open(VideoDegitals2Activity.class, 2, 2, 3));
        click(a, R.id.iv_down);
        assertEquals(View.GONE, a.findViewById(R.id.iv_down).getVisibility());
        waitFor(() -> a.findViewById(R.id.tv_yihuancun).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.fl_download).getVisibility());
        File video = new File(saveUtils.videoDir(context), TITLE + ".mp4");
        byte[] served = VideoRoutes.videoBytes(2);
        assertFalse(Arrays.equals(served, read(video)));
        ToolsUtils.encrypt(video.getPath());
        assertArrayEquals(served, read(video));
        waitFor(() -> new File(saveUtils.imageDir(context), TITLE + ".png").isFile());

        click(a, R.id.tv_kaodianhuancun);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_huancuning).getVisibility());
        waitFor(() -> "已缓存".equals(text(a, R.id.tv_jindu)));
        String notes = new String(read(new File(saveUtils.pdfDir(context), TITLE)), StandardCharsets.UTF_8);
        assertTrue(notes.startsWith("%PDF") && notes.contains("INN 与 CADN"));

        click(a, R.id.ll_chakan);
        ShadowActivity.IntentForResult menu = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(KeChengMenuTwoActivity.class.getName(), menu.intent.getComponent().getClassName());
        KeChengMenuTwoActivity m = Robolectric.buildActivity(KeChengMenuTwoActivity.class, menu.intent).setup().get();
        assertEquals(3, m.adapter.mData.size());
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
        VideoDegitalsActivity a = loaded(open(VideoDegitalsActivity.class, 2, 2, 3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_yihuancun).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_down).getVisibility());
        assertEquals("缓存考点", text(a, R.id.tv_kaodianhuancun));

        write(saveUtils.pdfDir(context), TITLE, new byte[10]);
        VideoDegitalsActivity b = loaded(open(VideoDegitalsActivity.class, 2, 2, 3));
        assertEquals("已缓存", text(b, R.id.tv_kaodianhuancun));
        click(b, R.id.tv_kaodianhuancun);
        assertEquals("已经缓存过该考点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptTwiceGivesTheOriginal() throws IOException {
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
        int first = d.adapter.mData.get(0).locationVideo == null ? 1 : 0;
        clickItem(d.recyclerView, 1 - first);
        assertNull(shadowOf(d).getNextStartedActivity());
        clickItem(d.recyclerView, first);
        Intent intent = shadowOf(d).getNextStartedActivity();
        VideoBean bean = (VideoBean) intent.getSerializableExtra("videoBean");
        assertEquals(video.getPath(), bean.locationVideo);
        assertEquals(cover.getPath(), Uri.parse(bean.imagepath).getPath());

        ActivityController<LocationVideo2Activity> c = Robolectric.buildActivity(LocationVideo2Activity.class, intent).setup();
        assertArrayEquals(bytes, read(video));
        waitFor(() -> c.get().isCurVideoPlaying());
        c.pause();
        assertArrayEquals(scrambled, read(video));
        c.stop().destroy();
        assertArrayEquals(scrambled, read(video));
    }

    @Test
    public void collectedVideosListAndOpen() {
        VideoCollectActivity a = Robolectric.buildActivity(VideoCollectActivity.class).setup().get();
        waitFor(() -> a.adapter.mData.size() == 1);
        assertEquals(TITLE, a.adapter.mData.get(0).title);
        clickItem(a.recyclerView, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDegitals2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("videoId", 0));
        assertEquals(1, intent.getIntExtra("teamId", 0));
        assertEquals(3, intent.getIntExtra("leixing", 0));
    }
}
