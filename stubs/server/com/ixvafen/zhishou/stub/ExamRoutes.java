package com.ixvafen.zhishou.stub;

import java.util.Map;

/**
 * Answer reports: one report by id, and its share data.
 */
class ExamRoutes {
    static void register(StubServer s) {
        s.route("Exam/marks", args -> report(s, args));
        s.route("Exam/dtshare", args -> {
            Map<String, Object> mark = report(s, args);
            Map<String, Object> share = Store.pick(mark, "title", "content");
            share.put("img", "img/share.png");
            share.put("url", "http://app.example/EE/api.php/Hfive/marks/id/" + Store.text(mark.get("markId")));
            return share;
        });
    }

    static Map<String, Object> report(StubServer s, Map<String, Object> args) {
        Map<String, Object> mark = s.store.find("marks", "markId", args.get("markId"));
        if (mark == null) {
            throw new StubServer.Failure("该报告不存在");
        }
        return mark;
    }
}
