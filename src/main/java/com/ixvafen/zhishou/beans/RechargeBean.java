package com.ixvafen.zhishou.beans;

/**
 * A cart row (a shop item: name, moneys, sale; isSelect while ticked), or a payment order: Alipay's
 * orderString, or WeChat's appid, partnerid, prepayid, packages, noncestr, timestamp, sign. A tel
 * marks a cart header.
 */
public class RechargeBean {
    public String shopId;
    public String name;
    /**
     * A single class parses cart rows and pay orders, so only the fields of one kind are set.
     */
    public double moneys;
    public int sale;
    public boolean isSelect;
    public String tel;
    public String orderString;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Gson maps by field name, so the server must send the key "packages".
     */
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
}
