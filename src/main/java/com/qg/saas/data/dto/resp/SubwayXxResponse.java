/*
 * Serializable response bean for a line record, holding its ids, creator, modifier, timestamps and
 * delState value.
 */
package com.qg.saas.data.dto.resp;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SubwayXxResponse implements Serializable {
  /**
   * A fixed serialVersionUID keeps the serialized form compatible across recompiles.
   */
  private static final long serialVersionUID = 3688612454622799682L;
  private String lineName;

  private String creator;

  private String modifier;


  private Long id;

  private Long pfid;

  private LocalDateTime createDate;


  private LocalDateTime modifyDate;


  private Integer delState;

}
