package com.ixvafen.zhishou.beans;

import java.util.List;

/**
 * The home tab: the subject's banner slides (have 1 opens the slide's page) and the member.
 */
public class HomeBean {
    public List<Slide> slide;
    public UserBean user;

    /**
     * Gson leaves a field that is missing from the answer null or 0.
     */
    public static class Slide {
        public String imagepath;
        public String slideId;
        public int have;
    }
}
