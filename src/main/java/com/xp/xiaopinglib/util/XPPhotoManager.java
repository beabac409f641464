/*
 * Loads an image address into the view through Glide, with the request tied to the given context.
 */
package com.xp.xiaopinglib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class XPPhotoManager {

	/**
	 * 加载完整地址的网络图片
	 */
	public static void loadImage(ImageView imageView, String url, Context context) {
		Glide.with(context).load(url).into(imageView);
	}
}
