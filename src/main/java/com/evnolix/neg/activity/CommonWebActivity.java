/*
 * Shows a web page whose address arrives in the COMMONWEB_URL intent extra. init configures the
 * WebView, registers the AndroidJSObject bridge, opens a progress dialog and loads the page. The
 * view client closes the dialog when a page finishes and routes every tapped link either to a new
 * instance of this activity or to an outside app. The chrome client copies each page title into
 * the title bar.
 */
package com.evnolix.neg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有url跳转后展示的activity
 */
public class CommonWebActivity extends BaseActivity {

	/**
	 * Extra key that callers set to the URL this screen opens.
	 */
	public static final String COMMONWEB_URL = "COMMONWEB_URL";

	@Bind(R.id.webview_wv)
	WebView webviewWv;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.back)
	ImageView back;

	String mUrls;

	AndroidJSObject mAndroidJSObject;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {

	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_common_web);
		ButterKnife.bind(this);
		back.setOnClickListener(this);
		Intent mIntent = getIntent();
		if (mIntent != null) {
			// mUrls stays null when the intent carries no such extra.
			mUrls = mIntent.getStringExtra(COMMONWEB_URL);
		}
		WebSettings settings = webviewWv.getSettings();
		settings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则需要设置成true，否则javascript无法执行(页面交互功能)
		settings.setLoadsImagesAutomatically(true);//自动加载图片
		settings.setUseWideViewPort(true);//支持viewport
		settings.setLoadWithOverviewMode(false);//不缩放至屏幕的大小
		settings.setSupportMultipleWindows(true);//支持多窗口
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
		webviewWv.setLongClickable(false);
		webviewWv.setScrollbarFadingEnabled(true);
		webviewWv.setDrawingCacheEnabled(true);
		webviewWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webviewWv.setWebViewClient(mWebViewClient);
		webviewWv.setWebChromeClient(mWebChromeClient);
		mAndroidJSObject = new AndroidJSObject(this);
		webviewWv.addJavascriptInterface(mAndroidJSObject, "WebJavascript");
		// The dialog opened here is closed in onPageFinished.
		showProgressDialog("");
		webviewWv.loadUrl(mUrls);
	}

	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogUtil.i("load url>>>>>>>>>>" + url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			dismissProgress();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				if (url.startsWith("http") && !url.endsWith(".apk") && !url.contains(".apk?")) {
					UIHelper.gotoCommonWebActivity(CommonWebActivity.this, url);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning true stops the WebView from loading the link itself, since both branches
			// hand it elsewhere.
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
			// Any certificate error cancels that load, so the page is not shown.
			handler.cancel();
		}
	};


	WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The qualified name is needed because the title parameter shadows the field.
			CommonWebActivity.this.title.setText(title);
		}
	};

	/**
	 * Returns a map holding the app's versionCode as a string under "version". If the package
	 * lookup throws, the map comes back empty.
	 */
	public Map<String, String> setHttpHeader() {
		Map<String, String> headerMap = new HashMap<String, String>();
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			headerMap.put("version", packageInfo.versionCode + "");
		} catch (Exception e) {
		}
		return headerMap;
	}

	@Override
	public void click(View v) {
		// Only the back view, whose listener init registers, is handled.
		switch (v.getId()) {
			case R.id.back:
				actZoomOut();
				break;
			default:
				break;
		}
	}

	@Override
	public void clearData() {

	}

}
