/*
 * Runs a blocking GET on a new thread through the shared MRequest client and reports to a Handler,
 * so the result arrives on that handler's thread. The url first passes through MRequest.serverUrl,
 * and reqType is copied into the result bean so one handler can tell several requests apart.
 */
package com.evnolix.neg.network;

import android.os.Handler;
import android.os.Message;

import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.util.LogUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 第三方接口的 GET 请求：在线程中请求，结果发给 handler；
 * what 200 成功（obj 为带原始响应的 HttpResultBean），500 接口异常，501 查询失败
 */
public class HttpRequestThread {

    public static void doGet(final String url, final int reqType, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                // Starts as the 500 message so that any exception, a failed read included, still
                // sends a reply.
                Message msg = handler.obtainMessage(500);
                try {
                    Request request = new Request.Builder().url(MRequest.serverUrl(url)).build();
                    Response response = MRequest.getInstance().getClient().newCall(request).execute();
                    // The body is read before the status check, so a non-200 body is consumed but
                    // not passed on.
                    String text = response.body().string();
                    if (response.code() == 200) {
                        HttpResultBean bean = new HttpResultBean();
                        bean.setBody(text);
                        bean.setReqType(reqType);
                        msg = handler.obtainMessage(200, bean);
                    } else {
                        msg = handler.obtainMessage(501);
                    }
                } catch (Exception e) {
                    LogUtil.e("查询接口异常：" + e);
                }
                handler.sendMessage(msg);
            }
        }.start();
    }
}
