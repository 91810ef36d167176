/*
 * Result wraps one call's outcome: success carries data with the success flag set, and fail
 * carries only a message.
 */
package com.qg.saas.data.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 接口统一返回结果
 */
@Data
public class Result<T> implements Serializable {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 失败信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setSuccess(true);
        result.setData(data);
        return result;
    }

    /**
     * success is never set here, so it keeps the boolean default false, and data stays null.
     */
    public static <T> Result<T> fail(String msg) {
        Result<T> result = new Result<>();
        result.setMsg(msg);
        return result;
    }
}
