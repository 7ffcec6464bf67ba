/*
 * Registers video routes and file handlers on a StubServer, each reading and writing rows of its
 * in-memory store through Store helpers. Most routes first look up the video by videoId through
 * video(), which throws a StubServer.Failure when no row matches, then reply with plain maps and
 * lists. Writes such as new comments, added or removed collects and the sees count change store
 * rows in place. List replies pass through page(), which slices only when both p and num are
 * given. course() hands out copies, so detail_video can mark the current video's status without
 * touching stored rows. File handlers return bytes derived from the video id, one fixed picture,
 * or the notes text wrapped as minimal PDF text, and return null when no matching row exists.
 */
package com.ixvafen.zhishou.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Videos: a video's page, comments (table comments: commentId, videoId, teamId, memberId,
 * userName, fid = the comment answered, content), collects (table collects: collectId, memberId,
 * videoId, teamId, type), watch counts, share data, a course's list, the member's collected
 * videos; and the files: video bytes (/video/...), pictures (/img/...), notes as a PDF
 * (Video/pdf, table notes: videoId, content).
 */
public class VideoRoutes {
    /** A 1x1 PNG, the picture served for every /img/ path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNwjUr5DwAD7gIDwavOsQAAAABJRU5ErkJggg==");

    static void register(StubServer s) {
        s.route("Video/detail_video", args -> {
            Map<String, Object> video = video(s, args);
            Object memberId = args.get("memberId");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("video", new LinkedHashMap<>(video));
            Map<String, Object> notes = s.store.find("notes", "videoId", video.get("videoId"));
            page.put("notes", notes == null ? null : Store.pick(notes, "content"));
            page.put("collect", collect(s, memberId, video) == null ? 0 : 1);
            page.put("collectnum", s.store.where("collects", "videoId", video.get("videoId")).size());
            // A free video is everyone's; a paid one needs its course bought.
            boolean bought = Store.same(video.get("type"), 1) || s.store.bought(memberId, "teamId", video.get("teamId"));
            page.put("buy", bought ? 1 : 0);
            practice(s, memberId, video, page);
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("content", page(comments(s, video), args));
            page.put("comment", comment);
            List<Map<String, Object>> course = course(s, video.get("teamId"), args.get("classId"));
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("videoId", 0);
            for (int i = 0; i < course.size(); i++) {
                if (Store.same(course.get(i).get("videoId"), video.get("videoId"))) {
                    course.get(i).put("status", 1);
                    if (i + 1 < course.size()) {
                        next.put("videoId", course.get(i + 1).get("videoId"));
                    }
                }
            }
            page.put("course", course);
            page.put("next", next);
            return page;
        });
        s.route("Video/comment_video", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            Map<String, Object> video = video(s, args);
            String content = Store.text(args.get("content"));
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Failure("请输入评论内容");
            }
            Object fid = args.get("fid") == null ? 0 : args.get("fid");
            if (!Store.same(fid, 0) && s.store.find("comments", "commentId", fid) == null) {
                throw new StubServer.Failure("该评论不存在");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("videoId", video.get("videoId"));
            row.put("teamId", video.get("teamId"));
            row.put("memberId", member.get("memberId"));
            row.put("userName", member.get("userName"));
            row.put("fid", fid);
            row.put("content", content);
            s.store.insert("comments", "commentId", row);
            return new ArrayList<>();
        });
        s.route("Video/collectVideo", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            Map<String, Object> video = video(s, args);
            Map<String, Object> row = collect(s, member.get("memberId"), video);
            if (Store.same(args.get("types"), 1) && row == null) {
                row = new LinkedHashMap<>();
                row.put("memberId", member.get("memberId"));
                row.put("videoId", video.get("videoId"));
                row.put("teamId", video.get("teamId"));
                row.put("type", args.get("type"));
                s.store.insert("collects", "collectId", row);
            } else if (Store.same(args.get("types"), 2)) {
                s.store.table("collects").remove(row);
            }
            return new ArrayList<>();
        });
        s.route("Video/add_see", args -> {
            Map<String, Object> video = video(s, args);
            video.put("sees", Long.parseLong(Store.text(video.get("sees"))) + 1);
            return new ArrayList<>();
        });
        s.route("Video/share_video", args -> {
            Map<String, Object> video = video(s, args);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", video.get("title"));
            share.put("imgpath", video.get("imagepath"));
            share.put("content", "我正在学习《" + video.get("title") + "》");
            share.put("h5", "http://app.example/EE/api.php/Hfive/video/id/" + Store.text(video.get("videoId"))
                    + (Store.same(args.get("type"), 1) ? "/teamId/" + Store.text(args.get("teamId")) : ""));
            return share;
        });
        s.route("Video/course", args -> page(course(s, args.get("teamId"), args.get("classId")), args));
        s.route("Video/mycollect", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> row : s.store.where("collects", "memberId", member.get("memberId"))) {
                Map<String, Object> video = s.store.find("videos", "videoId", row.get("videoId"));
                if (video != null) {
                    videos.add(video);
                }
            }
            return page(videos, args);
        });

        s.file("/video/", (path, args) -> {
            Map<String, Object> video = s.store.find("videos", "videopath", path.substring(1));
            return video == null ? null : videoBytes(video.get("videoId"));
        });
        s.file("/img/", (path, args) -> PNG);
        s.file("Video/pdf", (path, args) -> {
            Map<String, Object> notes = s.store.find("notes", "videoId", args.get("id"));
            return notes == null ? null : ("%PDF-1.4\n% " + notes.get("content") + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The bytes the server holds for a video: 64 KB made from its id (no real picture). */
    public static byte[] videoBytes(Object videoId) {
        byte[] bytes = new byte[64 * 1024];
        new Random(Long.parseLong(Store.text(videoId))).nextBytes(bytes);
        return bytes;
    }

