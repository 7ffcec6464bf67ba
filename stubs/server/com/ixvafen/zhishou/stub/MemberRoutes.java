package com.ixvafen.zhishou.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Members: login (an unknown number registers), the profile, profile changes.
 */
class MemberRoutes {
    static void register(StubServer s) {
        s.route("Member/login", args -> {
            Map<String, Object> member = s.store.find("members", "tel", args.get("tel"));
            if (member == null) {
                if (Store.text(args.get("password")) == null || args.get("password").equals("")) {
                    throw new StubServer.Failure("请输入密码");
                }
                member = new LinkedHashMap<>();
                member.put("tel", args.get("tel"));
                member.put("passwords", args.get("password"));
                member.put("userName", args.get("tel"));
                s.store.insert("members", "memberId", member);
            } else if (!Store.same(member.get("passwords"), args.get("password"))) {
                throw new StubServer.Failure("密码错误");
            }
            return member;
        });
        s.route("Member/selfInfo", args -> member(s, args));
        s.route("Member/self", args -> self(s, args));
        s.route("Member/alter", args -> {
            Map<String, Object> member = member(s, args);
            for (Map.Entry<String, Object> e : args.entrySet()) {
                String key = e.getKey();
                if (!key.equals("memberId") && !key.equals("type")) {
                    member.put(key.equals("time") ? "timeds" : key, e.getValue());
                }
            }
            if (Store.same(args.get("type"), 1)) {
                member.put("img", "img/head" + Store.text(member.get("memberId")) + ".png");
            }
            return member;
        });
    }

    /** The profile header: the member's name, level, and his reports and collected videos counted. */
    static Map<String, Object> self(StubServer s, Map<String, Object> args) {
        Map<String, Object> member = member(s, args);
        Map<String, Object> self = Store.pick(member, "userName", "level");
        self.put("annals", s.store.where("marks", "memberId", member.get("memberId")).size());
        self.put("collectvideo", s.store.where("collects", "memberId", member.get("memberId")).size());
        return self;
    }

    /** The member the args name, or a refusal for a visitor. */
    static Map<String, Object> member(StubServer s, Map<String, Object> args) {
        Map<String, Object> member = s.store.find("members", "memberId", args.get("memberId"));
        if (member == null) {
            throw new StubServer.Failure("请先登录");
        }
        return member;
    }
}
