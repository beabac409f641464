/*
 * Shows a payment or recharge amount passed in the starting intent, loads the user's bound bank
 * card and pays with it once a trade password and an SMS code are entered. init checks
 * certification and the intent extras, and onResume fetches the card. baseHandleMessage stores the
 * card in bean, which both the SMS-code button and submit need before they send anything. A 200
 * reply to the payment refreshes user info and closes the screen, and mhandler runs the countdown
 * that blocks the code button between sends.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.MActivityStack;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.pay.payBean.BankInfoBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.Encryption;
import com.evnolix.neg.util.LogUtil;

import java.util.List;

public class PayActivity extends BaseActivity {
    private static final int BANK_REQUEST = 1;
    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit_password)
    EditText editPassword;//交易密码
    @Bind(R.id.edit_msgCode)
    EditText editMsgCode;//短信验证码
    @Bind(R.id.btn_yam)
    Button btnYam;//获取验证码
    @Bind(R.id.text_bank_xiane)
    TextView textBankXiane;
    @Bind(R.id.text_forget_pass)
    TextView textForgetPass;//忘记密码
    @Bind(R.id.btn_pay)
    Button btnPay;//提交支付按钮
    @Bind(R.id.image_bankImg)
    ImageView imageBankImg;//银行图标
    @Bind(R.id.text_bankName)
    TextView textBankName;
    @Bind(R.id.text_bankNumber)
    TextView textBankNumber;

    /**
     * Value of the intent's "type" extra: init only goes on for 3 or 4, and 4 changes both the
     * title and the success path in baseHandleMessage.
     */
    private int indexType;//用来判断是什么进入的支付
    /**
     * Amount string from the intent; it is shown as-is and sent unchanged as txn_amt with both the
     * SMS-code request and the payment request.
     */
    private String money = "";
    private CurrencyDialog dia;
    private List<BankInfoBean> list;
    /**
     * Card from the last successful MY_BANKCARD reply. It stays null until then, which keeps the
     * code button inert and makes submit refuse.
     */
    private BankInfoBean bean;
    private static final String PAY_RESULT_OK = "0000";

    @Override
    public void baseHandleMessage(HttpResultBean bean) {
        switch (bean.getReqType()) {
            case MConstants.M_HTTP.MY_BANKCARD:
                try {

                    if (bean.getResult() == 200) {
                        // A body that fastjson cannot parse is caught below and only printed,
                        // leaving bean and the card views as they were.
                        this.bean = JSONObject.parseObject(
                                bean.getBody(), BankInfoBean.class);
                        setBankInfo(this.bean);
                    } else showMToast(bean.getMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MConstants.M_HTTP.PAY_BAOFU:
                if (bean.getResult() == 200) {

                    // Type 4 shows a success toast, removes RechargeActivity's instance from the
                    // activity stack and closes at once. Other types show the server message and
                    // close after 1000 ms. Both ask for fresh user info first, so that the USER
                    // reply can update UserInfoManager.
                    if (indexType == 4) {
                        showToastSuccess("充值成功", true);
                        MActivityStack.getIns().removeActivity(
                                RechargeActivity.getIns());
                        MRequestUtil.reqUser(this);
                        actZoomOut();
                    } else {
                        showMToast(bean.getMessage());
                        MRequestUtil.reqUser(this);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                actZoomOut();
                            }
                        }, 1000);
                    }
                } else showMToast(bean.getMessage());
                break;
            case MConstants.M_HTTP.USER:
                try {
                    // Only a 200 reply replaces the stored user info; a parse failure is logged
                    // and leaves the stored info as it was.
                    if (bean.getResult() == 200) {
                        UserInfoBean info = JSONObject.parseObject(
                                bean.getBody(), UserInfoBean.class);
                        UserInfoManager.getIns().setUserInfo(info);
                    }
                } catch (Exception e) {
                    LogUtil.e("等刻录解析异常");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // An uncertified user gets a dialog whose two buttons both close this screen, one of them
        // opening BindBankCardActivity first; the intent is not read in that case.
        if (!UserInfoManager.getIns().isCertification(this)) {
            dia = new CurrencyDialog(this, R.string.nobind_bankcard, "确定",
                    new View.OnClickListener() {
                        public void onClick(View arg0) {
                            dia.dismiss();
                            finish();
                        }
                    }, new View.OnClickListener() {
                public void onClick(View arg0) {
                    toNextActivity(PayActivity.this,
                            BindBankCardActivity.class);
                    dia.dismiss();
                    finish();
                }
            }

            );
            dia.show();

        } else {
            Intent intent = getIntent();
            if (intent == null) {
                showMToast("系统出错，请稍后再试");
                finish();
            } else {
                // A missing extra, or a type other than 3 or 4, shows a toast and finishes; a
                // missing type reads as 0 through the default. Click listeners are attached only
                // when every check passes.
                money = intent.getStringExtra("money");
                if (money == null) {
                    showMToast("获取价格失败");
                    finish();
                } else {
                    indexType = intent.getIntExtra("type", 0);
                    if (indexType == 0) {
                        showMToast("获取支付方式出错");
                        finish();
                    } else if (indexType == 3 || indexType == 4) {
                        if (indexType == 4) title.setText("充值");
                        textMoney.setText(money);
                        initLinstener();
                    } else {
                        showMToast("获取支付方式出错");
                        finish();
                    }

                }
            }
        }
    }

    @Override
    public void clearData() {
        // Cancels any pending countdown tick; mTime inside mhandler keeps its current value.
        mhandler.removeMessages(100);
    }

    @Override
    public void onResume() {

        // Runs on every resume, even after init chose to finish, so coming back from another
        // screen reloads the card; the reply arrives in baseHandleMessage as MY_BANKCARD.
        showProgressDialog("加载中...");
        MRequest.getInstance().doPost(
                "https://www.paysite.example/interface/my_bank_card.php", "",
                MConstants.M_HTTP.MY_BANKCARD, this);

        super.onResume();
    }

    private void setBankInfo(BankInfoBean bean) {

        textBankName.setText(bean.getBankName());

        Glide.with(this).load(
                "http://www.paysite.example/upload/images/bankIco/logo_"
                        + bean.getCardId() + ".png").into(imageBankImg);
        String banNum = bean.getBankNumber();
        // A number shorter than 16 characters shows an error text instead of a tail. A
        // 19-character number shows the label followed by its last four characters, so the
        // substring never starts below index 12.
        if (banNum.length() < 16) {
            textBankNumber.setText("此银行卡号有误");
        } else {
            textBankNumber.setText("尾号 " + banNum.substring(banNum.length() - 4));
        }
    }

    private void initLinstener() {
        back.setOnClickListener(this);
        textBankXiane.setOnClickListener(this);
        textForgetPass.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnYam.setOnClickListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.btn_yam:
                // Does nothing until the card has loaded. The countdown starts as soon as the
                // request is queued, without waiting for a reply.
                if (bean != null) {
                    String params = "acc_no=" + bean.getBankNumber() + "&mobile="
                            + bean.getTelephone() + "&bind_id="
                            + bean.getBind_id() + "&txn_amt=" + money;
                    MRequest.getInstance().doPost("https://www.paysite.example/interface/sendmessage.php", params,
                            MConstants.M_HTTP.BAOFU_CHECKCODE, PayActivity.this);
                    mhandler.sendEmptyMessage(100);
                }
                break;
            case R.id.text_bank_xiane:
                toNextActivity(this, BankListActivity.class);
                break;
            case R.id.text_forget_pass:
                toNextActivity(this, ForGetPayPassActivity.class);
                break;
            case R.id.btn_pay:
                submit();
                break;

        }
    }


    // 提交支付数据
    private void submit() {
        if (bean == null) {
            showMToast("系统异常");
        } else {
            String pass = editPassword.getText().toString();
            String yam = editMsgCode.getText().toString();
            // The password is checked before the SMS code, and only the first missing one is
            // reported.
            if (pass.equals("")) {
                showMToast("请输入交易密码");
            } else if (yam.equals("")) {
                showMToast("请输入短信验证码");
            } else {
                try {
                    // The password goes out only as the result of Encryption.MD5. Any exception
                    // while the parameters are built, for example when getUserInfo returns null,
                    // closes the progress dialog and shows an error toast.
                    String params = "userId="
                            + UserInfoManager.getIns().getUserInfo()
                            .getUserId() + "&bind_id=" + bean.getBind_id()
                            + "&txn_amt=" + money + "&sms_code=" + yam
                            + "&payPass=" + Encryption.MD5(pass);
                    showProgressDialog("支付中...");
                    MRequest.getInstance().doPost(
                            "https://www.paysite.example/interface/pay_pay.php", params,
                            MConstants.M_HTTP.PAY_BAOFU, PayActivity.this);
                } catch (Exception e) {
                    dismissProgress();
                    showMToast("支付异常，请联系客服");
                    e.printStackTrace();
                }
            }
        }
    }

    // 短信验证码倒数专用handler
    private Handler mhandler = new Handler() {
        int mTime = 60;

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick of message 100 lowers mTime by one and shows the new number. click sends
            // the first tick at once, so the button shows 59 straight away and reaches 0 after 59
            // more one-second ticks. At 0 the button shows its retry text again, becomes clickable
            // and mTime goes back to 60.
            if (msg.what == 100) {
                mTime--;
                btnYam.setText(String.format(getResources().getString(
                        R.string.reg_hint_3), mTime));
                btnYam.setClickable(false);
                if (mTime == 0) {
                    removeMessages(100);
                    btnYam.setText("重新获取");
                    btnYam.setClickable(true);
                    mTime = 60;
                } else {
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    };

}
