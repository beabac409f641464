/*
 * Lets the user pick a courier by name and enter a tracking number for an order, checks the number
 * against an express tracking service, and on success posts the courier details to the order
 * status update endpoint. init loads the courier type list into the autocomplete suggestions. The
 * submit click maps the typed name to a courier type and starts the tracking query. mHandler
 * receives both GET results on the UI thread, and baseHandleMessage closes the screen once the
 * status update succeeds. The type list must load before a submit can do anything, because the
 * name lookup reads jiSuTypeBean.
 */
package com.evnolix.neg.activity.Courier;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.Courier.courierBean.JiSuBean;
import com.evnolix.neg.activity.Courier.courierBean.JiSuTypeBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.HttpRequestThread;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CourieiInputCodeActivity extends BaseActivity {

    /**
     * Request tags passed to HttpRequestThread.doGet and compared against getReqType in mHandler,
     * so the two GET responses can be told apart.
     */
    private static int COURIER_QUERY = 1;
    private static int COURIER_TYPE_LIST = 2;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.auto_text)
    AutoCompleteTextView autoCompleteTextView;
    @Bind(R.id.spinner_1)
    Spinner spinner;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_query_info)
    TextView text_error;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * orderId comes from the launching intent. code, courierType and courierName are set by the
     * submit click and read later, when the query response builds the update post.
     */
    private String orderId;
    private String code;
    private String courierType;
    private String courierName = "";

    private ArrayAdapter<String> adapter;
    private List<String> listString;
    private JiSuTypeBean jiSuTypeBean;


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is closed for every message, whatever its what code, before any
            // result is handled.
            dismissProgress();
            switch (msg.what) {
                case 200:
                    if (msg.obj instanceof HttpResultBean) {
                        HttpResultBean resultBean = (HttpResultBean) msg.obj;
                        if (resultBean.getReqType() == COURIER_QUERY) {
                            try {
                                JiSuBean jiSuBean = GsonUtil.getGson().fromJson(resultBean.getBody(), JiSuBean.class);
                                if (jiSuBean.getStatus().equals("0")) { // 返回的数据的状态值是为0时.信息正常
                                    //运单正确
                                    String json = "type=1&orderId=" + orderId + "&courierName=" +
                                            MRequestUtil.fomatParam(courierName) + "&courierType=" + MRequestUtil.fomatParam(jiSuBean.getResult().getType()) +
                                            "&courierCode=" + MRequestUtil.fomatParam(code);
                                    // The update carries type=1, the order id, the matched courier
                                    // name, the type returned in the tracking result and the
                                    // entered number; every value except orderId goes through
                                    // fomatParam. Its reply comes back to baseHandleMessage under
                                    // UPDATE_COURIER_STATUS.
                                    MRequest.getInstance().doPost("https://www.shop-service.example/interface/order_status_update.php", json, MConstants.M_HTTP.UPDATE_COURIER_STATUS, CourieiInputCodeActivity.this);
                                } else {
                                    text_error.setText("运单号错误或暂无该运单信息");
                                }
                            } catch (JsonSyntaxException e) {
                                // A body Gson cannot parse gets the same wrong-or-unknown waybill
                                // message as a non-zero status.
                                text_error.setText("运单号错误或暂无该运单信息");
                                e.printStackTrace();
                            }
                        }
                        if (resultBean.getReqType() == COURIER_TYPE_LIST) {
                            try {
                                jiSuTypeBean = GsonUtil.getGson().fromJson(resultBean.getBody(), JiSuTypeBean.class);
                                // listString is null only when init ended early for a missing
                                // orderId, in which case there is no adapter to update.
                                if (listString != null) {
                                    listString.clear();
                                    ArrayList<JiSuTypeBean.Child> childList = jiSuTypeBean.getResult();
                                    for (JiSuTypeBean.Child child : childList) {
                                        listString.add(child.getName());
                                    }
                                    // Clearing and refilling the same backing list and then
                                    // notifying the adapter updates the autocomplete suggestions
                                    // without setting a new adapter.
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JsonSyntaxException e) {
                                showMToast("查询接口异常");
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 500:
                    showMToast("查询接口异常");
                    break;
                case 501:
                    showMToast("查询失败");
                    break;
            }
        }

    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_courier_input);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Without an orderId the screen closes at once, leaving listString and adapter null and
        // sending no request.
        if (orderId == null) {
            showMToast("获取订单失败！");
            finish();
        } else {
            listString = new ArrayList<>();
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listString);
            autoCompleteTextView.setAdapter(adapter);
            String url = "http://api.jisuapi.com/express/type?appkey=YOUR_JISU_APPKEY";
            showProgressDialog("加载中...");
            HttpRequestThread.doGet(url, COURIER_TYPE_LIST, mHandler);
        }
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.btn_submit:
                text_error.setText("");
                String auto = autoCompleteTextView.getText().toString();
                code = editCode.getText().toString();
                if (auto.equals("")) {
                    showMToast("请输入快递名称");
                } else {
                    // Matching is exact and case-sensitive against the loaded names. For example,
                    // a typed name with a trailing space finds no entry, leaves flag false and
                    // ends in the unsupported-courier message.
                    boolean flag = false;
                    // If the type list has not loaded yet, jiSuTypeBean is null, so the click
                    // shows nothing and sends nothing.
                    if (jiSuTypeBean != null) {
                        ArrayList<JiSuTypeBean.Child> list = jiSuTypeBean.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getName().equals(auto)) {
                                flag = true;
                                courierType = list.get(i).getType();
                                courierName = list.get(i).getName();
                                break;
                            }
                        }
                        // Resetting courierType on a miss stops a type matched by an earlier click
                        // from being reused for a different name.
                        if (!flag) {
                            courierType = null;
                        }
                        if (courierType == null) {
                            showMToast("暂未支持该物流，请联系客服！");
                            text_error.setText("暂未支持该物流，请联系客服！");
                        } else {
                            // Numbers shorter than six characters are rejected, so 12345 fails and
                            // 123456 goes on to the query.
                            if (code.equals("") || code.length() < 6) {
                                showMToast("请输入正确的快递单号");
                            } else {
                                // Both the courier type and the number go through fomatParam
                                // before they are appended to the query URL.
                                String url = "http://api.jisuapi.com/express/query?appkey=YOUR_JISU_APPKEY" + "&type=" + MRequestUtil.fomatParam(courierType) + "&number=" + MRequestUtil.fomatParam(code);
                                showProgressDialog("提交中...");
                                HttpRequestThread.doGet(url, COURIER_QUERY, mHandler);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.UPDATE_COURIER_STATUS:
                // Only a result of 200 counts as success. Any other result shows the server's
                // message and keeps the screen open for another try.
                if (httpResultBean.getResult() == 200) {
                    showToastSuccess("提交成功", true);
                    finish();
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }
}
