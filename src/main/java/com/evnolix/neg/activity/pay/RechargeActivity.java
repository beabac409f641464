/*
 * Collects a recharge amount and hands it to PayActivity, but only for a user with a bound bank
 * card. init binds the views and either blocks with a bind-card dialog, or shows the invest
 * account balance and enables the recharge button. click checks the typed amount before starting
 * PayActivity with deal type 4.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.util.CurrencyDialog;

/**
 * 充值界面
 * 
 * 
 */
public class RechargeActivity extends BaseActivity {
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.text_money)
	TextView textMoney;
	@Bind(R.id.edit_chongzhi)
	EditText editChongzhi;

	@Bind(R.id.text_recharge)
	TextView zhuyui;

	@Bind(R.id.btn_chongzhi)
	Button btnChongzhi;
	private CurrencyDialog dia;
    /**
     * Set in init to the latest instance and never cleared here, so getIns returns null until some
     * instance has run init.
     */
    private static RechargeActivity rechargeActivity;
	public static RechargeActivity getIns() {
		return rechargeActivity;
	}

	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {

	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recharge);
		ButterKnife.bind(this);
		back.setOnClickListener(this);
		zhuyui.setOnClickListener(this);
		rechargeActivity = this;
		// 是否绑定银行卡
		if (!UserInfoManager.getIns().isCertification(this)) {
			dia = new CurrencyDialog(this, R.string.nobind_bankcard, "确定", new View.OnClickListener() {

				public void onClick(View v) {
					dia.dismiss();
					finish();
				}
			}, new View.OnClickListener() {

				public void onClick(View v) {
					toNextActivity(RechargeActivity.this, BindBankCardActivity.class);
					dia.dismiss();
					finish();
				}
			});
			// The dialog cannot be cancelled, so the user must pick one of its two buttons, and
			// both of them finish this screen.
			dia.setCancelable(false);
			dia.show();
		} else {
			btnChongzhi.setOnClickListener(this);
			textMoney.setText(UserInfoManager.getIns().getUserInfo()
					.getInvestAccount());
		}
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
		case R.id.text_recharge:		
			                UIHelper.gotoCommonWebActivity(this, "https://www.paysite.example/html5/agreement/payprotocol.html");					
			break;
		case R.id.btn_chongzhi:
			String money = editChongzhi.getText().toString();
			// Example: an empty field shows a prompt, and "0" or "-5" hit the non-positive check.
			// "abc" throws NumberFormatException and shows the format message. "50" starts
			// PayActivity with the string exactly as typed, then this screen finishes.
			if (money.equals("")) {
				showMToast("请输入充值金额");
			} else {
				try {
					double dmon = Double.valueOf(money);
					if (dmon <= 0) {
						showMToast("充值金额不能小于0");
					} else {
						Intent intent =new Intent(this, PayActivity.class);
						intent.putExtra("type", 4);
						intent.putExtra("money", money);
						startActivity(intent);
						finish();
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					showMToast("请输入正确的充值金额");
				}
			}
			break;

		default:
			break;
		}
	}

}
