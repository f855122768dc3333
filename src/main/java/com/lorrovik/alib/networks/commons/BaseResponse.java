package com.lorrovik.alib.networks.commons;

/**
 * The server's answer: code "1" success, "0" business failure; "-1" is made here for a transport
 * or parse failure. Subclasses give data its type.
 */
public class BaseResponse {
    private String code;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
