/*
 * Keeps all data in memory. Pushed history rows are stored by type and id in hisData, and each
 * deal method copies a selected subset of one type into dealtData. search and recommend read only
 * the product rows in dealtData, so a product is found only after it has been both pushed and
 * dealt. Behavior events add to per-user, per-item counters, and recommend ranks products by those
 * counters.
 */
package com.qg.saas.data.service;

import com.qg.saas.data.api.IBigDataRpcService;
import com.qg.saas.data.dto.Result;
import com.qg.saas.data.dto.req.PushDataHisReq;
import com.qg.saas.data.dto.req.RecommendReq;
import com.qg.saas.data.dto.req.SearchReq;
import com.qg.saas.data.dto.req.UserBehaviorDataReq;
import com.qg.saas.data.dto.resp.RecommendInfoResp;
import com.qg.saas.data.dto.resp.SearchInfoResp;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 大数据请求整合接口的内存实现
 */
public class BigDataRpcServiceImpl implements IBigDataRpcService {

    /**
     * 每页处理的商品数
     */
    private static final int PRODUCT_PAGE_SIZE = 100;

    /**
     * 按销量从高到低
     */
    private static final Comparator<RecommendInfoResp> BY_SALES =
            Comparator.comparing(RecommendInfoResp::getSales).reversed();

    /**
     * 历史数据: 类型 -> id -> 行
     */
    private final Map<String, Map<Long, Map<String, Object>>> hisData = new HashMap<>();

    /**
     * 处理后的数据: 类型 -> id -> 行
     */
    private final Map<String, Map<Long, Map<String, Object>>> dealtData = new HashMap<>();

    /**
     * 用户行为次数: 用户id -> 商品id -> 次数
     */
    private final Map<String, Map<String, Integer>> behaviorCount = new HashMap<>();

    /**
     * Rows are keyed by their id, so pushing a repeated id replaces the earlier row. A row with no
     * id throws NullPointerException, and any rows put before it stay stored.
     */
    @Override
    public Result<Boolean> pushHisData(PushDataHisReq pushDataHisReq) {
        List<Map<String, Object>> dataList = pushDataHisReq.getDataList();
        if (dataList == null || dataList.isEmpty()) {
            return Result.fail("dataList is empty");
        }
        dataList.forEach(row -> rows(hisData, pushDataHisReq.getDataType()).put(id(row), row));
        return Result.success(true);
    }

    @Override
    public Result<SearchInfoResp> search(SearchReq searchReq) {
        // A null search text becomes "", which every full name contains, so all dealt products
        // match.
        String content = Objects.toString(searchReq.getSearchContent(), "");
        List<RecommendInfoResp> hits = products()
                .filter(product -> product.getFullName().contains(content))
                .collect(Collectors.toList());
        // Sort type 1 orders by sales, high to low, and 2 orders by price, low to high. Any other
        // value keeps ascending id order from the TreeMap. The sort is stable, so equal keys keep
        // their id order.
        if (Objects.equals(searchReq.getSortType(), 1)) {
            hits.sort(BY_SALES);
        } else if (Objects.equals(searchReq.getSortType(), 2)) {
            hits.sort(Comparator.comparing(RecommendInfoResp::getPrice));
        }
        SearchInfoResp resp = new SearchInfoResp();
        resp.setSearchId(searchReq.getSearchId());
        // The total counts every hit before paging. For example, 3 hits with page 2 and size 2
        // skip 2 and return one product. The 1L makes the offset long, and page 0 gives a negative
        // skip, which throws IllegalArgumentException.
        resp.setTotal((long) hits.size());
        resp.setProductList(hits.stream()
                .skip((searchReq.getPageNo() - 1L) * searchReq.getPageSize())
                .limit(searchReq.getPageSize())
                .collect(Collectors.toList()));
        return Result.success(resp);
    }

