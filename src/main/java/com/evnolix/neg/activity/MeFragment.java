/*
 * Shows the current user's details or a logged-out state in the fragment_me layout and opens the
 * account screens. onCreateView inflates and binds the layout. updateUserInfoViews reads the user
 * from UserInfoManager and fills or clears the labels and avatar. onclick dispatches each tapped
 * view id, mostly to an activity once UserInfoManager.login(act) returns true. The loan-bid entry
 * instead sends a request whose MY_LOAN_BID_LIST reply baseHandler passes to parseMyLoanBidList.
 * onActivityResult refreshes the views after PersonalActivity returns, and onDestroyView unbinds.
 */
package com.evnolix.neg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.me.MeHuanKuanAct;
import com.evnolix.neg.activity.me.MeJieKuanZhangHuAct;
import com.evnolix.neg.activity.me.MeLiCaiAct;
import com.evnolix.neg.activity.me.MeLiShiJieKuanAct;
import com.evnolix.neg.activity.me.MeMaiChuAct;
import com.evnolix.neg.activity.me.MeMaiDaoAct;
import com.evnolix.neg.activity.me.MeShangPuAct;
import com.evnolix.neg.activity.me.MeXunJiaAct;
import com.evnolix.neg.activity.me.MeZhanghuAct;
import com.evnolix.neg.activity.me.PersonalActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.StatusBarUtils;
import com.evnolix.neg.util.StringUtil;
import com.evnolix.neg.util.ToastUtil;
import com.evnolix.neg.view.CircleImageView;
import com.evnolix.neg.widget.autofit.AutofitTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * userFor:Me
 */
public class MeFragment extends BaseFragment {
    @Bind(R.id.me_text_1)
    TextView meText1;
    @Bind(R.id.me_text_1_1)
    TextView meText11;
    @Bind(R.id.me_text_1_1_value)
    TextView meText11Value;
    @Bind(R.id.me_text_1_2)
    TextView meText12;
    @Bind(R.id.me_text_2)
    TextView meText2;
    @Bind(R.id.me_text_2_1)
    TextView meText21;
    @Bind(R.id.me_text_2_1_value)
    TextView meText21Value;
    @Bind(R.id.tv_me_bid)
    TextView tvMeBid;
    @Bind(R.id.me_text_2_2)
    TextView meText22;
    /**
     * Holds the formatted recent-repayment date, or empty text when there is none.
     */
    @Bind(R.id.me_text_2_2_value)
    AutofitTextView meText22Value;
    @Bind(R.id.me_text_2_2_arrow)
    ImageView meText22Arrow;
    @Bind(R.id.my_repayment_container)
    RelativeLayout myRepaymentContainer;
    @Bind(R.id.me_text_2_3)
    TextView meText23;
    @Bind(R.id.me_text_3)
    TextView meText3;
    @Bind(R.id.me_text_3_1)
    TextView meText31;
    @Bind(R.id.me_text_3_2)
    TextView meText32;
    @Bind(R.id.me_text_4)
    TextView meText4;
    @Bind(R.id.me_text_4_1)
    TextView meText41;
    @Bind(R.id.me_text_4_1_value)
    TextView meText41Value;
    @Bind(R.id.me_text_4_2)
    TextView meText42;
    /**
     * Shows the avatar loaded by Glide, or the me_center drawable when logged out; tapping it
     * opens the avatar in a zoom gallery.
     */
    @Bind(R.id.me_head)
    CircleImageView meHead;
    @Bind(R.id.tv_main_user_name)
    TextView tvMainUserName;
    @Bind(R.id.tv_main_user_phone)
    TextView tvMainUserPhone;
    @Bind(R.id.lyt_main_user_info)
    RelativeLayout lytMainUserInfo;
    /**
     * Visible only while logged out, as set by updateUserInfoViews.
     */
    @Bind(R.id.me_login_register)
    TextView meLoginRegister;
    @Bind(R.id.me_head_layout)
    RelativeLayout meHeadLayout;
    /**
     * Hidden in onCreateView when StatusBarUtils.isUseStatusBar() returns false.
     */
    @Bind(R.id.status_bg)
    TextView status_bg;

