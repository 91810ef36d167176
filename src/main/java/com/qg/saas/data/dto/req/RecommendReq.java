/*
 * Holds the user, device, location and paging inputs for a home-page recommendation request;
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and Serializable lets it
 * cross process boundaries.
 */
package com.qg.saas.data.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 首页推荐-推荐引擎入参
 */
@Data
public class RecommendReq implements Serializable {

    /**
     * 用户id
     */
    private Long userUuid;

    /**
     * 默认自提点
     */
    private Long pickselfId;

    /**
     * 设备id
     */
    private String deviceId=null;

    /**
     * 终端 (PC/小程序)
     */
    private String terminal;
    /**
     * 用户 经度
     */
    private String userLong;

    /**
     * 用户 纬度
     */
    private String userLat;

    /**
     * app版本
     */
    private String version;

    /**
     * 页面头部数量
     */
    private Integer pageSize;

    /**
     * 前端用户ip
     */
    private String Ip;

    /**
     * 目标市
     */
    private Long openAreaId;

    /**
     * Nothing here limits the values, so any string or null is accepted.
     */
    private String pageType;
}
