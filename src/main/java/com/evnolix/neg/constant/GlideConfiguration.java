/*
 * Configures Glide for the app. applyOptions decodes bitmaps as ARGB_8888, sets the memory cache
 * to one sixth of the heap limit with a 50 MB cap, and sets a 30 MB disk cache in internal cache
 * storage. registerComponents sends GlideUrl loads through an OkHttp client whose interceptor
 * rewrites each URL with MRequest.serverUrl.
 */
package com.evnolix.neg.constant;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.evnolix.neg.network.MRequest;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

public class GlideConfiguration extends OkHttpGlideModule {

    private static final int MEMORY_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private static final int DISK_CACHE_MAX_SIZE = 30 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置内存缓存大小
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // A 256 MB heap limit gives 268435456 / 6 = 44739242 bytes, which is under the cap. A 512
        // MB limit gives about 85 MB, which is cut to 50 MB.
        int memoryCacheSize = maxMemory / 6;
        if (memoryCacheSize > MEMORY_CACHE_MAX_SIZE) {
            memoryCacheSize = MEMORY_CACHE_MAX_SIZE;
        }
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888).
                setMemoryCache(new LruResourceCache(memoryCacheSize));
        // 设置硬盘缓存大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_MAX_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        super.registerComponents(context, glide);
        // 设置 neg.server 时，图片与请求一样发往该地址（MRequest.serverUrl）
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // newBuilder keeps the original method and headers, so only the URL changes before
                // the request proceeds.
                return chain.proceed(request.newBuilder().url(MRequest.serverUrl(request.urlString())).build());
            }
        });
        // Registering after super replaces its default loader for this model and data type pair.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
