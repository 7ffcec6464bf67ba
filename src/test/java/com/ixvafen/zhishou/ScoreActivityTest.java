/*
 * Opens ScoreActivity for the report id passed as the "marks" extra and waits for its asynchronous
 * load. Report 1 fills the score, total, count, the tv_gailv percentage and an HH:mm:ss time, and
 * sharing opens a popup titled with the report's section. Report 999 yields a toast and leaves the
 * fields empty.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.zhishou.activity.ScoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ScoreActivityTest extends AppTest {
    private ScoreActivity open(String marks) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("marks", marks);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    private static String text(ScoreActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheReportAndShares() {
        final ScoreActivity a = open("1");
        // An empty score means the report has not arrived yet.
        waitFor(() -> text(a, R.id.tv_score).length() > 0);
        assertEquals("80", text(a, R.id.tv_score));
        assertEquals("总分100", text(a, R.id.tv_all_score));
        assertEquals("8/10", text(a, R.id.tv_num));
        assertEquals("20%", text(a, R.id.tv_gailv));
        assertEquals("00:05:12", text(a, R.id.tv_time));

        // The click is not followed by idling the looper, so the popup has to be awaited.
        a.findViewById(R.id.tv_share).performClick();
        waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("第一节 药物与药物命名", ((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unknownReportIsRefused() {
        final ScoreActivity a = open("999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该报告不存在", ShadowToast.getTextOfLatestToast());
        // The fields stay as empty strings rather than showing defaults.
        assertEquals("", text(a, R.id.tv_score));
        assertEquals("", text(a, R.id.tv_gailv));
    }
}
