package com.ixvafen.zhishou.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The shop, the member's cart (table cars: carId, memberId, shopId), the consult phone number
 * (table consult) and payment orders (table orders: orderId, memberId, shopId, moneys, type,
 * status 0 unpaid; nothing here ever pays one).
 */
class ShopRoutes {
    static void register(StubServer s) {
        s.route("Shop/addcar", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            if (s.store.find("shop", "shopId", args.get("shopId")) == null) {
                throw new StubServer.Failure("该商品不存在");
            }
            for (Map<String, Object> car : s.store.where("cars", "memberId", member.get("memberId"))) {
                if (Store.same(car.get("shopId"), args.get("shopId"))) {
                    return new ArrayList<>();
                }
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("memberId", member.get("memberId"));
            car.put("shopId", args.get("shopId"));
            s.store.insert("cars", "carId", car);
            return new ArrayList<>();
        });
        s.route("Shop/car", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            List<Map<String, Object>> shop = new ArrayList<>();
            for (Map<String, Object> car : s.store.where("cars", "memberId", member.get("memberId"))) {
                Map<String, Object> item = s.store.find("shop", "shopId", car.get("shopId"));
                if (item != null) {
                    shop.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shop", shop);
            data.put("tel", s.store.table("consult").get(0).get("tel"));
            return data;
        });
        s.route("Shop/delcar", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            List<String> ids = ids(args.get("shopId"));
            s.store.table("cars").removeIf(car -> Store.same(car.get("memberId"), member.get("memberId"))
                    && ids.contains(Store.text(car.get("shopId"))));
            return new ArrayList<>();
        });
        s.route("Shop/pay", args -> {
            Map<String, Object> member = MemberRoutes.member(s, args);
            double moneys = 0;
            for (String id : ids(args.get("shopId"))) {
                Map<String, Object> item = s.store.find("shop", "shopId", id);
                if (item == null) {
                    throw new StubServer.Failure("该商品不存在");
                }
                // as the cart totals: only sale 0 or 1 is charged
                if (Store.same(item.get("sale"), 0) || Store.same(item.get("sale"), 1)) {
                    moneys += ((Number) item.get("moneys")).doubleValue();
                }
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("memberId", member.get("memberId"));
            order.put("shopId", args.get("shopId"));
            order.put("moneys", moneys);
            order.put("type", args.get("type"));
            order.put("status", 0);
            long orderId = s.store.insert("orders", "orderId", order);
            // The stub holds no merchant key: orders go out unsigned.
            Map<String, Object> pay = new LinkedHashMap<>();
            if (Store.same(args.get("type"), 0)) {
                String biz = String.format(Locale.ROOT, "{\"out_trade_no\":\"%d\",\"total_amount\":\"%.2f\",\"subject\":\"题库购买\"}", orderId, moneys);
                pay.put("orderString", "app_id=stub&method=alipay.trade.app.pay&biz_content=" + biz + "&sign=unsigned");
            } else {
                pay.put("appid", "wxstub");
                pay.put("partnerid", "stub");
                pay.put("prepayid", "wx" + orderId);
                pay.put("packages", "Sign=WXPay");
                pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("sign", "unsigned");
            }
            return pay;
        });
        // The subjects of a category (the member's own when none is named).
        s.route("Shop/dapei", args -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : subjects(s, args)) {
                list.add(Store.pick(c, "classId", "name"));
            }
            int count = args.get("count") == null ? list.size() : ((Number) args.get("count")).intValue();
            int from = args.get("page") == null ? 0 : (((Number) args.get("page")).intValue() - 1) * count;
            return list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()));
        });
        // The shop items of the chosen subjects (shopId: their class ids), else of all the category's.
        s.route("Shop/produce", args -> {
            List<String> classIds = ids(args.get("shopId"));
            if (classIds.isEmpty()) {
                for (Map<String, Object> c : subjects(s, args)) {
                    classIds.add(Store.text(c.get("classId")));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : s.store.table("shop")) {
                if (classIds.contains(Store.text(item.get("classId")))) {
                    list.add(item);
                }
            }
            return list;
        });
    }

    /** The ids of a comma-joined list ("12,15"); none for an empty value. */
    static List<String> ids(Object value) {
        String text = Store.text(value);
        return text == null || text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }

    static List<Map<String, Object>> subjects(StubServer s, Map<String, Object> args) {
        Object assortId = args.get("assortId");
        if (assortId == null || Store.same(assortId, 0)) {
            assortId = MemberRoutes.member(s, args).get("assortId");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.store.where("classes", "assortId", assortId)) {
            if (Store.same(c.get("parentId"), 0)) {
                list.add(c);
            }
        }
        return list;
    }
}
