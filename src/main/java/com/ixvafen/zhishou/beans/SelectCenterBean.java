package com.ixvafen.zhishou.beans;

/**
 * A course on sale: its name, its picture (shoplistId, a server path BuyActivity shows), buy 1
 * when the member has bought it, and the shop item that sells it.
 */
public class SelectCenterBean {
    public String name;
    public String shoplistId;
    /**
     * Any value but 1, including a missing field (0), means not bought.
     */
    public int buy;
    public Shop shop;

    public static class Shop {
        public int shopId;
        /**
         * A string here, unlike RechargeBean's double moneys.
         */
        public String moneys;
    }
}
