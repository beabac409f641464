/*
 * Builds the "more" tab: it inflates the layout, binds views through ButterKnife, and fills in the
 * status-bar spacer, the unread-message badge, the company phone and the version label.
 * updateUserInfoViews takes the login state and new-message count from UserInfoManager, and stays
 * public so it can be called again to refresh the badge. onclick routes taps on eight items by
 * view id. They lead to the message list (only after login succeeds), fixed web pages, a dial
 * dialog, a share dialog, a follow screen, or the app market. The ButterKnife.bind in onCreateView
 * is paired with unbind in onDestroyView.
 */
package com.evnolix.neg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnolix.neg.MainActivity;
import com.evnolix.neg.MoreGuanZhuAct;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.me.MessageAct;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.thirdconfig.CustomShareDialog;
import com.evnolix.neg.util.AppInfoUtils;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.SoftwareUtils;
import com.evnolix.neg.util.StatusBarUtils;
import com.evnolix.neg.util.StringUtil;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment {


    @Bind(R.id.more_item_1)
    TextView moreItem1;
    @Bind(R.id.more_item_2)
    TextView moreItem2;
    @Bind(R.id.more_item_3)
    TextView moreItem3;
    @Bind(R.id.more_item_3_value)
    TextView moreItem3Value;
    @Bind(R.id.more_item_4)
    TextView moreItem4;
    @Bind(R.id.more_item_5)
    TextView moreItem5;
    @Bind(R.id.more_item_6)
    TextView moreItem6;
    @Bind(R.id.more_item_7)
    TextView moreItem7;
    @Bind(R.id.more_item_8)
    TextView moreItem8;
    @Bind(R.id.more_item_8_value)
    TextView moreItem8Value;
    @Bind(R.id.more_msgcount_tv)
    TextView moreMsgcountTv;
    @Bind(R.id.more_message_ly)
    RelativeLayout moreMessageLy;
    @Bind(R.id.status_bg)
    TextView status_bg;
    @Bind(R.id.more_item_9)
    TextView more_item_9;
    /**
     * Kept in a field so the dial button's listener can dismiss the dialog that holds it; each tap
     * on item 3 replaces it.
     */
    private CurrencyDialog mDialingDialog;

    @Nullable
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Must come before any use of the annotated fields below; until it runs they are null.
        ButterKnife.bind(this, view);
        // When the status bar is not used, the spacer view is removed from layout so the content
        // is not pushed down.
        if (!StatusBarUtils.isUseStatusBar()) {
            status_bg.setVisibility(View.GONE);
        }
        // First badge fill. It relies on the binding above, because it writes to moreMsgcountTv.
        updateUserInfoViews();
        // The null check must come before equals. A null or "0" firmPhone leaves the layout's own
        // text in moreItem3Value, and that text is what item 3 later dials.
        if(MainActivity.firmPhone!=null && !MainActivity.firmPhone.equals("0")){
            moreItem3Value.setText(MainActivity.firmPhone);
        }
        // The version name gets a "v" prefix, e.g. version name 2.1 is shown as "v2.1".
        moreItem8Value.setText("v"+AppInfoUtils.getVersionName(act));
        return view;
    }

    /**
     * 消息角标；MainActivity 每次取到用户信息后调用
     */
    public void updateUserInfoViews() {
        // Logged out: the badge is hidden. Together with the next block this covers both states.
        // The method must only run while the views are bound, since onDestroyView nulls these
        // fields.
        if (!UserInfoManager.getIns().isLogin()) {
            moreMsgcountTv.setVisibility(View.GONE);
        }

        if (UserInfoManager.getIns().isLogin()) {
            String msgcount = UserInfoManager.getIns().getUserInfo().getNewMessageCount();
            // The count is compared as a number but shown as the raw string. For example "3" shows
            // a visible "3", while "0" hides the badge.
            if (StringUtil.toInt(msgcount) > 0) {
                moreMsgcountTv.setVisibility(View.VISIBLE);
                moreMsgcountTv.setText(msgcount);
            } else {
                moreMsgcountTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The id list must match the listeners the binder sets up; more_item_8 is left out on purpose
     * so it stays display-only.
     */
    @Override
    @OnClick({R.id.more_item_1, R.id.more_item_2, R.id.more_item_3, R.id.more_item_4, R.id.more_item_5, R.id.more_item_6, R.id.more_item_7, R.id.more_item_9})
    public void onclick (View v) {
        switch (v.getId()) {
            case R.id.more_item_1:
                // Messages open only when login(act) returns true. Otherwise nothing is started
                // here.
                if (UserInfoManager.getIns().login(act)) {
                    Intent inMessage = new Intent(act, MessageAct.class);
                    startActivity(inMessage);
                }
                break;
            case R.id.more_item_2:
                UIHelper.gotoCommonWebActivity(act,"https://www.farm-app.example/html5/agreement/helpCenter.html");
                break;
            case R.id.more_item_3:
                // Spaces and dashes are stripped for the tel: URI, e.g. "400-123 4567" becomes
                // "4001234567"; the dialog title keeps the text as displayed.
                final String phone = moreItem3Value.getText().toString().replace(" ", "").replace("-", "");
                mDialingDialog = new CurrencyDialog(act, "拨打："+moreItem3Value.getText().toString(), "拨打", null, new View.OnClickListener() {
                    @Override
                    public void onClick ( View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        mDialingDialog.dismiss();
                    }
                });
                mDialingDialog.show();
                break;
            case R.id.more_item_4:
                CustomShareDialog shareDialog = new CustomShareDialog(act, null);
                // Fixed share text, link and icon are set before show, with no per-item list.
                shareDialog.setShareInfo("好农友","好农友-农业供应链金融服务","https://www.farm-app.example/upload/app.apk","https://www.farm-app.example/upload/fxico.png");
                shareDialog.setShareInfoList(null);
                shareDialog.show();
                break;
            case R.id.more_item_5:
                Intent inMoreGuanZhu = new Intent(act, MoreGuanZhuAct.class);
                startActivity(inMoreGuanZhu);
                break;
            case R.id.more_item_6:
                UIHelper.gotoCommonWebActivity(act,"https://www.farm-app.example/html5/agreement/firmShow.html");
                break;
            case R.id.more_item_7:
                UIHelper.gotoCommonWebActivity(act,"https://www.farm-app.example/html5/agreement/feedback.html");
                break;

            case R.id.more_item_9:
                SoftwareUtils.gotoAppMarketDetails(getActivity());
                break;
        }
    }

    /**
     * Required by BaseFragment. This fragment makes no use of HTTP results.
     */
    @Override
    public void baseHandler ( HttpResultBean httpResultBean) {

    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Runs after super and nulls the bound view fields, because the fragment instance can
        // outlive its view; updateUserInfoViews must not be called after this.
        ButterKnife.unbind(this);
    }
}
