package com.ixvafen.zhishou.beans;

import java.util.ArrayList;

/**
 * A video's page: the video, its notes, the member's collect (0 none) and the collect count, buy
 * (1 bought), the practice behind it (exam 1 there is one, buyproblems 1 its bank is bought, type
 * 1 a subject / 2 a chapter, training 1 the chapter has sections, className, classId), the
 * comments, the course list and the next video (videoId 0 at the end).
 */
public class VideoDegitalBean {
    public VideoBean video;
    public Notes notes;
    /**
     * The member's own collect: 0 means not collected.
     */
    public int collect;
    public int collectnum;
    public int buy;
    public int buyproblems;
    public int exam;
    public int type;
    public int training;
    public String className;
    /**
     * A subject id when type is 1 and a chapter id when type is 2.
     */
    public int classId;
    public Comment comment;
    public ArrayList<VideoBean> course;
    /**
     * next.videoId 0 marks the last video; check it before moving on.
     */
    public VideoBean next;

    public static class Notes {
        public String content;
    }

    public static class Comment {
        public ArrayList<CommentBean> content;
    }

    public static class CommentBean {
        public int commentId;
        public String userName;
        public String content;
    }
}
