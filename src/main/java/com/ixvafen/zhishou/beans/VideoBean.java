package com.ixvafen.zhishou.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A video or news row: news 0 is a video, any other value a news page; timed is the preview
 * length in seconds (0: none); status 1 marks the video playing now; locationVideo is the cached
 * file's path.
 */
public class VideoBean implements Serializable {
    /**
     * Serializable, so a row can travel in an Intent extra.
     */
    public int videoId;
    public int teamId;
    public int classId;
    public String title;
    public int news;
    public int type;
    public String imagepath;
    public String videopath;
    /**
     * Seconds, e.g. 90 is a minute and a half of preview.
     */
    public int timed;
    public int status;
    public String locationVideo;
    /**
     * A nested list of the same type; null when the answer leaves it out.
     */
    public ArrayList<VideoBean> videoBeanArrayList;
}
