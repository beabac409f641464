/*
 * Home screen fragment. onCreateView binds the views, asks the server for banner data through the
 * hosting activity and sizes the header. Responses come back through baseHandler, which switches
 * on request type: HOME_DATA feeds the banner, and JIEKUAN_STATUS decides how the loan screen is
 * opened. The scrolling notice uses MainActivity.text, filled by WelcomeActivity from its own
 * response. Three menu entries open screens directly, while the loan entry first checks login and
 * sends the status request.
 */
package com.evnolix.neg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.CaiGouActivity;
import com.evnolix.neg.GongYingActivity;
import com.evnolix.neg.LiCaiActivity;
import com.evnolix.neg.MainActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HomeBanner;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.JieKuanInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.DeviceUtil;
import com.evnolix.neg.util.StatusBarUtils;
import com.evnolix.neg.view.AdView;
import com.evnolix.neg.widget.AlwaysMarqueeTextView;

import java.util.List;

public class MainFragment extends BaseFragment {

    @Bind(R.id.status_bg)
    TextView status_bg;
    @Bind(R.id.adv_mian_banner)
    AdView advMianBanner;
    @Bind(R.id.iv_notify_tag)
    ImageView ivNotifyTag;
    @Bind(R.id.iv_notify_close)
    ImageView ivNotifyClose;
    @Bind(R.id.tv_notification_content)
    AlwaysMarqueeTextView tvNotificationContent;
    @Bind(R.id.lyt_notification_container)
    RelativeLayout lytNotificationContainer;
    @Bind(R.id.main_header_container)
    FrameLayout mainHeaderContainer;

    //头部banner规定纵横比 高度=宽度＊（高/宽）
    public static float BANNER_ASPECT_RATIO = (float) 0.79;

    @Bind(R.id.main_menu_1)
    LinearLayout mainMenu1;
    @Bind(R.id.main_menu_2)
    LinearLayout mainMenu2;
    @Bind(R.id.main_menu_3)
    LinearLayout mainMenu3;
    @Bind(R.id.main_menu_4)
    LinearLayout mainMenu4;


    @Override
    public void baseHandler(HttpResultBean httpResultBean) {
        // Request types other than these two are ignored here.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.HOME_DATA://首页banner
                int code = httpResultBean.getResult();
                // A non-200 result shows the server's message as a toast and leaves the banner
                // untouched.
                if (code == 200) {
                    String jsonArray = httpResultBean.getBody();
                    updateBanner(jsonArray);
                } else {
                    act.showMToast(httpResultBean.getMessage());
                }
                break;
            case MConstants.M_HTTP.JIEKUAN_STATUS://借款状态请求
                // 202 means a loan was already submitted, so the body is parsed into
                // JieKuanInfoBean and passed to the loan screen; a parse failure shows a toast
                // instead. 201 opens the same screen with no info, and any other code toasts the
                // server's message.
                int result = httpResultBean.getResult();
                if (result == 202) {//已经提交过借款
                    try {
                        JieKuanInfoBean jieKuanInfoBean = JSONObject.parseObject(httpResultBean.getBody(), JieKuanInfoBean.class);
                        //跳转到借款详情界面
                        UIHelper.gotoJieKuanActivity(act, jieKuanInfoBean);
                    } catch (Exception e) {
                        act.showMToast("获取借款信息失败！");
                        e.printStackTrace();
                    }
                } else if (result == 201) {//还未提交过借款
                    UIHelper.gotoJieKuanActivity(act);
                } else {//失败
                    act.showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before any field access below; the view fields are null until then.
        ButterKnife.bind(this, view);
        if (!StatusBarUtils.isUseStatusBar()) {
            status_bg.setVisibility(View.GONE);
        }
        //请求首页的banner图
        MRequestUtil.reqHomeData(act);

        //初始化各个组件
        initComp();
        return view;
    }

    /**
     * Header height follows screen width: a 1080 px wide display gives (int)(1080 × 0.79) =
     * (int)853.2 = 853 px. Setting the layout params field directly is enough because initComp
     * runs in onCreateView, before the view is first laid out.
     */
    public void initComp() {

        //头部轮播banner规定纵横比
        mainHeaderContainer.getLayoutParams().height = (int) (DeviceUtil.getDisplayMetrics(getActivity()).widthPixels * BANNER_ASPECT_RATIO);
        //滚动广告
        if(MainActivity.text!=null&&!MainActivity.text.equals("")){
            // The notice is shown only for non-null, non-empty text; otherwise its whole container
            // is hidden, close icon included.
            tvNotificationContent.setText(MainActivity.text);
        }else{
            lytNotificationContainer.setVisibility(View.GONE);
        }
    }

    public void updateBanner(String jsonArray) {
        try {
            // A body that is not a JSON array of HomeBanner fails here. The exception is printed
            // and refresh is skipped, so the banner keeps what it showed before.
            List<HomeBanner> homeBannerList = JSONArray.parseArray(jsonArray, HomeBanner.class);
            advMianBanner.refresh(homeBannerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.iv_notify_close, R.id.main_menu_1, R.id.main_menu_2, R.id.main_menu_3, R.id.main_menu_4})
    public void onclick(View v) {
        // Reached through the binder's listeners for the close icon and the four menu entries.
        switch (v.getId()) {
            case R.id.iv_notify_close:
                // Hides the whole notice row, icon and text together.
                lytNotificationContainer.setVisibility(View.GONE);
                break;
            case R.id.main_menu_1://我想理财
                Intent inLiCai = new Intent(
                        act,
                        LiCaiActivity.class
                );
                startActivity(inLiCai);
                break;
            // When login returns true, a progress dialog is shown and the status request is sent,
            // and the result arrives in baseHandler under JIEKUAN_STATUS. When it returns false,
            // nothing more happens here.
            case R.id.main_menu_2://资金周转，我想借款
                //用户已登录时发送请求判断是否已经借款，根据判断的结果前往对应页面
                if (UserInfoManager.getIns().login(getActivity())) {
                    //显示加载进度条
                    act.showProgressDialog(R.string.loading);
                    //判断是否已经借款
                    MRequestUtil.reqJiekuanStatusRequest(act);
                }
                break;
            case R.id.main_menu_3://我要采购
                Intent inCaiGou = new Intent(
                        act,
                        CaiGouActivity.class
                );
                startActivity(inCaiGou);
                break;
            case R.id.main_menu_4://我要供应
                Intent inGongYing = new Intent(
                        act,
                        GongYingActivity.class
                );
                startActivity(inGongYing);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the binder's unbind, so they are null after this.
        ButterKnife.unbind(this);
    }
}
