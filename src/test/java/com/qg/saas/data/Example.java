/*
 * Runs all seven service calls once on a fresh in-memory instance and prints each Result. It
 * pushes product, category and delivery category rows, deals all three, records a click, then
 * searches and asks for recommendations. The push and product helpers are also used by the tests.
 */
package com.qg.saas.data;

import com.qg.saas.data.api.IBigDataRpcService;
import com.qg.saas.data.dto.req.PushDataHisReq;
import com.qg.saas.data.dto.req.RecommendReq;
import com.qg.saas.data.dto.req.SearchReq;
import com.qg.saas.data.dto.req.UserBehaviorDataReq;
import com.qg.saas.data.service.BigDataRpcServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 示例: 依次调用七个接口
 */
public class Example {

    public static void main(String[] args) {
        IBigDataRpcService service = new BigDataRpcServiceImpl();
        System.out.println(service.pushHisData(
                push("product", product(1, "apple", "6.5", 30), product(2, "pear", 4, 80))));
        System.out.println(service.pushHisData(push("category", Collections.singletonMap("id", 7))));
        System.out.println(service.pushHisData(push("deliveryCategory", Collections.singletonMap("id", 1))));
        // Category id 7 lies inside 1..10, so this deal reports true.
        System.out.println(service.dealWithCategoryHisData(1, 10));
        System.out.println(service.dealWithDeliveryCategoryHisData());
        // This must run before search, because search reads only dealt products.
        System.out.println(service.dealWithProductHisData(1L));
        UserBehaviorDataReq behavior = new UserBehaviorDataReq();
        behavior.setClickEventInfo(new UserBehaviorDataReq.ClickEventInfo());
        // The user id "42" matches the Long 42 used in recommend after String.valueOf.
        behavior.getClickEventInfo().setUserUuid("42");
        behavior.getClickEventInfo().setItemId("1");
        System.out.println(service.pushUserBehaviorData(behavior));
        SearchReq search = new SearchReq();
        search.setSearchContent("apple");
        search.setPageNo(1);
        search.setPageSize(10);
        // The sort type is left null, so hits keep id order, and only product 1 contains "apple".
        System.out.println(service.search(search));
        RecommendReq recommend = new RecommendReq();
        recommend.setUserUuid(42L);
        recommend.setPageSize(2);
        // Product 1 comes first with one click, and pear follows, giving two products.
        System.out.println(service.recommend(recommend));
    }

    @SafeVarargs
    public static PushDataHisReq push(String dataType, Map<String, Object>... rows) {
        PushDataHisReq req = new PushDataHisReq();
        req.setDataType(dataType);
        req.setDataList(Arrays.asList(rows));
        return req;
    }

    public static Map<String, Object> product(long id, String fullName, Object price, long sales) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", id);
        row.put("fullName", fullName);
        row.put("price", price);
        row.put("sales", sales);
        return row;
    }
}
