/*
 * Shows a paged, pull-to-refresh list of sold orders fetched through
 * MRequestUtil.reqMySellOutList, with an empty-state layout when nothing is loaded. Resume and
 * pull-down both ask for page 1, whose reply replaces the rows, while pull-up asks for
 * mCurrentPage + 1 and appends; mPullDown tells updateListView which of the two is pending.
 * Replies come back through baseHandleMessage, keyed by request type. Row buttons reach the
 * adapter's nested-click listener, which opens courier details or an order-code screen, or shows a
 * dialog that posts a new order amount and then reloads page 1.
 */
package com.evnolix.neg.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.Courier.CourieiInputCodeActivity;
import com.evnolix.neg.activity.Courier.CourierInfoActivity;
import com.evnolix.neg.adapter.MeMaiChuAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.MySelloutProduct;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.DiaLogUtil;

import java.util.ArrayList;
import java.util.List;

public class MeMaiChuAct extends BaseActivity {
    private ImageView back;
    private TextView title;
    @Bind(R.id.lyt_no_product_container)
    LinearLayout lytNoProductContainer;

    private PullToRefreshListView listView;
    private MeMaiChuAdapter adapter;

    /**
     * This one list instance is shared with the adapter through setList, so it is cleared and
     * refilled in place and each change is followed by notifyDataSetChanged.
     */
    private List<MySelloutProduct> mProductList;
    /**
     * True while a page-1 reload is pending and false for a pull-up append; updateListView reads
     * it when the reply arrives.
     */
    private boolean mPullDown = true;
    private int mCurrentPage;

    //订单状态
    public static final String DAIFUKUAN = "待付款";
    public static final String DENGDAI_FAHUO = "等待卖家发货";
    public static final String DENGDAI_SHOUHUO = "等待买家收货";
    public static final String SURE_SHOUHUO = "确认收货";
    public static final String JIAOYI_SUCCESS = "交易成功";
    /**
     * Compared with the label of the courier button to decide whether a tap edits the order amount
     * instead of showing courier details.
     */
    public static final String EDIT_MONEY = "修改订单";

    @Override
    public void clearData() {

    }

