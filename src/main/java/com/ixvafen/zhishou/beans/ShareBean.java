package com.ixvafen.zhishou.beans;

/**
 * What a share shows: reports send title, img, content, url; videos send imgpath and h5.
 */
public class ShareBean {
    public String title;
    public String img;
    public String content;
    public String url;
    /**
     * Video shares set only imgpath and h5; the report fields stay null.
     */
    public String imgpath;
    public String h5;
}
