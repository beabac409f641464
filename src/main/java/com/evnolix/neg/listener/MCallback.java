/*
 * Callback contract for network responses: an implementation receives a result code, the request
 * type and the parsed response bean.
 */
package com.evnolix.neg.listener;

import com.evnolix.neg.bean.HttpResultBean;

/**
 * 自定义网络请求回调接口；
 * 在具体业务页面实现接口并根据回调状态进行处理
 */
public interface MCallback {

    /**
     * 请求返回成功
     */
    int RSPTYPE_SUCCESS = 0;

    /**
     * 请求失败
     */
    int RSPTYPE_FAIL = -1;

    /**
     * 请求返回错误
     */
    int RSPTYPE_ERROR_CODE = 2;

    /**
     * 网络连接失败
     */
    int RSPTYPE_NET_DISCONNECT = 3;

    /**
     * 请求超时
     */
    int RSPTYPE_TIMEOUT = -2;

    /**
     * 请求结束，隐藏进度条
     */
    int RSPTYPE_HIDE_PROGRESSBAR = 4;

    /**
     * 请求结束，完全结束本次请求
     */
    int RSPTYPE_FINISH_REQUEST = 5;

    /**
     * MParse sends RSPTYPE_SUCCESS with the parsed bean, or RSPTYPE_FAIL with a null bean when
     * parsing yields nothing.
     */
    void mCallback(int rspType, int reqType, HttpResultBean resultData);
}
