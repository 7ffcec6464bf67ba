package com.ixvafen.zhishou.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One practice question: type 0 single, 1 multiple, 2 indefinite choice; anoption is the right
 * answer ("A,C"), answer the analysis; times, right (percent) and collect are everyone's counts.
 */
public class EveryBean implements Serializable {
    /**
     * Serializable, so a question can be put in an Intent extra or a Bundle.
     */
    public int type;
    public String title;
    public String assortment;
    public ArrayList<OptionBean> option;
    public String anoption;
    public String myanswer;
    public String answer;
    public String img;
    public String animg;
    public int times;
    /**
     * A percent, e.g. 75.5 means 75.5% of answers were right.
     */
    public double right;
    public int collect;
    public String topicId;

    /**
     * One option: its letter and text, and whether it is chosen.
     */
    public static class OptionBean implements Serializable {
        public String option;
        public String content;
        /**
         * Gson leaves this false unless the answer sends it.
         */
        public boolean isSelect;
    }
}
