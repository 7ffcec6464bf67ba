package com.ixvafen.zhishou.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question bank: home (the subject's slides and the member), the subjects on offer, the
 * member's chosen subject, and the subjects, chapters and sections of classes (parentId 0 a
 * subject), haved 1 where the member bought the subject.
 */
class BankRoutes {
    static void register(StubServer s) {
        s.route("Index/home", args -> {
            Map<String, Object> member = s.store.find("members", "memberId", args.get("memberId"));
            Map<String, Object> home = new LinkedHashMap<>();
            List<Map<String, Object>> slides = new ArrayList<>();
            if (member != null) {
                for (Map<String, Object> slide : s.store.where("slides", "assortId", member.get("assortId"))) {
                    slides.add(Store.pick(slide, "slideId", "imagepath", "have"));
                }
            }
            home.put("slide", slides);
            home.put("user", member == null ? new LinkedHashMap<>() : Store.pick(member, "userName", "nickName", "img"));
            return home;
        });
        s.route("Topic/assort", args -> s.store.table("assorts"));
        s.route("Member/userassort", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            if (s.store.find("assorts", "assortId", args.get("assortId")) == null) {
                throw new StubServer.Failure("该科目不存在");
            }
            member.put("assortId", args.get("assortId"));
            return new ArrayList<>();
        });
        s.route("Topic/typea", args -> {
            Map<String, Object> member = s.store.find("members", "memberId", args.get("memberId"));
            List<Map<String, Object>> subjects = new ArrayList<>();
            if (member == null) {
                return subjects; // a visitor has chosen no subject
            }
            for (Map<String, Object> c : subjects(s, member)) {
                Map<String, Object> subject = Store.pick(c, "name", "classId", "assortId");
                subject.put("haved", haved(s, member, c));
                subjects.add(subject);
            }
            return subjects;
        });
        s.route("Topic/typebc", args -> {
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("classes", "parentId", args.get("classId"))) {
                Map<String, Object> chapter = Store.pick(c, "name", "classId");
                chapter.put("son", sections(s, c.get("classId")));
                chapters.add(chapter);
            }
            return chapters;
        });
        s.route("Topic/barlist", args -> sections(s, args.get("classId")));
        s.route("Topic/easymistake", args -> typed(s, args, 1));
        s.route("Topic/types", args -> typed(s, args, 2));
        s.route("Topic/hot", args -> typed(s, args, 3));
    }

    /** The subjects of the member's chosen assort. */
    static List<Map<String, Object>> subjects(StubServer s, Map<String, Object> member) {
        List<Map<String, Object>> subjects = new ArrayList<>();
        for (Map<String, Object> c : s.store.where("classes", "assortId", member.get("assortId"))) {
            if (Store.same(c.get("parentId"), 0)) {
                subjects.add(c);
            }
        }
        return subjects;
    }

    static int haved(StubServer s, Map<String, Object> member, Map<String, Object> subject) {
        return s.store.bought(member.get("memberId"), "classId", subject.get("classId")) ? 1 : 0;
    }

    static List<Map<String, Object>> sections(StubServer s, Object classId) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> c : s.store.where("classes", "parentId", classId)) {
            sections.add(Store.pick(c, "name", "classId"));
        }
        return sections;
    }

    /** The chapters of the member's subjects that hold questions of the typeId (in them or their sections). */
    static List<Map<String, Object>> typed(StubServer s, Map<String, Object> args, int typeId) {
        Map<String, Object> member = MemberRoutes.member(s, args);
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Map<String, Object> subject : subjects(s, member)) {
            for (Map<String, Object> c : s.store.where("classes", "parentId", subject.get("classId"))) {
                List<Object> classIds = new ArrayList<>();
                classIds.add(c.get("classId"));
                for (Map<String, Object> section : s.store.where("classes", "parentId", c.get("classId"))) {
                    classIds.add(section.get("classId"));
                }
                for (Map<String, Object> q : s.store.where("questions", "typeId", typeId)) {
                    if (classIds.stream().anyMatch(id -> Store.same(id, q.get("classId")))) {
                        Map<String, Object> chapter = Store.pick(c, "name", "classId");
                        chapter.put("haved", haved(s, member, subject));
                        chapters.add(chapter);
                        break;
                    }
                }
            }
        }
        return chapters;
    }
}
