package com.qg.saas.data.dto.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 面向用户的搜索封装
 */
@Data
public class SearchReq implements Serializable {

    /**
     * 渠道
     */
    private Integer    channel;

    /**
     * 设备id
     */
    private String     deviceId;

    /**
     * app版本
     */
    private String appVersion;

    /**
     * 用户ip
     */
    private String     ip;

    /**
     * 发起搜索页来源(首页,分类搜索等)
     */
    private String     parentPageType;

    /**
     * 终端类型 如pc小程序
     */
    private String terminal;

    /**
     * 三方系统类型
     */
    private Integer terminalType;

    //经纬度

    /**
     * 自提点经纬度
     */
    private Long[]     pickselfLonLat;

    /**
     * 用户经纬度
     */
    private Long[]     userLonLat;

    /**
     * 自提点id
     */
    private Long       pickselfId;

    /**
     * 省id
     */
    private Integer    provinceId;

    /**
     * 市id
     */
    private Integer       cityId;



    /**
     * 区县id
     */
    private Integer countyId;

    /**
     * 商品类型
     */
    private Integer       skuType;

    /**
     * 配送方式
     */
    private Integer       shippingMethod;

    /**
     * 页号
     */
    private Integer       pageNo;

    /**
     * 页大小
     */
    private Integer       pageSize;

    /**
     * 查询的关键词
     */
    private String        searchContent;

    /**
     * 搜索结果排序
     */
    private Integer       sortType;

    /**
     * 用户id
     */
    private String       userUuid;

    /**
     * 搜索请求id
     */
    private String       searchId;

    /**
     * 对应主站的open_area_id
     */
    private Long openAreaId;


}
