package com.ixvafen.zhishou.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Practice: the questions of a chapter or section, of one question or of a typed set; the
 * member's answers (table answers; wrong ones also in table errors, the wrong-answer list); the
 * hand-in report (table marks); and the share data of a video's web page.
 * Table questions holds answer = the letters ("AC"), anoption = the analysis and type 1 single /
 * 2 multiple / 3 indefinite; the app's question has anoption = "A,C", answer = the analysis and
 * type counted from 0, so topic() translates.
 */
class PracticeRoutes {
    private static final String[] TYPES = {"", "易错题", "必考题", "高频题"};

    static void register(StubServer s) {
        s.route("Exam/topics", args -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : s.store.table("questions")) {
                boolean typed = args.get("typeId") == null || Store.same(args.get("typeId"), 0)
                        || Store.same(args.get("typeId"), q.get("typeId"));
                if (args.get("topicId") != null ? Store.same(args.get("topicId"), q.get("topicId"))
                        : typed && under(s, q.get("classId"), args.get("classId"))) {
                    list.add(topic(s, q));
                }
            }
            return list;
        });
        s.route("Exam/dati", args -> {
            Object memberId = MemberRoutes.member(s, args).get("memberId");
            if (s.store.find("questions", "topicId", args.get("topicId")) == null) {
                throw new StubServer.Failure("该题目不存在");
            }
            Map<String, Object> answer = Store.pick(args, "topicId", "myanswer", "status");
            answer.put("memberId", memberId);
            s.store.insert("answers", "answerId", answer);
            if (!Store.same(args.get("status"), 1)) {
                Map<String, Object> error = null;
                for (Map<String, Object> e : s.store.where("errors", "memberId", memberId)) {
                    if (Store.same(e.get("topicId"), args.get("topicId"))) {
                        error = e;
                    }
                }
                if (error == null) {
                    error = Store.pick(answer, "memberId", "topicId");
                    s.store.insert("errors", "errorId", error);
                }
                error.put("myanswer", args.get("myanswer"));
            }
            return new ArrayList<>();
        });
        s.route("Exam/jiaojuan", args -> {
            Object memberId = MemberRoutes.member(s, args).get("memberId");
            long zong = Long.parseLong(Store.text(args.get("zong")));
            long rights = Long.parseLong(Store.text(args.get("rights")));
            long timed = Long.parseLong(Store.text(args.get("timed")));
            long mark = zong == 0 ? 0 : Math.round(rights * 100.0 / zong);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", memberId);
            row.put("title", args.get("title"));
            row.put("content", "我在" + args.get("title") + "中得了" + mark + "分");
            row.put("mark", String.valueOf(mark));
            row.put("allmark", "100");
            row.put("rights", rights);
            row.put("zong", zong);
            row.put("errorlv", String.valueOf(zong == 0 ? 0 : Math.round((zong - rights) * 100.0 / zong)));
            row.put("timed", String.format("%02d:%02d:%02d", timed / 3600, timed / 60 % 60, timed % 60));
            return String.valueOf(s.store.insert("marks", "markId", row));
        });
        s.route("Exam/errors", args -> {
            Object memberId = args.get("memberId"); // a visitor has none
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : s.store.where("errors", "memberId", memberId)) {
                Map<String, Object> q = s.store.find("questions", "topicId", e.get("topicId"));
                Map<String, Object> row = Store.pick(e, "topicId", "myanswer");
                row.put("title", q.get("title"));
                row.put("name", s.store.find("classes", "classId", q.get("classId")).get("name"));
                row.put("haved", s.store.bought(memberId, "classId", subject(s, q.get("classId"))) ? 1 : 0);
                list.add(row);
            }
            int count = Integer.parseInt(Store.text(args.get("count")));
            int from = Math.min(list.size(), (Integer.parseInt(Store.text(args.get("page"))) - 1) * count);
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
        });
        s.route("Video/share_hfive", args -> {
            Map<String, Object> video = s.store.find("videos", "videoId", args.get("videoId"));
            if (video == null) {
                throw new StubServer.Failure("该视频不存在");
            }
            Map<String, Object> share = Store.pick(video, "title");
            Map<String, Object> subject = s.store.find("classes", "classId", video.get("classId"));
            share.put("imgpath", video.get("imagepath"));
            share.put("intro", subject == null ? null : subject.get("name"));
            share.put("h5", "http://app.example/EE/api.php/Video/hfive/id/" + Store.text(video.get("videoId")));
            return share;
        });
    }

    /** A question as the app reads it. */
    static Map<String, Object> topic(StubServer s, Map<String, Object> q) {
        Map<String, Object> t = Store.pick(q, "topicId", "title", "img", "animg");
        t.put("type", Integer.parseInt(Store.text(q.get("type"))) - 1);
        t.put("assortment", "·" + TYPES[Integer.parseInt(Store.text(q.get("typeId")))]);
        List<Map<String, Object>> options = new ArrayList<>();
        List<?> texts = (List<?>) q.get("option");
        for (int i = 0; i < texts.size(); i++) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("option", String.valueOf((char) ('A' + i)));
            option.put("content", texts.get(i));
            options.add(option);
        }
        t.put("option", options);
        t.put("anoption", String.join(",", Store.text(q.get("answer")).split("")));
        t.put("answer", q.get("anoption"));
        List<Map<String, Object>> answers = s.store.where("answers", "topicId", q.get("topicId"));
        int rights = 0;
        for (Map<String, Object> a : answers) {
            rights += Store.same(a.get("status"), 1) ? 1 : 0;
        }
        t.put("times", answers.size());
        t.put("right", answers.isEmpty() ? 0 : rights * 100.0 / answers.size());
        return t;
    }

    /** Whether the class is the ancestor or lies under it. */
    static boolean under(StubServer s, Object classId, Object ancestor) {
        for (Map<String, Object> c = s.store.find("classes", "classId", classId); c != null;
             c = s.store.find("classes", "classId", c.get("parentId"))) {
            if (Store.same(c.get("classId"), ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** The subject (the top class) a class lies under. */
    static Object subject(StubServer s, Object classId) {
        Map<String, Object> c = s.store.find("classes", "classId", classId);
        while (c != null && !Store.same(c.get("parentId"), 0)) {
            c = s.store.find("classes", "classId", c.get("parentId"));
        }
        return c == null ? null : c.get("classId");
    }
}
