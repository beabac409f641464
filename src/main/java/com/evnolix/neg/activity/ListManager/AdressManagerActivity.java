/*
 * Lists the signed-in user's delivery addresses and lets the user pick one. onResume sends the
 * list request, or redirects to LoginActivity when the user is not logged in. baseHandleMessage
 * fills the shared list from the response, and tapping a row returns that AdressBean to the
 * caller. A successful delete response triggers the same list request again, so the view follows
 * the server's data.
 */
package com.evnolix.neg.activity.ListManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonSyntaxException;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.AdressManagerAdapter;
import com.evnolix.neg.bean.AdressBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class AdressManagerActivity extends BaseActivity {

    /**
     * Result code handed back with the picked address, in place of RESULT_OK.
     */
    public static final int AdressResponse = 11;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.ADRESS_LIST:// 列表
                try {
                    if(httpResultBean.getResult() == 200){
                        // The body is a JSON array, parsed into AdressBean objects with fastjson.
                        List<AdressBean> list = JSONObject.parseArray(httpResultBean.getBody(),AdressBean.class);
                        setListView(list);

                    }else{
                        showMToast(httpResultBean.getMessage());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case MConstants.M_HTTP.ADRESS_DEL:// 删除
                if(httpResultBean.getResult()==200){
                    showMToast("删除成功");
                    // Reloads the whole list from the server instead of removing the row locally.
                    MRequestUtil.reqAdressList(this,UserInfoManager.getIns().getUserInfo().getUserId());
                }else{
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    private ListView listView;
    /**
     * The same list instance is given to the adapter, so setListView changes it in place instead
     * of replacing it.
     */
    private List<AdressBean> list;
    private AdressManagerAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_adress_manager);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.adress_list);
        list = new ArrayList<AdressBean>();
        adapter = new AdressManagerAdapter(this, list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Reuses the intent this screen was started with as the result intent, adding the
                // chosen bean under "data".
                Intent intent = getIntent();
                intent.putExtra("data",list.get(position));
                setResult(AdressResponse,intent);
                finish();
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void click(View v) {

        switch (v.getId()) {
            case R.id.back:// 后退
                actZoomOut();
                break;
            case R.id.btn_add://添加新地址
                // No extras are passed, so AddAdressActivity opens in add mode. onResume reloads
                // the list when this screen comes back to the foreground.
                toNextActivity(this,AddAdressActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {

        // The request runs on every resume, which is how a newly added address shows up in the
        // list.
        if(UserInfoManager.getIns().checkLoginStatus()){
            showProgressDialog("加载中...");
            MRequestUtil.reqAdressList(this, UserInfoManager.getIns().getUserInfo().getUserId());
        }else{
            toNextActivity(this,LoginActivity.class);
            finish();
        }
        super.onResume();
    }

    @Override
    public void clearData() {

    }

    /**
     * 绑定数据
     */
    private void setListView(List<AdressBean> adressList ) {
        // clear followed by addAll keeps the adapter's reference valid, and notifyDataSetChanged
        // redraws from it.
        this.list.clear();
        this.list.addAll(adressList);
        adapter.notifyDataSetChanged();
    }
}