    @Override
    public Result<List<RecommendInfoResp>> recommend(RecommendReq recommendReq) {
        // Counters are keyed by the user id as a String, so a Long user id of 7 looks up "7". An
        // unknown user gets an empty map, which leaves the ranking to sales alone.
        Map<String, Integer> counts =
                behaviorCount.getOrDefault(String.valueOf(recommendReq.getUserUuid()), new HashMap<>());
        // Products the user acted on most come first, and ties fall back to sales, high to low.
        // For example, with item 1 at count 1 and sales 4:99, 2:30, 3:20, a page size of 2 gives
        // [1, 4].
        return Result.success(products()
                .sorted(Comparator.comparing((RecommendInfoResp product) ->
                        counts.getOrDefault(String.valueOf(product.getProductId()), 0))
                        .reversed().thenComparing(BY_SALES))
                .limit(recommendReq.getPageSize())
                .collect(Collectors.toList()));
    }

    @Override
    public Result<Boolean> pushUserBehaviorData(UserBehaviorDataReq req) {
        UserBehaviorDataReq.ClickEventInfo click = req.getClickEventInfo();
        UserBehaviorDataReq.CartEventInfo cart = req.getCartEventInfo();
        UserBehaviorDataReq.CollectEventInfo collect = req.getCollectEventInfo();
        // Each present event adds one, so a single request can add up to three. The request fails
        // only when all three events are null.
        if (click != null) {
            count(click.getUserUuid(), click.getItemId());
        }
        if (cart != null) {
            count(cart.getUserUuid(), cart.getItemId());
        }
        if (collect != null) {
            count(collect.getUserUuid(), collect.getItemId());
        }
        return click == null && cart == null && collect == null ? Result.fail("no event") : Result.success(true);
    }

    @Override
    public Result<Boolean> dealWithCategoryHisData(Integer startId, Integer endId) {
        // Both ends of the range are inclusive. A null bound throws when it is unboxed.
        return deal("category", rows -> rows.filter(row -> id(row) >= startId && id(row) <= endId));
    }

    @Override
    public Result<Boolean> dealWithDeliveryCategoryHisData() {
        return deal("deliveryCategory", rows -> rows);
    }

    @Override
    public Result<Boolean> dealWithProductHisData(Long pageNum) {
        // Pages hold 100 rows in ascending id order. With 101 rows, page 1 takes ids 1..100, page
        // 2 takes id 101, and page 3 selects nothing and returns false.
        return deal("product", rows -> rows.skip((pageNum - 1) * PRODUCT_PAGE_SIZE).limit(PRODUCT_PAGE_SIZE));
    }

    private Result<Boolean> deal(String dataType, UnaryOperator<Stream<Map<String, Object>>> select) {
        // The selection is collected first so that emptiness can be checked. The same row maps are
        // put into dealtData, and dealing again overwrites by id without duplicating rows.
        List<Map<String, Object>> selected =
                select.apply(rows(hisData, dataType).values().stream()).collect(Collectors.toList());
        selected.forEach(row -> rows(dealtData, dataType).put(id(row), row));
        return Result.success(!selected.isEmpty());
    }

    private static Map<Long, Map<String, Object>> rows(
            Map<String, Map<Long, Map<String, Object>>> store, String dataType) {
        // Each type's map is created on first access, even by a read. Because it is a TreeMap,
        // rows iterate in ascending id order, and the paging above relies on that order.
        return store.computeIfAbsent(dataType, key -> new TreeMap<>());
    }

    private static long id(Map<String, Object> row) {
        // Any Number is accepted. A non-number id throws ClassCastException.
        return ((Number) row.get("id")).longValue();
    }

    private Stream<RecommendInfoResp> products() {
        return rows(dealtData, "product").values().stream().map(row -> {
            RecommendInfoResp product = new RecommendInfoResp();
            product.setProductId(id(row));
            product.setFullName((String) row.get("fullName"));
            // Price goes through toString, so both an Integer 4 and a String "6.5" parse. A
            // missing price or sales value throws.
            product.setPrice(new BigDecimal(row.get("price").toString()));
            product.setSales(((Number) row.get("sales")).longValue());
            return product;
        });
    }

    private void count(String userUuid, String itemId) {
        // The first event for a user and item stores 1, and each later event adds 1.
        behaviorCount.computeIfAbsent(userUuid, key -> new HashMap<>()).merge(itemId, 1, Integer::sum);
    }
}
