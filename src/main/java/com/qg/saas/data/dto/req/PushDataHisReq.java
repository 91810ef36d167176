package com.qg.saas.data.dto.req;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 推送历史数据入参
 */
@Data
public class PushDataHisReq implements Serializable {

    /**
     * 数据类型(category, deliveryCategory, product)
     */
    private String dataType;

    /**
     * 历史数据行
     */
    private List<Map<String, Object>> dataList;
}
