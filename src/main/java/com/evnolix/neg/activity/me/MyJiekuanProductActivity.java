/*
 * Lists the user's loan listings that are still raising funds. init builds the list and its
 * adapter, shows a progress dialog and sends the MY_LOAN_BID_LIST request. The response arrives in
 * baseHandleMessage, which refills mProductList in place and refreshes the adapter. Tapping a row
 * opens the listing detail, passing false as the last argument.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的借款产品：正在募集的借款标，点击进入标的详情（不显示投标按钮）
 */
public class MyJiekuanProductActivity extends BaseActivity {

    private ListView listView;
    /**
     * The response handler, the adapter and the row-click listener share this list. It is created
     * once and only cleared and refilled, never reassigned, so the adapter always reads the same
     * instance.
     */
    private List<LicaiBean> mProductList = new ArrayList<LicaiBean>();
    private ProductAdapter adapter;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only the loan-listing response is handled; other request types are ignored.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.MY_LOAN_BID_LIST:
                // 200 counts as success; any other code shows the server's message and leaves the
                // current rows unchanged.
                if (httpResultBean.getResult() == 200) {
                    // fastjson's parseArray returns null for an empty body. The list is cleared
                    // before the null check, so an empty or unparsable body leaves an empty list
                    // instead of stale rows.
                    List<LicaiBean> list = JSON.parseArray(httpResultBean.getBody(), LicaiBean.class);
                    mProductList.clear();
                    if (list != null) {
                        mProductList.addAll(list);
                    }
                    // Notifies even when nothing arrived, so old rows disappear before the
                    // empty-list toast shows.
                    adapter.notifyDataSetChanged();
                    if (mProductList.size() == 0) {
                        showMToast("您没有募集的借款标");
                    }
                } else {
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiekuan_product);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("我的借款产品");
        listView = (ListView) findViewById(R.id.lv_jiekuan_product);
        adapter = new ProductAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mProductList directly, and the adapter draws from the same
                // list, so the tapped row and the opened project always match.
                UIHelper.gotoLicaiInfoActivity(MyJiekuanProductActivity.this, mProductList.get(position).getProjectId(), false);
            }
        });
        showProgressDialog(R.string.loading);
        MRequestUtil.reqMyLoanBidList(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
        }
    }

    @Override
    public void clearData() {

    }

    private class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProductList.size();
        }

        @Override
        public Object getItem(int position) {
            return mProductList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MyJiekuanProductActivity.this).inflate(R.layout.item_jiekuan_product, parent, false);
            }
            TextView title = (TextView) convertView.findViewById(R.id.tv_product_title);
            title.setText(mProductList.get(position).getProjectTitle());
            return convertView;
        }
    }
}
