/*
 * Request body that carries up to three user-behaviour event payloads (click, cart, collect), each
 * as a nested value class. Lombok's @Data generates the accessors, equals, hashCode and toString
 * for the outer class and for each nested class.
 */
package com.qg.saas.data.dto.req;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserBehaviorDataReq implements Serializable {

    /**
     * Any of these three fields may be null; nothing here requires exactly one to be set.
     */
    private ClickEventInfo clickEventInfo;
    private CartEventInfo cartEventInfo;
    private CollectEventInfo collectEventInfo;

    /**
     * Only this event type carries channel, terminal and parentPageType.
     */
    @Data
    public static class ClickEventInfo implements Serializable {
        private String userUuid;
        private String deviceId;
        private String channel;
        private String terminal;
        private String parentPageType;
        private Integer province;
        private Integer city;
        private Integer county;
        private Integer openAreaId;
        private Integer mergeOrderPickselfId;
        private String userLonLat;
        private Long shopId;
        private String itemId;
        /**
         * Both times are plain Longs; no unit or format is fixed here.
         */
        private Long optTime;
        private Long dt;
    }

    /**
     * Same location and item fields as the click event, plus pageType and optType.
     */
    @Data
    public static class CartEventInfo implements Serializable {
        private String userUuid;
        private String deviceId;
        private Long shopId;
        private String itemId;
        private String pageType;
        private String optType;
        private Integer province;
        private Integer city;
        private Integer county;
        private Integer openAreaId;
        private Integer mergeOrderPickselfId;
        private String userLonLat;
        private Long optTime;
        private Long dt;
    }

    /**
     * Same fields as the cart event but without optType.
     */
    @Data
    public static class CollectEventInfo implements Serializable {
        private String userUuid;
        private String deviceId;
        private Long shopId;
        private String itemId;
        private String pageType;
        private Integer province;
        private Integer city;
        private Integer county;
        private Integer openAreaId;
        private Integer mergeOrderPickselfId;
        private String userLonLat;
        private Long optTime;
        private Long dt;
    }
}
