/*
 * Launches system activities that return an image: openPhonos asks an app that can open JPEG
 * content to pick one, and openCamera asks a camera app to write a capture to a fresh file under
 * external storage. Both results come back through the caller's onActivityResult, matched by
 * request_code.
 */
package com.evnolix.neg.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class AndroidOSUtils {

	public static void openPhonos(Activity activity, int request_code) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/jpeg");
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, request_code);
	}

	/**
	 * 打开照相机
	 * 
	 * @param activity
	 * @param request_code
	 * @return
	 */
	public static String openCamera(Activity activity, int request_code) {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		long l= System.currentTimeMillis()+(int)(Math.random()*100);
		// The caller must keep the returned path, because the camera writes the capture to that
		// file through EXTRA_OUTPUT.
		String photopath = FileUtils.getSDCardPath() + "/erge/image/temp/temp"+ l + ".jpg";
		Uri uri = Uri.fromFile(new File(photopath));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, request_code);

		return photopath;
	}

}
