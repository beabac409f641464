/*
 * Pays either a FIRM_TYPE order or a BACK_MONEY_TYPE repayment from the user's account balances,
 * after checking that the chosen accounts cover the amount and collecting a pay password. init
 * reads the deal type and amount from the launching Intent, plus orderId and userId or projectId.
 * pay turns the two check boxes into payIndex, compares the amount against cached balances and
 * opens a password dialog. Repayments are posted here and orders go through MRequestUtil.reqPay.
 * The replies arrive in baseHandleMessage by request type, where success refreshes the cached user
 * and closes the screen.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.LogUtil;
import com.evnolix.neg.widget.PasswdDialog;

/**
 * 支付类型界面
 *
 */
public class PayTypeActivity extends BaseActivity{
	 /*交易类型：发标*/ 
	 public static final int FIRM_TYPE=1;  	 
	 /*交易类型：还款*/ 
	 public static final int BACK_MONEY_TYPE=2;  	 
	 /**
	  * Intent and saved-state key for the deal type; init also reads this same key into type, with
	  * a different default.
	  */
	 public static final String EXTRA_DEAL_TYPE="type";

	 @Bind(R.id.id_loanAccount)TextView idLoanAccount;
	 @Bind(R.id.id_investAccount)TextView idInvestAccount;

	 @Bind(R.id.back)ImageView back;
	 @Bind(R.id.text_money)TextView textMoney;
	 @Bind(R.id.check_1)CheckBox check1;
	 @Bind(R.id.check_2)CheckBox check2;
	 @Bind(R.id.text_forget_pass)TextView forgetPass;
	 @Bind(R.id.btn_pay)Button btnPay;
	 private CurrencyDialog dia;
	 /**
	  * Deal type that drives init and pay. It is 0 when the extra was missing, and then no amount
	  * is read and money stays empty.
	  */
	 int type=0;
	 String money="";
	 private String orderId;
	 private String uid;
	 /**
	  * The default of 2 matches check2 being ticked in init; pay overwrites it from the boxes and
	  * sends it to the server as the pay type.
	  */
	 private int payIndex=2;//0银行卡支付，1账户余额支付，2生意人财富（投资）账户支付，3混合支付
	 private String payPass;//支付密码
	 private String projectId;//项目ID
	 
     /** 交易类型*/@SuppressWarnings("unused")private int mDealType;
	 
	 /**
	  * Stores mDealType so that after recreation init restores it from the bundle instead of the
	  * Intent.
	  */
	 @Override protected void onSaveInstanceState(Bundle outState){
		 outState.putInt(EXTRA_DEAL_TYPE, mDealType);
		 super.onSaveInstanceState(outState);
	 }


	@Override
	public void onResume() {
		// Reloads both balance labels from cached user info each time the screen returns, for
		// example after a recharge started from showCurrentDialog.
		idLoanAccount.setText(UserInfoManager.getIns().getUserInfo().getLoanAccount());
		idInvestAccount.setText(UserInfoManager.getIns().getUserInfo().getInvestAccount());
		super.onResume();
	}


