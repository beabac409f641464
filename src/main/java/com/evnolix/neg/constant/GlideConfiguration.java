package com.evnolix.neg.constant;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp.OkHttpGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class GlideConfiguration extends OkHttpGlideModule {

    private static final int MEMORY_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private static final int DISK_CACHE_MAX_SIZE = 30 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置内存缓存大小
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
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
    }
}
