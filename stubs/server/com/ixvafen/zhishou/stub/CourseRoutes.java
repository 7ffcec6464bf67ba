package com.ixvafen.zhishou.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course tab: notices (table notices: noticeId, memberId, title, content, addtime, args,
 * reads 0/1), the video and news lists, the courses on sale (shop items with a teamId) by
 * category, and search with the member's history (table searches: searchId, memberId, name).
 */
class CourseRoutes {
    /** Rows a course-tab page shows at a time; "换一批" brings the next ones. */
    static final int BATCH = 2;

    static void register(StubServer s) {
        s.route("Notice/tuisong", args -> {
            int unread = 0;
            for (Map<String, Object> n : s.store.where("notices", "memberId", args.get("memberId"))) {
                if (Store.same(n.get("reads"), 0)) {
                    unread = 1;
                }
            }
            Map<String, Object> flag = new LinkedHashMap<>();
            flag.put("movementa", unread);
            return flag;
        });
        s.route("Notice/notice", args -> {
            List<Map<String, Object>> notices = s.store.where("notices", "memberId", MemberRoutes.member(s, args).get("memberId"));
            notices.sort(Comparator.comparing((Map<String, Object> n) -> Long.parseLong(Store.text(n.get("noticeId")))).reversed());
            List<Map<String, Object>> page = page(notices, args);
            for (Map<String, Object> n : notices) {
                n.put("reads", 1);
            }
            return page;
        });
        s.route("Video/zixun", args -> {
            if (Store.same(args.get("type"), 2)) {
                return page(bought(s, args.get("memberId")), args);
            }
            List<String> shown = Arrays.asList(String.valueOf(args.get("str")).split(","));
            List<Map<String, Object>> batch = new ArrayList<>();
            for (Map<String, Object> v : Store.same(args.get("type"), 1) ? headlines(s) : courseVideos(s)) {
                if (!shown.contains(Store.text(v.get("videoId"))) && batch.size() < BATCH) {
                    batch.add(v);
                }
            }
            return batch;
        });
        s.route("Video/allvideo", args -> page(Store.same(args.get("type"), 3) ? headlines(s) : courseVideos(s), args));
        s.route("Course/coursetype", args -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("assorts")) {
                if (!courses(s, a.get("assortId")).isEmpty()) {
                    types.add(Store.pick(a, "name", "assortId"));
                }
            }
            return page(types, args);
        });
        s.route("Course/courses", args -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> item : courses(s, args.get("assortId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", item.get("name"));
                row.put("shoplistId", item.get("imagepath"));
                row.put("buy", s.store.bought(args.get("memberId"), "teamId", item.get("teamId")) ? 1 : 0);
                row.put("shop", Store.pick(item, "shopId", "moneys"));
                rows.add(row);
            }
            return page(rows, args);
        });
        s.route("Search/search", args -> {
            String name = Store.text(args.get("name"));
            if (s.store.find("members", "memberId", args.get("memberId")) != null) {
                s.store.table("searches").removeIf(r -> Store.same(r.get("memberId"), args.get("memberId")) && Store.same(r.get("name"), name));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", args.get("memberId"));
                row.put("name", name);
                s.store.insert("searches", "searchId", row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("content", page(titled(s, name), args));
            return result;
        });
        s.route("Search/before_search", args -> {
            List<Map<String, Object>> titles = new ArrayList<>();
            for (Map<String, Object> v : titled(s, Store.text(args.get("name")))) {
                titles.add(Store.pick(v, "title"));
            }
            return titles;
        });
        s.route("Search/hotsearch", args -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> r : s.store.table("searches")) {
                counts.merge(Store.text(r.get("name")), 1, Integer::sum);
            }
            List<Map<String, Object>> hot = new ArrayList<>();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(8)
                    .forEach(e -> hot.add(tag(e.getKey())));
            List<Map<String, Object>> history = new ArrayList<>();
            for (Map<String, Object> r : s.store.where("searches", "memberId", args.get("memberId"))) {
                history.add(0, tag(Store.text(r.get("name"))));
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("hot", hot);
            bean.put("content", history);
            return bean;
        });
        s.route("Search/del_search", args -> {
            s.store.table("searches").removeIf(r -> Store.same(r.get("memberId"), args.get("memberId")));
            return new ArrayList<>();
        });
    }

    /** News and videos outside any course, newest first. */
    static List<Map<String, Object>> headlines(StubServer s) {
        List<Map<String, Object>> rows = s.store.where("videos", "teamId", 0);
        rows.sort(Comparator.comparing((Map<String, Object> v) -> Long.parseLong(Store.text(v.get("videoId")))).reversed());
        return rows;
    }

    /** The videos of the courses, most seen first. */
    static List<Map<String, Object>> courseVideos(StubServer s) {
        List<Map<String, Object>> rows = new ArrayList<>(s.store.table("videos"));
        rows.removeIf(v -> Store.same(v.get("teamId"), 0));
        rows.sort(Comparator.comparing((Map<String, Object> v) -> Double.parseDouble(Store.text(v.get("sees")))).reversed());
        return rows;
    }

    /** The courses on sale in a category: shop items whose course's videos are of its subjects. */
    static List<Map<String, Object>> courses(StubServer s, Object assortId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : s.store.table("shop")) {
            Map<String, Object> video = item.get("teamId") == null ? null : s.store.find("videos", "teamId", item.get("teamId"));
            Map<String, Object> subject = video == null ? null : s.store.find("classes", "classId", video.get("classId"));
            if (subject != null && Store.same(subject.get("assortId"), assortId)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The member's bought courses, a row each: the course's first video under the course's name. */
    static List<Map<String, Object>> bought(StubServer s, Object memberId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : s.store.table("shop")) {
            Map<String, Object> video = item.get("teamId") == null ? null : s.store.find("videos", "teamId", item.get("teamId"));
            if (video != null && s.store.bought(memberId, "teamId", item.get("teamId"))) {
                Map<String, Object> row = new LinkedHashMap<>(video);
                row.put("title", item.get("name"));
                row.put("imagepath", item.get("imagepath"));
                rows.add(row);
            }
        }
        return rows;
    }

    static List<Map<String, Object>> titled(StubServer s, String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> v : s.store.table("videos")) {
            if (Store.text(v.get("title")).contains(name)) {
                rows.add(v);
            }
        }
        return rows;
    }

    static Map<String, Object> tag(String name) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("name", name);
        return tag;
    }

    /** Page p (from 1) of num rows. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> args) {
        int num = Integer.parseInt(Store.text(args.get("num")));
        int from = (Integer.parseInt(Store.text(args.get("p"))) - 1) * num;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + num, rows.size())));
    }
}
