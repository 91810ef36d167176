package com.qg.saas.data.api;

import com.qg.saas.data.dto.Result;
import com.qg.saas.data.dto.req.PushDataHisReq;
import com.qg.saas.data.dto.req.RecommendReq;
import com.qg.saas.data.dto.req.SearchReq;
import com.qg.saas.data.dto.req.UserBehaviorDataReq;
import com.qg.saas.data.dto.resp.RecommendInfoResp;
import com.qg.saas.data.dto.resp.SearchInfoResp;

import java.util.List;

/**
 * 大数据请求整合实现接口
 */
public interface IBigDataRpcService {

    /**
     * 推送历史数据数据
     *
     * @param pushDataHisReq
     * @return
     */
    Result<Boolean> pushHisData(PushDataHisReq pushDataHisReq);

    /**
     * 搜索接口
     *
     * @param searchReq
     * @return
     */
    Result<SearchInfoResp> search(SearchReq searchReq);

    /**
     * 推荐接口
     *
     * @param recommendReq
     * @return
     */
    Result<List<RecommendInfoResp>> recommend(RecommendReq recommendReq);

    /**
     * 推送用户浏览接口
     *
     * @param req
     * @return
     */
    Result<Boolean> pushUserBehaviorData(UserBehaviorDataReq req);

    /**
     * 处理类目的历史数据数据
     *
     * @param startId
     * @param endId
     * @return
     */
    Result<Boolean> dealWithCategoryHisData(Integer startId, Integer endId);

    /**
     * 处理配送类型类目的历史数据
     *
     * @return
     */
    Result<Boolean> dealWithDeliveryCategoryHisData();

    /**
     * 处理product的历史数据
     *
     * @param pageNum
     * @return
     */
    Result<Boolean> dealWithProductHisData(Long pageNum);

}
