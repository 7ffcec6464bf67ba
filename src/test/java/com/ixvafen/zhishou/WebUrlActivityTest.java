/*
 * Checks that WebUrlActivity chooses what its WebView loads from the type extra: type 8 builds the
 * video page address from the path extra and shows the share button, whose popup repeats the
 * title, a course name and that address, while type 3 loads a fixed address outside the app's own
 * pages. Each test reads the last loaded URL from Robolectric's WebView shadow, not any page
 * content.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.WebUrlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebUrlActivityTest extends AppTest {
    @Test
    public void videoPageLoadsItsUrlAndShares() {
        // path "2" becomes the id at the end of the loaded address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("title", "第一章 药物的命名").putExtra("path", "2").putExtra("type", 8);
        WebUrlActivity a = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        assertEquals("第一章 药物的命名", a.tv_head.getText().toString());
        WebView web = (WebView) a.findViewById(R.id.wv_recharge);
        assertEquals("http://app.example/EE/api.php/Video/hfive/id/2", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.iv_col.getVisibility());

        a.iv_col.performClick();
        waitFor(() -> latestPopup() != null);
        View popup = latestPopup().getContentView();
        assertEquals("第一章 药物的命名", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // The course name in the popup is not among the intent's extras.
        assertEquals("药学专业知识(一)", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("http://app.example/EE/api.php/Video/hfive/id/2", ((TextView) popup.findViewById(R.id.tv_url)).getText().toString());
    }

    @Test
    public void examNewsPageLoadsThoughOutsideTheAppsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlActivity.class)
                .putExtra("title", "考试资讯").putExtra("type", 3);
        WebUrlActivity a = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        WebView web = (WebView) a.findViewById(R.id.wv_recharge);
        assertEquals("http://m.tb.cn/x.em3qTK", shadowOf(web).getLastLoadedUrl());
    }
}
