/*
 * JUnit 4 tests of the in-memory service. Each test method runs on a new test instance, so the
 * service field starts empty every time. The tests cover rejected input, category range and
 * all-row dealing, product paging, search sorting and paging, and recommend ordering. Rows are
 * built with the Example helpers.
 */
package com.qg.saas.data.service;

import com.qg.saas.data.dto.req.RecommendReq;
import com.qg.saas.data.dto.req.SearchReq;
import com.qg.saas.data.dto.req.UserBehaviorDataReq;
import com.qg.saas.data.dto.resp.RecommendInfoResp;
import com.qg.saas.data.dto.resp.SearchInfoResp;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static com.qg.saas.data.Example.product;
import static com.qg.saas.data.Example.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BigDataRpcServiceImplTest {

    private final BigDataRpcServiceImpl service = new BigDataRpcServiceImpl();

    @Test
    public void emptyPushAndPushWithNoEventFail() {
        // Pushing with no rows fails, and so does a behavior request with all three events null.
        assertFalse(service.pushHisData(push("product")).isSuccess());
        assertFalse(service.pushUserBehaviorData(new UserBehaviorDataReq()).isSuccess());
    }

    @Test
    public void categoriesAreDealtByInclusiveRangeOrAll() {
        service.pushHisData(push("category", Collections.singletonMap("id", 2)));
        // The range is inclusive, so id 2 is dealt by (2, 2), while (3, 4) selects nothing.
        assertTrue(service.dealWithCategoryHisData(2, 2).getData());
        assertFalse(service.dealWithCategoryHisData(3, 4).getData());
        // Before any delivery category is pushed, dealing finds no rows and reports false.
        assertFalse(service.dealWithDeliveryCategoryHisData().getData());
        service.pushHisData(push("deliveryCategory", Collections.singletonMap("id", 1)));
        assertTrue(service.dealWithDeliveryCategoryHisData().getData());
    }

    @Test
    public void productsBecomeSearchablePageByPage() {
        // 101 products with the same name let the test check that a page holds 100 rows.
        for (long id = 1; id <= 101; id++) {
            service.pushHisData(push("product", product(id, "apple", 1, 1)));
        }
        // Nothing is dealt yet, so search finds nothing. The page size of 1 does not limit the
        // total.
        assertEquals(0L, (long) search(0, 1, 1).getTotal());
        assertTrue(service.dealWithProductHisData(1L).getData());
        assertEquals(100L, (long) search(0, 1, 1).getTotal());
        // Page 2 holds only id 101, and page 3 is empty, so it reports false.
        assertTrue(service.dealWithProductHisData(2L).getData());
        assertFalse(service.dealWithProductHisData(3L).getData());
    }

    @Test
    public void searchSortsAndPages() {
        dealFourProducts();
        // Sales 30, 20 and 10 give [2, 3, 1]. Prices 1, 2 and 3.5 give [3, 1, 2]. Pear never
        // matches "apple".
        assertEquals(Arrays.asList(2L, 3L, 1L), ids(search(1, 1, 9).getProductList()));
        assertEquals(Arrays.asList(3L, 1L, 2L), ids(search(2, 1, 9).getProductList()));
        // Sort type 0 keeps id order [1, 2, 3]. Page 2 of size 2 skips two, leaving [3], while the
        // total stays 3.
        SearchInfoResp page = search(0, 2, 2);
        assertEquals(Arrays.asList(3L), ids(page.getProductList()));
        assertEquals(3L, (long) page.getTotal());
        assertEquals("s", page.getSearchId());
    }

    @Test
    public void recommendPutsUserItemsFirstWithinPageSize() {
        dealFourProducts();
        UserBehaviorDataReq behavior = new UserBehaviorDataReq();
        behavior.setCartEventInfo(new UserBehaviorDataReq.CartEventInfo());
        behavior.getCartEventInfo().setUserUuid("7");
        behavior.getCartEventInfo().setItemId("1");
        assertTrue(service.pushUserBehaviorData(behavior).getData());
        RecommendReq req = new RecommendReq();
        req.setUserUuid(7L);
        req.setPageSize(2);
        // Item 1 leads with one cart event, and pear follows with the highest sales, 99.
        assertEquals(Arrays.asList(1L, 4L), ids(service.recommend(req).getData()));
    }

    private void dealFourProducts() {
        // Prices mix Integer and String values to exercise both parse paths.
        service.pushHisData(push("product", product(1, "apple a", 2, 10), product(2, "apple b", "3.5", 30),
                product(3, "apple c", 1, 20), product(4, "pear", 0, 99)));
        service.dealWithProductHisData(1L);
    }

    private SearchInfoResp search(int sortType, int pageNo, int pageSize) {
        SearchReq req = new SearchReq();
        // The search id is only echoed back in the response.
        req.setSearchId("s");
        req.setSearchContent("apple");
        req.setSortType(sortType);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        return service.search(req).getData();
    }

    private static List<Long> ids(List<RecommendInfoResp> products) {
        return products.stream().map(RecommendInfoResp::getProductId).collect(Collectors.toList());
    }
}
