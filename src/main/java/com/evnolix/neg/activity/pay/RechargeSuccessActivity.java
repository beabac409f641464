/*
 * Shows the end of a recharge and offers three exits: back, another recharge, or the account
 * screen. init binds the views and routes all three clicks to click. There the two buttons start
 * their target screen and then run the same actZoomOut step as back.
 */
package com.evnolix.neg.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.me.MeZhanghuAct;
import com.evnolix.neg.bean.HttpResultBean;

/**
 * 充值成功
 * 
 * 
 */
public class RechargeSuccessActivity extends BaseActivity {
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.btn_goRecharge)
	Button btnGoRecharge;
	@Bind(R.id.btn_backMoney)
	Button btnBackMoney;

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {

	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recharge_success);
		ButterKnife.bind(this);
		back.setOnClickListener(this);
		btnGoRecharge.setOnClickListener(this);
		btnBackMoney.setOnClickListener(this);
	}

	@Override
	public void clearData() {

	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.back:
			actZoomOut();
			break;
		case R.id.btn_goRecharge:
			// Starting RechargeActivity again makes its init repeat the bank-card check before a
			// new amount can be entered.
			toNextActivity(this, RechargeActivity.class);
			actZoomOut();
			break;
		case R.id.btn_backMoney:
			toNextActivity(this, MeZhanghuAct.class);
			actZoomOut();
			break;

		default:
			break;
		}
	}

}
