package com.ixvafen.zhishou.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop and the member's cart (table cars: carId, memberId, shopId).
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
    }
}