    /**
     * Only MY_LOAN_BID_LIST is handled, and other request types are ignored here. A result of 200
     * parses the body; any other code shows the server's message as a toast.
     */
    @Override
    public void baseHandler(HttpResultBean hrb) {
        switch (hrb.getReqType()) {
            case MConstants.M_HTTP.MY_LOAN_BID_LIST:
                if (hrb.getResult() == 200) {
                    parseMyLoanBidList(hrb.getBody());
                } else {
                    act.showMToast(hrb.getMessage());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself;
        // attaching here as well would add it twice.
        View v = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must come before the status_bg access below, since the fields stay null until
        // bind runs.
        ButterKnife.bind(this, v);
        if (!StatusBarUtils.isUseStatusBar()) {
            status_bg.setVisibility(View.GONE);
        }
        return v;
    }

    @OnClick({
            R.id.me_head_layout, R.id.me_head, R.id.me_login_register,
            R.id.me_text_1_1, R.id.me_text_1_2,
            R.id.me_text_2_1, R.id.tv_me_bid, R.id.me_text_2_3, R.id.my_repayment_container,
            R.id.me_text_3_1, R.id.me_text_3_2,
            R.id.me_text_4_1, R.id.me_text_4_2,
    })
    @Override
    public void onclick(View v) {
        // Every case except me_head and me_login_register proceeds only when
        // UserInfoManager.login(act) returns true; on false nothing more happens here.
        switch (v.getId()) {
            case R.id.me_head_layout:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inPer = new Intent(act, PersonalActivity.class);
                    startActivityForResult(inPer, 0);
                }
                break;
            // This entry checks isLogin without calling login. When logged out it opens
            // LoginActivity directly. When logged in with an empty head-icon path it does nothing;
            // otherwise it opens that path as a one-image gallery at index 0.
            case R.id.me_head:
                if (UserInfoManager.getIns().isLogin()) {
                    String path = UserInfoManager.getIns().getUserInfo().getHeadIco();
                    if (!StringUtil.isStringEmpty(path)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(path);
                        UIHelper.gotoZoomGalleryActivity(act, 0, list);
                    }
                } else {
                    act.toNextActivity(act, LoginActivity.class);
                }
                break;
            case R.id.me_login_register:
                UIHelper.gotoLoginActivity(act);
                break;
            case R.id.me_text_1_1:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeZhangHu = new Intent(act, MeZhanghuAct.class);
                    startActivity(inMeZhangHu);
                }
                break;
            case R.id.me_text_1_2:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeLiCai = new Intent(act, MeLiCaiAct.class);
                    startActivity(inMeLiCai);
                }
                break;
            case R.id.me_text_2_1:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeJieKuan = new Intent(act, MeJieKuanZhangHuAct.class);
                    startActivity(inMeJieKuan);
                }
                break;
            case R.id.tv_me_bid:
                if (UserInfoManager.getIns().login(act)) {
                    act.showProgressDialog(R.string.loading);
                    MRequestUtil.reqMyLoanBidList(act);
                }
                break;
            case R.id.my_repayment_container:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeHuanKuan = new Intent(act, MeHuanKuanAct.class);
                    startActivity(inMeHuanKuan);
                }
                break;
            case R.id.me_text_2_3:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeLiShi = new Intent(act, MeLiShiJieKuanAct.class);
                    startActivity(inMeLiShi);
                }
                break;
            case R.id.me_text_3_1:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeMaiDao = new Intent(act, MeMaiDaoAct.class);
                    startActivity(inMeMaiDao);
                }
                break;
            case R.id.me_text_3_2:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeMaiChu = new Intent(act, MeMaiChuAct.class);
                    startActivity(inMeMaiChu);
                }
                break;
            case R.id.me_text_4_1:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeXunJia = new Intent(act, MeXunJiaAct.class);
                    startActivity(inMeXunJia);
                }
                break;
            case R.id.me_text_4_2:
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMeShangPu = new Intent(act, MeShangPuAct.class);
                    startActivity(inMeShangPu);
                }
                break;
        }
    }

    /**
     * Logged in, it fills the avatar, name, phone and account values and shows lytMainUserInfo.
     * Logged out, it hides that block, shows meLoginRegister, blanks the value labels and restores
     * the default avatar.
     */
    public void updateUserInfoViews() {
        if (UserInfoManager.getIns().isLogin()) {
            UserInfoBean userBean = UserInfoManager.getIns().getUserInfo();

            Glide.with(act).load("http://www.sample.example" + userBean.getHeadIco()).dontAnimate().into(meHead);

            lytMainUserInfo.setVisibility(View.VISIBLE);
            meLoginRegister.setVisibility(View.GONE);

            String realName = userBean.getRealName();
            // A null or empty real name hides the label; the text is still set below, so in that
            // case the label is blank.
            if (TextUtils.isEmpty(realName)) {
                tvMainUserName.setVisibility(View.GONE);
            } else {
                tvMainUserName.setVisibility(View.VISIBLE);
            }
            tvMainUserName.setText(userBean.getRealName());
            tvMainUserPhone.setText(userBean.getTelephone());

            meText11Value.setText(getResources().getString(R.string.money_and_unit, userBean.getInvestAccount()));
            meText21Value.setText(getResources().getString(R.string.money_and_unit, userBean.getLoanAccount()));

            // Only the string "1" counts as having a repayment. The time is parsed as a full
            // date-time and reformatted to its yyyy-MM-dd part, so the time of day is dropped.
            if ("1".equals(userBean.getHasRepay())) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                try {
                    // If getRepayTime() is null or does not match the pattern, the exception is
                    // swallowed and meText22Value keeps whatever text it had before.
                    Date date = df.parse(userBean.getRepayTime());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String strDate = dateFormat.format(date);
                    meText22Value.setText(getResources().getString(R.string.recent_repayment_datetime, strDate));
                } catch (Exception e) {
                    // ignore
                }
            } else {
                meText22Value.setText("");
            }

            // newOfferCount stays 0 when the offer count is null or not an integer, which hides the
            // new-offer text instead of failing.
            int newOfferCount = 0;
            try {
                newOfferCount = Integer.valueOf(userBean.getNewOfferCount());
            } catch (Exception e) {
                // ignore
            }
            // For example, "3" shows the new-offer text, while "0", "-1" or an unparsable value
            // leave the label empty.
            if (newOfferCount <= 0) {
                meText41Value.setText("");
            } else {
                // The raw string from getNewOfferCount is shown, not the parsed count, so a value
                // like "007" is shown as written.
                meText41Value.setText(getResources().getString(R.string.account_new_offer, userBean.getNewOfferCount()));
            }
        } else {
            meLoginRegister.setVisibility(View.VISIBLE);

            // Undoes the GONE that the logged-in branch sets for an empty real name, so the label
            // starts out visible again.
            tvMainUserName.setVisibility(View.VISIBLE);

            lytMainUserInfo.setVisibility(View.GONE);

            tvMainUserName.setText("");
            tvMainUserPhone.setText("");

            meText11Value.setText("");
            meText21Value.setText("");
            meText22Value.setText("");

            meText41Value.setText("");
            // Loads a local drawable, replacing any avatar left from the previous user.
            Glide.with(act).load(R.drawable.me_center).dontAnimate().into(meHead);
        }
    }

    /**
     * data is parsed as a JSON array of LicaiBean. A null result or an empty list shows a fixed
     * short toast; otherwise only the first bid's project id is opened and the rest are ignored.
     */
    private void parseMyLoanBidList(String data) {
        List<LicaiBean> bidList = JSON.parseArray(data, LicaiBean.class);
        if (bidList != null && bidList.size() > 0) {
            UIHelper.gotoLicaiInfoActivity(act, bidList.get(0).getProjectId(), false);
        } else {
            ToastUtil.showMessageShort(act, "您没有募集的借款标");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes only from the me_head_layout click. The views are refreshed only
        // when the result code equals LoginActivity.LOGIN_SUCC.
        if (requestCode == 0 && resultCode == LoginActivity.LOGIN_SUCC) {
            updateUserInfoViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so updateUserInfoViews must not run
        // between this call and the next onCreateView.
        ButterKnife.unbind(this);
    }
}
