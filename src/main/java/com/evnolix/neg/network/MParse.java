package com.evnolix.neg.network;

import com.alibaba.fastjson.JSON;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.listener.MCallback;
import com.evnolix.neg.util.LogUtil;

/**
 * 服务器响应数据解析类
 */
public class MParse {

    /**
     * 将响应数据解析为HttpResultBean并回调
     */
    public static void parse(int mHttpType, String result, MCallback oc) {
        // A parse failure, including a null bean from empty input, reaches the caller as
        // RSPTYPE_FAIL; an exception thrown by the callback itself is only logged.
        HttpResultBean httpBean = null;
        try {
            httpBean = JSON.parseObject(result, HttpResultBean.class);
            httpBean.setReqType(mHttpType);
            oc.mCallback(MCallback.RSPTYPE_SUCCESS, mHttpType, httpBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析服务器响应数据出错");
            if (httpBean == null) {
                oc.mCallback(MCallback.RSPTYPE_FAIL, mHttpType, null);
            }
        }
    }
}
