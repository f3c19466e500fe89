/*
 * Generic envelope for an interface response: a status, a message and a payload of type T, each
 * set and read through plain accessors with no checks, so any of them can be null.
 */
package com.example.librarycore.okface.result;

/**
 * 接口返回的统一结构：status 为 "0" 表示成功，msg 是提示信息，data 是数据
 */
public class Result<T> {

    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
