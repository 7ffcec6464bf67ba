package com.ixvafen.zhishou.beans;

/**
 * A member as the server sends it; a page's share data (title, imgpath, intro, h5) and the unread
 * notice flag (movementa 1) come in the same shape.
 */
public class UserBean {
    public String memberId;
    public String userName;
    public String nickName;
    public String tel;
    public String tels;
    public String passwords;
    public String birthday;
    public String sex;
    public String school;
    public String education;
    public String edutype;
    public String img;
    /**
     * Strings here, unlike SelfBean's int level.
     */
    public String level;
    public String levelnum;
    public String alipay;
    public String trueName;
    public String idcard;
    public String moneys;
    public String background;
    public String power;
    public String timed;
    public String addtime;
    public String simulation;
    public String bar;
    public String papers;
    public String nums;
    public String android;
    /**
     * title, imgpath, intro and h5 are set only when the answer is share data.
     */
    public String title;
    public String imgpath;
    public String intro;
    public String h5;
    /**
     * 1 means there is an unread notice; any other value, or a missing field (0), means none.
     */
    public int movementa;
}
