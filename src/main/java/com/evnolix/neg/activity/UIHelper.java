/*
 * Static helpers that each build an explicit Intent for one screen, attach the extras that screen
 * reads under fixed string keys, and start it from the given Context. The keys are the contract
 * with the target activities, so a renamed key must also be renamed where it is read. Overloads of
 * one helper use the same keys and differ only in which extras they add; a receiver sees its
 * default for any extra that is left out. No helper adds FLAG_ACTIVITY_NEW_TASK, so callers
 * normally pass an Activity as the Context.
 */
package com.evnolix.neg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnolix.neg.CaiGouActivity;
import com.evnolix.neg.GongYingActivity;
import com.evnolix.neg.JieKuanActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.activity.licai.LicaiBidActivity;
import com.evnolix.neg.activity.licai.LicaiInfoActivity;
import com.evnolix.neg.activity.me.MyJiekuanProductActivity;
import com.evnolix.neg.activity.me.MyOfferDetailActivity;
import com.evnolix.neg.activity.me.RepaymentSuccessActivity;
import com.evnolix.neg.activity.pay.ForGetPayPassActivity;
import com.evnolix.neg.activity.pay.SetingPayPasswordActivity;
import com.evnolix.neg.activity.pay.SubmitWithdrawCashActivity;
import com.evnolix.neg.activity.pay.WithdrawCashSuccessActivity;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.JieKuanInfoBean;
import com.evnolix.neg.bean.LicaiBean;

import java.util.ArrayList;

/**
 * 页面管理类
 */
public class UIHelper {

