/*
 * Holds one server reply: the int result code, a message, and the body kept as an unparsed String.
 * It also stores the request type in reqType.
 */
package com.evnolix.neg.bean;

/**
 * 服务器响应：{"result":int,"message":String,"body":…}；reqType 为请求类型
 */
public class HttpResultBean {

    private int result;

    private String message;

    /**
     * Stays a String, so whoever reads a structured body must parse it again.
     */
    private String body;

    private int reqType;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }
}