	@Override
	public void baseHandleMessage(HttpResultBean httpResultBean) {
		// Each case matches the request type passed to the network call, which is how repayment,
		// pay and user-refresh replies are told apart.
		switch (httpResultBean.getReqType()) {
		case MConstants.M_HTTP.REPAYMENT:
			if(httpResultBean.getResult() == 200){//支付成功
				// Hands the success screen the amount string and the pay type used; reqUser asks
				// for fresh user data before this screen finishes.
				UIHelper.gotoRepaymentSuccessActivity(PayTypeActivity.this, money, payIndex);
				MRequestUtil.reqUser(this);
				finish();
			}else{//支付失败
				showMToast(httpResultBean.getMessage());
			}
			break;
		case MConstants.M_HTTP.PAY:		
			 if(httpResultBean.getResult() == 200){//提交投标
				 showMToast(httpResultBean.getMessage());				
				 MRequestUtil.reqUser(this);//刷新个人用户信息
				 finish();
			 }else{//失败
				 showMToast(httpResultBean.getMessage());
			 }
			break;
			
		case MConstants.M_HTTP.USER:				
		 if(httpResultBean.getResult() == 200){
			 try {
				 // Replaces the cached user with the parsed body and redraws both balances; a
				 // parse failure is only logged and leaves the old cache in place.
				 UserInfoBean ui = JSONObject.parseObject(httpResultBean.getBody(), UserInfoBean.class);
				 UserInfoManager.getIns().setUserInfo(ui);
				 idLoanAccount.setText(UserInfoManager.getIns().getUserInfo()
							.getLoanAccount());
				 idInvestAccount.setText(UserInfoManager.getIns().getUserInfo()
							.getInvestAccount());
			} catch (Exception e) {
				LogUtil.e("等刻录解析异常");
				e.printStackTrace();
			}			
		 }else{
			 showMToast(httpResultBean.getMessage());
		 }
			break;
		default:
			break;
		}
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_paytype);
		ButterKnife.bind(this);
		back.setOnClickListener(this);
		btnPay.setOnClickListener(this);
		// A saved bundle wins over the Intent so the deal type survives recreation; both reads
		// fall back to FIRM_TYPE.
		if(savedInstanceState == null){
			mDealType = getIntent().getIntExtra(EXTRA_DEAL_TYPE, FIRM_TYPE);/*默认发标*/
		}else{
			mDealType = savedInstanceState.getInt(EXTRA_DEAL_TYPE, FIRM_TYPE);
		}
		//是否已经绑卡
		if(!UserInfoManager.getIns().isCertification(this)){
			// Without a bound bank card the dialog offers two exits, each dismissing it and
			// finishing, and the second opens BindBankCardActivity first. Nothing else in init
			// runs, so money stays empty and pay only shows a toast.
			dia = new CurrencyDialog(this, R.string.nobind_bankcard, "确定",
					new View.OnClickListener() {						
						@Override
						public void onClick(View arg0) {
							dia.dismiss();
							finish();
						}
					}, new View.OnClickListener() {						
						@Override
						public void onClick(View arg0) {
							toNextActivity(PayTypeActivity.this, BindBankCardActivity.class);
							dia.dismiss();
							finish();
						}
					});
			dia.show();
		}else{		
		Intent intent = getIntent();
		if(intent==null){
			finish();
		}else{
			// Unlike mDealType, this read defaults to 0, so a missing extra stops at a toast and
			// the amount and id checks are skipped.
			type = intent.getIntExtra("type", 0);
			if(type==0){
				showMToast("获取交易类型失败！");
			}else{
				 money = intent.getStringExtra("money");
				 if(money==null){
						showMToast("获取交易金额失败");	
						finish();
				 }else{
					 textMoney.setText(money);
					 // FIRM_TYPE needs userId and orderId, and BACK_MONEY_TYPE needs projectId. A
					 // missing one shows a toast and finishes, and the return stops the default
					 // box and link setup below.
					 if(type==FIRM_TYPE){//要求传入orderId和userId
						 orderId = intent.getStringExtra("orderId");
						 uid = intent.getStringExtra("userId");
						 if(uid==null){
							 showMToast("获取卖家身份失败");	
							 finish();
							 return;
						 }
						 if(orderId==null){
							 showMToast("获取订单信息失败！");	
							 finish();
							 return;
						 }
					     
					 }else if(type==BACK_MONEY_TYPE){//还款，要求传入projectId
						 projectId = intent.getStringExtra("projectId");
						 if(projectId==null){
						       showMToast("获取还款信息失败");	
						       finish();
						       return;
						 }
					 }
					 check2.setChecked(true);//默认使用生意人财富账户
				     // The forgotten-password link only gets a listener once every required extra
				     // is present.
				     forgetPass.setOnClickListener(this);				 
				 }
			 } 
		 }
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
		case R.id.text_forget_pass:
			toNextActivity(this, ForGetPayPassActivity.class);
			break;
		case R.id.btn_pay:
			pay();
			break;
		default:
			break;
		}
	}
	//支付
	private void pay() {
		if(money.equals("")){
			showMToast("未获取付款金额");
		}else{
			// All three strings must parse as doubles; a NumberFormatException ends pay silently
			// after printing the trace.
			double dmon=0.0,loan=0.0,inves=0.0;		
			try {
				 dmon =Double.valueOf(money);
				 loan =Double.valueOf(UserInfoManager.getIns().getUserInfo().getLoanAccount());
				 inves =Double.valueOf(UserInfoManager.getIns().getUserInfo().getInvestAccount());				
			} catch (NumberFormatException e) {			
				e.printStackTrace();
				return;
			}					
			if(!check1.isChecked()&&!check2.isChecked()){
				showMToast("请至少选择一种付款方式");
			}else{	
			     // Example: an amount of 150 with balances of 100 and 80 passes with both boxes
			     // ticked (180 ≥ 150, payIndex 3). With only check1 ticked it opens the recharge
			     // prompt (100 < 150). payIndex is set before the check either way.
			     if(check1.isChecked()&&check2.isChecked()){//账户余额+生意人财富
			    	 payIndex=3;
			    	 if(loan+inves <dmon){
			    		 	showCurrentDialog();
			    		 	return;
			    	 }
			     }else if(check1.isChecked()&&!check2.isChecked()){//vs账户余额
			    	 payIndex=1;
			    	 if(loan<dmon){
			    		 	showCurrentDialog();
			    		 	return;
			    	 }
			     }else if(!check1.isChecked()&&check2.isChecked()){//vs生意人财富		    	
			    	 payIndex=2;
			    	 if(inves<dmon){
			    		 	showCurrentDialog();
			    		 	return;
			    	 }
			     }
			// Only these two types go on to a password dialog; any other nonzero type stops after
			// the balance check.
			if(type==BACK_MONEY_TYPE){
				//还款：输入支付密码后直接提交
				final PasswdDialog pd=new PasswdDialog();
				pd.setPasswdDialogListener(new PasswdDialog.PasswdDialogListener() {							
					@Override
					public void onSubmitClick(String passwd) {				
						// The password goes through Encryption.MD5 with argument 32 before being
						// appended to the form body; the reply returns to baseHandleMessage as
						// REPAYMENT.
						String param = "projectId=" + projectId+ "&payAmount="+ money + 
								       "&type="+ payIndex+"&payPass="+ Encryption.MD5(passwd, 32);
						MRequest.getInstance().doPost("https://www.paysite.example/interface/repaying_pay.php",
								param, MConstants.M_HTTP.REPAYMENT, PayTypeActivity.this);
						pd.dismiss();
					}
				});
			// The dialog is shown by adding it as a fragment tagged passwd, and the request only
			// starts when the user submits.
			getSupportFragmentManager().beginTransaction()
					.add(pd, "passwd").commit();
		   }else if(type==FIRM_TYPE){
			   checkPayPass();
		   }
		}
	  }
	}
	
	//提示充值
	private void showCurrentDialog() {
		 // The first button has no listener. The second opens RechargeActivity without finishing
		 // this screen, so onResume reloads the balances on return.
		 dia = new CurrencyDialog(this, "账户余额不足，请先充值！","去充值", null,
					new View.OnClickListener() {						
						@Override
						public void onClick(View arg0) {					
					           toNextActivity(PayTypeActivity.this, RechargeActivity.class);
					           dia.dismiss();
						}
					});
			dia.show();		
	}
	
	 //校验支付密码
	private void checkPayPass(){
		final PasswdDialog pd = new PasswdDialog();
		pd.setPasswdDialogListener(new PasswdDialog.PasswdDialogListener() {
			@Override
			public void onSubmitClick(String passwd) {
					// Unlike the repayment path, the typed password is passed to reqPay as
					// entered, together with payIndex and the orderId, uid and money read in init.
					payPass = passwd;
					MRequestUtil.reqPay(PayTypeActivity.this, payIndex, orderId, payPass,uid,money);
					pd.dismiss();				
			}
		});

		getSupportFragmentManager().beginTransaction()
				.add(pd, "passwd").commit();	
	}
}