    static Map<String, Object> video(StubServer s, Map<String, Object> args) {
        Map<String, Object> video = s.store.find("videos", "videoId", args.get("videoId"));
        if (video == null) {
            throw new StubServer.Failure("该视频不存在");
        }
        return video;
    }

    private static Map<String, Object> collect(StubServer s, Object memberId, Map<String, Object> video) {
        for (Map<String, Object> row : s.store.where("collects", "memberId", memberId)) {
            if (Store.same(row.get("videoId"), video.get("videoId"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * The practice behind the video's class: exam 1 when there is one, type 1 a subject or 2 a
     * chapter, training 1 when the chapter has sections, buyproblems 1 when the subject's bank is
     * bought.
     */
    private static void practice(StubServer s, Object memberId, Map<String, Object> video, Map<String, Object> page) {
        Map<String, Object> c = s.store.find("classes", "classId", video.get("classId"));
        page.put("exam", c == null ? 0 : 1);
        page.put("type", c == null ? 0 : Store.same(c.get("parentId"), 0) ? 1 : 2);
        page.put("training", c == null || s.store.where("classes", "parentId", c.get("classId")).isEmpty() ? 0 : 1);
        page.put("className", c == null ? null : c.get("name"));
        page.put("classId", c == null ? 0 : c.get("classId"));
        Map<String, Object> subject = c;
        while (subject != null && !Store.same(subject.get("parentId"), 0)) {
            subject = s.store.find("classes", "classId", subject.get("parentId"));
        }
        page.put("buyproblems", subject != null && s.store.bought(memberId, "classId", subject.get("classId")) ? 1 : 0);
    }

    /** The comments, newest first; an answer names whom it answers. */
    private static List<Map<String, Object>> comments(StubServer s, Map<String, Object> video) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.store.where("comments", "videoId", video.get("videoId"))) {
            Map<String, Object> item = Store.pick(row, "commentId", "userName", "content");
            Map<String, Object> to = Store.same(row.get("fid"), 0) ? null : s.store.find("comments", "commentId", row.get("fid"));
            if (to != null) {
                item.put("content", "回复" + to.get("userName") + "：" + row.get("content"));
            }
            out.add(0, item);
        }
        return out;
    }

    /** A course's videos in order (narrowed to a class when one is given), as copies. */
    private static List<Map<String, Object>> course(StubServer s, Object teamId, Object classId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> video : s.store.where("videos", "teamId", teamId)) {
            if (Store.same(video.get("news"), 0) && (classId == null || Store.same(classId, 0) || Store.same(classId, video.get("classId")))) {
                Map<String, Object> item = new LinkedHashMap<>(video);
                item.put("status", 0);
                out.add(item);
            }
        }
        return out;
    }

    /** Page p (from 1) of num rows; all rows when no paging is asked. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> args) {
        if (args.get("p") == null || args.get("num") == null) {
            return rows;
        }
        int num = Integer.parseInt(Store.text(args.get("num")));
        int from = (Integer.parseInt(Store.text(args.get("p"))) - 1) * num;
        return new ArrayList<>(rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + num, rows.size())));
    }
}