	/**
	 * 供应大厅
	 * @param context
	 */
	public static void gotoGongYingActivity ( Context context) {
		Intent intent = new Intent(context, GongYingActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 供应信息
	 * @param context
	 * @param gongYingBean
	 */
	public static void gotoGongYingInfoActivity ( Context context, GongYingBean gongYingBean) {
		Intent intent = new Intent(context, GongYingInfoActivity.class);
		// Intent.putExtra only accepts Serializable or Parcelable objects, so GongYingBean must be
		// one of these for this to compile; the same applies to every bean extra in this class.
		intent.putExtra("data", gongYingBean);
		context.startActivity(intent);
	}


	/**
	 * 出价详情
	 * @param context
	 * @param demandId
	 */
	public static void gotoOfferDetailActivity(Context context, String demandId) {
		Intent intent = new Intent(context, MyOfferDetailActivity.class);
		// The receiving screen reads the demand id as a String under this exact key.
		intent.putExtra("EXTRA_DEMANDID", demandId);
		context.startActivity(intent);
	}

	/**
	 * 融资大厅
	 * @param context
	 */
	public static void gotoJieKuanActivity (Context context) {
		Intent intent = new Intent(context, JieKuanActivity.class);
		// The status string selects the screen's mode. "jiekuan" is the plain list; the overload
		// below sends "cutdown" together with a bean.
		intent.putExtra("EXTRA_JIEKUAN_STATUS", "jiekuan");
		context.startActivity(intent);
	}


	/**
	 * 融资大厅(倒计时的状态)
	 * @param context
	 */
	public static void gotoJieKuanActivity (Context context, JieKuanInfoBean info) {
		Intent intent = new Intent(context, JieKuanActivity.class);
		intent.putExtra("EXTRA_JIEKUAN_STATUS", "cutdown");
		// Only the countdown mode carries EXTRA_JIEKUAN_BEAN; in "jiekuan" mode the receiver gets
		// no bean.
		intent.putExtra("EXTRA_JIEKUAN_BEAN", info);
		context.startActivity(intent);
	}


	/**
	 * 采购大厅
	 * @param context
	 */
	public static void gotoCaiGouActivity (Context context) {
		Intent intent = new Intent(context, CaiGouActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 通用webView
	 * @param urls
	 */
	public static void gotoCommonWebActivity (Context context, String urls) {
		Intent intent = new Intent(context, CommonWebActivity.class);
		// Generic web screen; MoreFragment uses it for its help, company and feedback pages by
		// passing the page address here.
		intent.putExtra("COMMONWEB_URL", urls);
		context.startActivity(intent);
	}

	/**
	 * 提交提现
	 * @param money
	 */
	public static void gotoSubmitWithdrawCashActivity (Context context, String money, BankInfoBean bankInfo) {
		Intent intent = new Intent(context, SubmitWithdrawCashActivity.class);
		intent.putExtra("EXTRA_MONEY", money);
		// The submit and success screens read the same two keys, so both get the amount as a
		// String plus the bank bean.
		intent.putExtra("EXTRA_BANK_INFO", bankInfo);
		context.startActivity(intent);
	}

	/**
	 * 提现成功
	 * @param money
	 */
	public static void gotoWithdrawCashSuccessActivity (Context context, String money, BankInfoBean bankInfo) {
		Intent intent = new Intent(context, WithdrawCashSuccessActivity.class);
		intent.putExtra("EXTRA_MONEY", money);
		intent.putExtra("EXTRA_BANK_INFO", bankInfo);
		context.startActivity(intent);
	}

	/**
	 * 登录
	 */
	public static void gotoLoginActivity(Context context) {
		Intent intent = new Intent(context,LoginActivity.class);

		// An Activity starts login with request code 0, so its onActivityResult gets the result.
		// Any other Context starts it without a result callback.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent,  0);
		} else {
			context.startActivity(intent);
		}
	}


	/**
	 * 忘记支付密码
	 */
	public static void gotoForgetPayPasswordActivity(Context context) {
		Intent intent = new Intent(context, ForGetPayPassActivity.class);
		context.startActivity(intent);
	}


	/**
	 * 设置支付密码
	 */
	public static void gotoSettingPayPasswordActivity(Context context) {
		Intent intent = new Intent(context, SetingPayPasswordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 理财投标页面
	 */
	public static void gotoLicaiBidActivity(Context context, LicaiBean licaiInfo) {
		Intent intent = new Intent(context, LicaiBidActivity.class);
		intent.putExtra("EXTRA_LICAI_INFO", licaiInfo);
		context.startActivity(intent);
	}

	/**
	 * 理财详情页面
	 */
	public static void gotoLicaiInfoActivity(Context context, int projectId) {
		Intent intent = new Intent(context, LicaiInfoActivity.class);
		// projectId is an int extra. The two overloads below add either status or showButton on
		// top of the same key, never both.
		intent.putExtra("projectId", projectId);
		context.startActivity(intent);
	}

	/**
	 * 理财详情页面
	 */
	public static void gotoLicaiInfoActivity(Context context, int projectId, int status) {
		Intent intent = new Intent(context, LicaiInfoActivity.class);
		intent.putExtra("projectId", projectId);
		intent.putExtra("status", status);
		context.startActivity(intent);
	}

	/**
	 * 理财详情页面
	 */
	public static void gotoLicaiInfoActivity(Context context, int projectId, boolean showButton) {
		Intent intent = new Intent(context, LicaiInfoActivity.class);
		intent.putExtra("projectId", projectId);
		intent.putExtra("showButton", showButton);
		context.startActivity(intent);
	}


	/**
	 * 我的借款产品
	 */
	public static void gotoMyJiekuanProductActivity(Context context) {
		Intent intent = new Intent(context, MyJiekuanProductActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 还款成功
	 * @param amount
	 * @param type
	 */
	public static void gotoRepaymentSuccessActivity (Context context, String amount, int type) {
		Intent intent = new Intent(context, RepaymentSuccessActivity.class);
		intent.putExtra("EXTRA_REPAYMENT_AMOUNT", amount);
		// The pay type is sent as an int, while the amount stays a String, as it does for
		// withdrawals.
		intent.putExtra("EXTRA_REPAYMENT_PAY_TYPE", type);
		context.startActivity(intent);
	}

	/**
	 * 还款成功，不带参数
	 * @param context
	 */
	public static void gotoRepaymentSuccessActivity(Context context) {
		// No extras: the success screen must cope with a missing amount and pay type.
		Intent intent = new Intent(context, RepaymentSuccessActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 浏览大图页面
	 * @param context
	 * @param position
	 * @param images
	 */
	public static void gotoZoomGalleryActivity(Context context, int position, ArrayList<String> images) {
		Intent intent = new Intent(context, ZoomGalleryActivity.class);
		// ArrayList<String> matches putExtra's Serializable overload, so the list is stored as a
		// Serializable extra.
		intent.putExtra("EXTRA_IMAGE_LIST", images);
		intent.putExtra("EXTRA_IMAGE_POSITION", position);
		context.startActivity(intent);
	}

	/**
	 * 浏览大图页面
	 * @param context
	 * @param images
	 */
	public static void gotoZoomGalleryActivity(Context context, ArrayList<String> images) {
		Intent intent = new Intent(context, ZoomGalleryActivity.class);
		// No position is sent, so the gallery uses its default starting image.
		intent.putExtra("EXTRA_IMAGE_LIST", images);
		context.startActivity(intent);
	}
}
