/*
 * Lists banks and returns the one the user taps to the activity that started this screen. init
 * builds an empty list and adapter, then posts the user id. baseHandleMessage replaces the list
 * contents with the parsed reply and refreshes the adapter. Tapping a row puts that Bank into the
 * result intent under "bean" and closes the screen.
 */
package com.evnolix.neg.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.pay.payAdapter.BankListAdapter;
import com.evnolix.neg.activity.pay.payBean.Bank;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ImageView back;
    ListView my_bank_list;
    List<Bank> mBanklist;
    BankListAdapter mbanklistAdapter;
    @Override
    public void clearData() {
        
    }

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        switch (httpResultBean.getReqType()){
            case MConstants.M_HTTP.BANK_BAOFU_LIST:
                if(httpResultBean.getResult() == 200){
                    try{
                        // Any parse failure, including a body that is not a JSON array of Bank, is
                        // caught below and leaves the current list untouched.
                        ArrayList<Bank> li = (ArrayList<Bank>) JSONArray.parseArray(httpResultBean.getBody(),Bank.class);
                        // Clearing and refilling the same list object keeps the reference passed
                        // to BankListAdapter in init in step with the new data;
                        // notifyDataSetChanged then redraws the rows.
                        mBanklist.clear();
                        mBanklist.addAll(li);
                        mbanklistAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    showMToast(httpResultBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_finance_bank_list);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        my_bank_list = (ListView) findViewById(R.id.my_bank_list);
        my_bank_list.setOnItemClickListener(this);
        mBanklist = new ArrayList<Bank>();
        mbanklistAdapter = new BankListAdapter(this, mBanklist);
        my_bank_list.setAdapter(mbanklistAdapter);
        // getUserInfo() must return a user here, or building the form body "userId=<id>" fails
        // before any request is sent.
        String body = "userId="+UserInfoManager.getIns().getUserInfo().getUserId();
        showProgressDialog("");
        // The reply arrives in baseHandleMessage under request code BANK_BAOFU_LIST.
        MRequest.getInstance().doPost("https://www.cardpay.example/interface/baofuBankList.php",body,MConstants.M_HTTP.BANK_BAOFU_LIST,this);
    }

    @Override
    public void click(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The guard ignores taps while the list is still empty, before the reply has filled it.
        if(mBanklist.size() >0 ){
            Bank bean = (Bank) my_bank_list.getItemAtPosition(position);
            Intent mintent = new Intent();
            mintent.putExtra("bean", bean);
            // The result code is 0, the value of Activity.RESULT_CANCELED, so the caller must
            // accept code 0 to read the chosen Bank from the "bean" extra. putExtra compiles here
            // only because Bank is Serializable or Parcelable.
            setResult(0, mintent);
            finish();
        }
    }
}
