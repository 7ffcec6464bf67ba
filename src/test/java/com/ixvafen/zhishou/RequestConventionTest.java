/*
 * Checks two helpers. An args map encrypted by ToolsUtils.args decrypts on the stub server to an
 * equal map, Chinese text and newline included. DateUtil.getGapCount counts calendar days, and the
 * count is negative when the first date is later.
 */
package com.ixvafen.zhishou;

import com.ixvafen.zhishou.stub.StubServer;
import com.ixvafen.zhishou.utils.DateUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class RequestConventionTest extends AppTest {
    @Test
    public void encryptedArgsDecryptToTheSameMap() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("memberId", "12");
        map.put("content", "执业兽医 第一章\n");
        String args = (String) ToolsUtils.args(map).get("args");
        assertEquals(map, StubServer.decryptArgs(args));
    }

    @Test
    public void gapCountIsInWholeDays() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(0, DateUtil.getGapCount(f.parse("2026-03-01 08:00"), f.parse("2026-03-01 23:00")));
        // These times are only two hours apart but fall on either side of midnight, so the gap is
        // one day, not zero.
        assertEquals(1, DateUtil.getGapCount(f.parse("2026-03-01 23:00"), f.parse("2026-03-02 01:00")));
        assertEquals(-3, DateUtil.getGapCount(f.parse("2026-03-04 10:00"), f.parse("2026-03-01 10:00")));
    }
}