    @Override
    public void baseHandleMessage(HttpResultBean resultBean) {
        // List replies that are not 200 fall through silently, leaving the current rows and the
        // empty-state view as they were.
        switch (resultBean.getReqType()) {
            case MConstants.M_HTTP.MY_SELLOUT_LIST:
                if (resultBean.getResult() == 200) {
                    //成功
                    updateListView(resultBean.getBody());
                }
                break;
            case MConstants.M_HTTP.UPDATE_ORDER:
                if (resultBean.getResult() == 200) {
                    //成功
                    showToastSuccess("修改成功！",true);
                    //刷新列表
                    showProgressDialog(R.string.loading);
                    // Clearing before the reload empties the screen at once; mPullDown = true then
                    // makes the page-1 reply replace the rows rather than append to them.
                    mProductList.clear();
                    adapter.notifyDataSetChanged();
                    mPullDown = true;
                    MRequestUtil.reqMySellOutList(this, 1);
                } else {
                    //失败
                    showMToast(resultBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Merges one page of JSON rows into mProductList. For example, after page 1 (mCurrentPage = 1)
     * a pull-up requests page 2: a non-empty reply appends and sets mCurrentPage to 2, while an
     * empty reply leaves both the list and the counter unchanged. A non-empty reply on a
     * pull-down, or while mCurrentPage is still 0, clears first and resets the counter to 1.
     */
    private void updateListView(String body) {
        List<MySelloutProduct> list = JSONArray.parseArray(body, MySelloutProduct.class);
        if (list != null && list.size() != 0) {
            if (mPullDown == true || mCurrentPage == 0) {
                mProductList.clear();
                mCurrentPage = 1;
            } else {
                mCurrentPage++;
            }
            if (list != null && list.size() > 0) {
                mProductList.addAll(list);
            }
        } else if (mPullDown == true) {
            mProductList.clear();
        }
        adapter.notifyDataSetChanged(); // 更新adapter
        // The empty-state layout follows the merged list, not the last page, so an empty pull-up
        // keeps it hidden.
        if (mProductList.size() == 0) {
            lytNoProductContainer.setVisibility(View.VISIBLE);
        } else {
            lytNoProductContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishRequest(int httpType) {
        super.onFinishRequest(httpType);
        // Ends the pull-to-refresh indicator whatever httpType finished, including the amount
        // update and not only list loads.
        listView.onRefreshComplete();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.me_maichu_layout);
        ButterKnife.bind(this);
        initComp();
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog(R.string.loading);
        // Each return to the foreground empties the rows and reloads page 1 behind a progress
        // dialog.
        mProductList.clear();
        adapter.notifyDataSetChanged();
        mPullDown = true;
        MRequestUtil.reqMySellOutList(this, 1);
    }

    private void initComp() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.me_maichu_listview);
        adapter = new MeMaiChuAdapter(this);
        mProductList = new ArrayList<>();

        adapter.setList(mProductList);
        adapter.setOnNestedClickListener(new OnNestedClickListener(){

            @Override
            public void onNestedClickListener(final int position, View view) {
                switch (view.getId()){
                    case R.id.text_query_courier: //快递信息
                        // The text_query_courier view serves two roles, and its current label
                        // picks between the edit-amount dialog and courier details.
                        if(((TextView) view).getText().toString().equals(EDIT_MONEY)){
                            DiaLogUtil.showDialogText(MeMaiChuAct.this, "修改订单","请输入订单金额", new DiaLogUtil.GetEditText() {
                                @Override
                                public void getEditText(String editText) {
                                    // Empty input gets a prompt and no request is sent.
                                    if(editText.equals("")){
                                        showMToast("请输入订单金额！");
                                    }else{
                                        try{
                                            // Non-numeric text makes Double.valueOf throw
                                            // NumberFormatException, which is caught below with an
                                            // error toast. Input "12" becomes 12.0, so the body
                                            // reads payid=<orderId>&txn_amt=12.0.
                                            double money=Double.valueOf(editText);
                                            String body="payid="+mProductList.get(position).getOrderId()
                                                    +"&txn_amt="+money;
                                            // The reply is tagged UPDATE_ORDER and is handled in
                                            // baseHandleMessage, which reloads page 1 on success.
                                            MRequest.getInstance().doPost("https://api.shop.example/interface/updata_order.php",
                                                    body, MConstants.M_HTTP.UPDATE_ORDER, MeMaiChuAct.this);
                                        }catch(NumberFormatException e){
                                            showMToast("修改异常！");
                                            e.printStackTrace();
                                        }

                                    }

                                }
                            });
                        }else {
                            Intent courierIntent = new Intent(MeMaiChuAct.this, CourierInfoActivity.class);
                            courierIntent.putExtra("name", mProductList.get(position).getCourierName());
                            courierIntent.putExtra("code", mProductList.get(position).getCourierCode());
                            startActivity(courierIntent);
                        }
                        break;
                    case R.id.text_maichu_status:
                        Intent statusIntent = new Intent(MeMaiChuAct.this, CourieiInputCodeActivity.class);
                        statusIntent.putExtra("orderId", mProductList.get(position).getOrderId());
                        startActivity(statusIntent);
                        break;
                    default:
                        break;
                }

            }
        });

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                mPullDown = true;
                showProgressDialog("刷新中...");
                // Pull-down always asks for page 1, and mPullDown = true makes that reply replace
                // the list.
                MRequestUtil.reqMySellOutList(MeMaiChuAct.this, 1);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                mPullDown = false;
                showProgressDialog("刷新中...");
                // Requests the page after the last one merged. mCurrentPage only advances once
                // that page comes back non-empty, so an empty or failed load is asked for again
                // with the same number.
                MRequestUtil.reqMySellOutList(MeMaiChuAct.this, mCurrentPage + 1);
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The title-bar back button leaves through actZoomOut; other clicks are ignored.
                actZoomOut();
                break;
            default:
                break;
        }
    }
}
