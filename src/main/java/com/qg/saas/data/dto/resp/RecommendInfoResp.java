/*
 * Serializable response bean describing one recommended product with its price, sales, image,
 * promotion texts and offering platform; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.qg.saas.data.dto.resp;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class RecommendInfoResp implements Serializable {
   private Long productId;
   private String fullName;
   private String productType;
   //距离
   private Long distance;
   //平台的id
   private Long pfid;
   //价格
   private BigDecimal price;
   //销量
   private Long sales;
   //商品图片
   private String image;
   //促销文本
   private String[] promote;
   //平台名
   private String pfName;
   //平台logo
   private String pfLogo;
   //平台地址
   private String pfAddress;
   /**
    * The explicit no-argument constructor lets mappers create an empty bean and then fill it
    * through setters.
    */
   public RecommendInfoResp() {
   }
}
