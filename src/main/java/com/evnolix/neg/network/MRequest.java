/*
 * Singleton around one OkHttp client used for all app requests. An interceptor adds the stored
 * cookies to each outgoing request and records any Set-Cookie from each response, so a session
 * started by one call carries over to the next. doGet and doPost build requests and hand them to
 * send, which queues them asynchronously and routes the outcome to an MCallback: transport errors
 * become timeout or disconnect codes, non-200 statuses become a fail code, and 200 bodies go to
 * MParse.parse with the request type.
 */
package com.evnolix.neg.network;

import com.evnolix.neg.listener.MCallback;
import com.evnolix.neg.util.LogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求：OkHttp 异步发送，响应交 MParse 解析后回调；
 * 会话 cookie 对所有域名共用一份
 */
public class MRequest {

    /**
     * Content type for doPost bodies, which must already be form-encoded text such as a=1&b=2.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static MRequest ins;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Cookie name to value. Insertion order is kept, so the Cookie header lists names in the order
     * first seen, and a repeated name replaces its value in place.
     */
    private final Map<String, String> cookies = new LinkedHashMap<String, String>();

    private MRequest() {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        // Every call on this client passes here, including those made by HttpRequestThread,
        // ApkDownload and PhotoUtil through getClient.
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String cookie = getCookie();
                // With no cookies yet, the request goes out unchanged rather than with an empty
                // Cookie header.
                if (cookie.length() > 0) {
                    request = request.newBuilder().header("Cookie", cookie).build();
                }
                Response response = chain.proceed(request);
                saveCookies(response);
                return response;
            }
        });
    }

    /**
     * Synchronized so two threads asking at once cannot build two clients with separate cookie
     * stores.
     */
    public static synchronized MRequest getInstance() {
        if (ins == null) {
            ins = new MRequest();
        }
        return ins;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 系统属性 neg.server 设置时（如 http://127.0.0.1:8765），把 URL 的路径和参数发往该地址
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("neg.server");
        int host = url.indexOf("://");
        if (server == null || server.length() == 0 || host < 0) {
            return url;
        }
        // Example: with neg.server set, a URL whose path and query are /api/x?y=1 goes to that
        // server plus /api/x?y=1, and a URL with nothing after the host goes to the server plus /.
        int path = url.indexOf('/', host + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    public void doGet(String url, int reqType, MCallback mc, boolean flag) {
        LogUtil.d("GET " + url);
        send(new Request.Builder().url(serverUrl(url)).build(), reqType, mc);
    }

    public void doPost(String url, String body, int reqType, MCallback mc) {
        LogUtil.d("POST " + url);
        send(new Request.Builder().url(serverUrl(url)).post(RequestBody.create(FORM, body)).build(), reqType, mc);
    }

    private void send(Request request, final int reqType, final MCallback mc) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.e("请求失败：" + e);
                // A SocketTimeoutException maps to the timeout code; every other IO failure is
                // reported as a disconnect, with null data.
                mc.mCallback(e instanceof SocketTimeoutException ? MCallback.RSPTYPE_TIMEOUT
                        : MCallback.RSPTYPE_NET_DISCONNECT, reqType, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Runs on OkHttp's worker thread, so MParse and the callback also run there, not
                // on the main thread.
                String text = response.body().string();
                if (response.code() == 200) {
                    MParse.parse(reqType, text, mc);
                } else {
                    LogUtil.e("服务器错误：" + response.code());
                    mc.mCallback(MCallback.RSPTYPE_FAIL, reqType, null);
                }
            }
        });
    }

    private synchronized String getCookie() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            // Pairs are joined as name=value with "; " between, for example a=1; b=2.
            sb.append(sb.length() > 0 ? "; " : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private synchronized void saveCookies(Response response) {
        for (String header : response.headers("Set-Cookie")) {
            // Only the part before the first ';' is kept, so attributes such as Path or Expires
            // are dropped.
            String pair = header.split(";")[0];
            int eq = pair.indexOf('=');
            // eq > 0 skips headers with no '=' or an empty name; an empty value is still stored.
            if (eq > 0) {
                cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }
}
