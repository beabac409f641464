/*
 * Uploads a mix of local and already-hosted images and reports one '|'-joined path string on the
 * main thread; it also maps gallery Uris to file paths and loads hosted images with Glide.
 * uploadPhoto first splits the paths: hosted URLs are cut to their path part, local files become
 * multipart parts, and their indexes are remembered. If nothing is local the joined result is
 * returned with no network call; otherwise one POST goes out and the server's '|'-separated reply
 * is slotted back into the remembered indexes. Every result passes through onUploaded.
 */
package com.evnolix.neg.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequest;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * 图片工具：上传图片、取相册图片路径、加载服务器图片
 */
public class PhotoUtil {

	/**
	 * 上传结果回调：成功为以 "|" 连接的图片相对路径，失败为 null
	 */
	public interface PhotoUploadListener {
		void setMpath(String path);
	}

	/**
	 * 上传本地图片（multipart，每张一个文件段）；已在服务器上的图片（http://域名/相对路径）不再上传，只取相对路径。
	 * 在主线程回调，路径顺序与 paths 一致
	 */
	public static void uploadPhoto(final Activity act, ArrayList<String> paths, final PhotoUploadListener listener) {
		// One slot per input path, filled now for hosted images or after the upload for local
		// ones, which keeps the output in input order.
		final String[] rels = new String[paths.size()];
		// Indexes of local files in the order their parts were added; the reply's n-th path goes
		// to the n-th index here.
		final ArrayList<Integer> locals = new ArrayList<Integer>();
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (int i = 0; i < paths.size(); i++) {
			String path = paths.get(i);
			int host = path.indexOf("://");
			if (host >= 0) {
				int rel = path.indexOf('/', host + 3);
				// For example, a URL whose path is /img/a.jpg gives /img/a.jpg, and a URL with
				// nothing after the host gives "".
				rels[i] = rel < 0 ? "" : path.substring(rel);
			} else {
				File file = new File(path);
				// The type is guessed from the file name, with image/jpeg used when it is unknown.
				String type = URLConnection.guessContentTypeFromName(file.getName());
				builder.addFormDataPart("file", file.getName(),
						RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), file));
				locals.add(i);
			}
		}
		// No request is sent when every path is already hosted; an empty list gives "" and counts
		// as success.
		if (locals.isEmpty()) {
			onUploaded(act, listener, join(rels));
			return;
		}
		Request request = new Request.Builder().url(MRequest.serverUrl(MConstants.M_URL.PHOTO_UPLOAD))
				.post(builder.build()).build();
		MRequest.getInstance().getClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtil.e("图片上传失败：" + e);
				onUploaded(act, listener, null);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				String text = response.body().string();
				String mpath = null;
				try {
					HttpResultBean bean = JSON.parseObject(text, HttpResultBean.class);
					// Success needs both the HTTP status and the result field of the parsed reply
					// to be 200.
					if (response.code() == 200 && bean.getResult() == 200 && bean.getBody() != null) {
						String[] uploaded = bean.getBody().split("\\|");
						// A count mismatch leaves mpath null and is treated as failure, for
						// example three local files but a reply of a|b.
						if (uploaded.length == locals.size()) {
							for (int i = 0; i < uploaded.length; i++) {
								// Example: a hosted image with path /x.jpg followed by local
								// /sdcard/a.jpg, with reply /up/1.jpg, gives /x.jpg|/up/1.jpg.
								rels[locals.get(i)] = uploaded[i];
							}
							mpath = join(rels);
						}
					}
				} catch (Exception e) {
					LogUtil.e("图片上传响应解析出错：" + e);
				}
				if (mpath == null) {
					LogUtil.e("图片上传失败：" + text);
				}
				onUploaded(act, listener, mpath);
			}
		});
	}

	private static String join(String[] rels) {
		StringBuilder sb = new StringBuilder();
		for (String rel : rels) {
			// The separator depends on the text built so far, so an empty first slot adds no
			// separator: ["", "/b"] joins to /b.
			sb.append(sb.length() > 0 ? "|" : "").append(rel);
		}
		return sb.toString();
	}

	/**
	 * 回到主线程回调；失败时先关掉进度框并提示
	 */
	private static void onUploaded(final Activity act, final PhotoUploadListener listener, final String mpath) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mpath == null) {
					// Progress dismissal applies only to a BaseActivity; other activities just get
					// the toast.
					if (act instanceof BaseActivity) {
						((BaseActivity) act).dismissProgress();
					}
					Toast.makeText(act, "图片上传失败", Toast.LENGTH_SHORT).show();
				}
				// Called on success and on failure alike, so the listener must handle null.
				listener.setMpath(mpath);
			}
		});
	}

	/**
	 * 相册返回的 Uri 转为文件路径（content:// 查 MediaStore，file:// 直接取）；取不到为 null
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// file Uris give their path directly, without a query.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				// Only the first row is read; an empty cursor gives null, and a missing DATA
				// column throws and also ends in null.
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} catch (Exception e) {
				LogUtil.e("读取图片路径出错：" + e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return null;
	}

	/**
	 * 加载服务器图片（相对路径）
	 */
	public static void setImage(String relPath, Context context, ImageView imageView) {
		// relPath is appended straight to MConstants.M_URL.PHOTO with no separator added.
		Glide.with(context).load(MConstants.M_URL.PHOTO + relPath).into(imageView);
	}
}
