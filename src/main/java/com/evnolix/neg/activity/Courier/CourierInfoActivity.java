/*
 * Shows the tracking history of one shipment. init reads the tracking number and courier name from
 * the launching intent and sends a GET to the express query service, leaving the courier type to
 * auto detection. When the reply arrives, mHandler fills in the name, the number and the event
 * list. Request type 3 tags that single query, and mHandler ignores results carrying any other
 * tag.
 */
package com.evnolix.neg.activity.Courier;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.Courier.courierBean.JiSuBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.network.HttpRequestThread;
import com.evnolix.neg.util.GsonUtil;

import java.util.ArrayList;

public class CourierInfoActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text_courierName)
    TextView text_courierName;
    @Bind(R.id.text_courierCode)
    TextView text_courierCode;
    @Bind(R.id.text_courierInfo)
    TextView textCourierInfo;

    /**
     * Holds the name extra read in init. It can be null when the intent lacks it, which is why the
     * handler checks it before showing it.
     */
    private String courierName = "";

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message closes the progress dialog first, so both success and failure leave
            // the screen interactive.
            dismissProgress();
            switch (msg.what) {
                case 200:
                    if (msg.obj instanceof HttpResultBean) {
                        HttpResultBean resultBean = (HttpResultBean) msg.obj;
                        if (resultBean.getReqType() == 3) {
                            JiSuBean jiSuBean;
                            try {
                                jiSuBean = GsonUtil.getGson().fromJson(resultBean.getBody(), JiSuBean.class);
                                if (jiSuBean.getStatus().equals("0")) {
                                    if (courierName != null) {
                                        text_courierName.setText(courierName);
                                    }
                                    // The number shown comes from the service's result rather than
                                    // from the code extra.
                                    text_courierCode.setText(jiSuBean.getResult().getNumber());
                                    ArrayList<JiSuBean.JiSuStatus> contentList = jiSuBean.getResult().getList();
                                    StringBuilder builder = new StringBuilder();
                                    // When the result has no event list, the info text is left
                                    // unchanged.
                                    if (contentList != null) {
                                        for (JiSuBean.JiSuStatus status : contentList) {
                                            // Each event becomes its time, a line break, its
                                            // status and a blank line, so two events yield
                                            // t1\r\nS1\r\n\nt2\r\nS2\r\n\n.
                                            builder.append(status.getTime() + "\r\n" + status.getStatus() + "\r\n\n");
                                        }
                                        textCourierInfo.setText(builder);
                                    }
                                } else {
                                    // A non-zero status shows the service's own msg text as the
                                    // toast.
                                    showMToast( jiSuBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                showMToast("查询异常！");
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 500:
                    showMToast( "查询接口异常");
                    break;
                case 501:
                    showMToast( "查询失败");
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_courier_query);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        // Without a code the screen closes and no query is sent; the name extra is read only when
        // a code is present.
        if (code == null) {
            showMToast("获取运单信息失败!");
            finish();
        } else {
            courierName = intent.getStringExtra("name");
            // type=auto leaves the choice of courier to the service, so this screen needs only the
            // number.
            String url = "http://api.jisuapi.com/express/query?appkey=YOUR_JISU_APPKEY" + "&type=auto&number=" + code;
            showProgressDialog("查询中");
            HttpRequestThread.doGet(url, 3, mHandler);
        }
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

    }
}
