package com.qg.saas.data.dto.resp;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果
 */
@Data
public class SearchInfoResp implements Serializable {

    /**
     * 搜索请求id
     */
    private String searchId;

    /**
     * 命中总数
     */
    private Long total;

    /**
     * 当前页的商品
     */
    private List<RecommendInfoResp> productList;
}
