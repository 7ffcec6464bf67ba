package com.ixvafen.zhishou.stub;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's data: named tables of rows, loaded from seed.json and kept in memory.
 * Values compare by their text, so 3, 3.0 and "3" are the same id.
 */
public class Store {
    private Map<String, List<Map<String, Object>>> tables;

    public Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            tables = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** The rows whose field equals the value. */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals the value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        List<Map<String, Object>> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the row with the next free number in its id field, which it returns. */
    public long insert(String table, String idField, Map<String, Object> row) {
        long id = 0;
        for (Map<String, Object> r : table(table)) {
            id = Math.max(id, Long.parseLong(text(r.get(idField))));
        }
        row.put(idField, ++id);
        table(table).add(row);
        return id;
    }

    /**
     * Whether the member bought a shop item whose field (classId for a subject, teamId for a
     * course) has the value.
     */
    public synchronized boolean bought(Object memberId, String field, Object value) {
        for (Map<String, Object> buy : where("buys", "memberId", memberId)) {
            Map<String, Object> item = find("shop", "shopId", buy.get("shopId"));
            if (item != null && same(item.get(field), value)) {
                return true;
            }
        }
        return false;
    }

    /** Records a purchase: nothing else marks an item bought (the payment stand-ins answer unpaid). */
    public synchronized void buy(Object memberId, Object shopId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberId", memberId);
        row.put("shopId", shopId);
        table("buys").add(row);
    }

    /** A copy of the row holding only the given fields. */
    public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            out.put(f, row.get(f));
        }
        return out;
    }
}
