/*
 * Shows the details of one purchase demand and leads on to quoting it. init reads "DemandId", and
 * every onResume sends a CAIGOU_INFO request, so the details reload each time the page returns to
 * the front. baseHandleMessage parses the reply into a CaiGouBean, keeps it in caigouInfo and
 * fills the text views through setInfo. The quote button opens CaigouBaojiaActivity with the
 * demand id and, once details have loaded, the unit.
 */
package com.evnolix.neg.activity.caigou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.CaiGouBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;

/**
 * 采购信息页面
 */
public class CaigouInfoActivity extends BaseActivity {
    private TextView title;
    private Button baojia_btn;
    /**
     * Shows the bean's candidate count, i.e. how many users have quoted.
     */
    private TextView jijia;//  14 (人已经报价)
    private TextView time;
    private TextView category;
    private TextView backUp;
    private TextView yaoqiu;
    private TextView count;
    private TextView person;
    private TextView tel;

    @Override
    public void baseHandleMessage(HttpResultBean result) {
        switch (result.getReqType()) {
            case MConstants.M_HTTP.CAIGOU_INFO:
                // Parsing and setInfo share this try block, so a bad body or a failing getter in
                // setInfo shows the generic failure toast.
                try {
                    if (result.getResult() == 200) {
                        caigouInfo = JSON.parseObject(result.getBody(), CaiGouBean.class);
                        setInfo(caigouInfo);

                    } else {
                        showMToast(result.getMessage());
                    }
                } catch (Exception e) {
                    showMToast("获取采购信息失败");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caigouinfo);
        initView();
        demandId = getIntent().getStringExtra("DemandId");
        // A missing id only shows a toast. onResume still sends the request with null.
        if (demandId == null) {
            showMToast("获取详情失败");
        }

    }

    /**
     * Runs after init and again on every return to this page, each time showing the progress
     * dialog and sending a new request.
     */
    @Override
    public void onResume() {
        showProgressDialog("加载中...");
        MRequestUtil.reqCaigouInfo(this, demandId);
        super.onResume();
    }

    /**
     * Null until the first successful reply is parsed.
     */
    CaiGouBean caigouInfo;

    private void setInfo(CaiGouBean bean) {
        jijia.setText(bean.getCandidateCount());
        time.setText(bean.getDeadTime());
        category.setText("采购品类：" + bean.getCategoryName());
        backUp.setText("品类备注：" + bean.getDemandDisc());
        yaoqiu.setText("规格要求：" + bean.getDemandComment());
        // Count and unit are joined without a space, so "10" and "kg" show as "10kg".
        count.setText("采购数量：" + bean.getDemandCount() + bean.getUnit());
        // The company is added in parentheses only when it is not empty. Real name "A" with
        // company "B" gives "采购人：A (B)".
        person.setText("采购人：" + bean.getRealName() + ((bean.getCompanyName().equals("") ? "" : " (" + bean.getCompanyName() + ")")));
        tel.setText("联系方式：" + bean.getTelephone());

    }

    String demandId;

    private void initView() {
        title = (TextView) findViewById(R.id.public_title);
        title.setText("采购详情");
        jijia = (TextView) findViewById(R.id.cg_text_1_value);
        time = (TextView) findViewById(R.id.cg_text_2_value);
        category = (TextView) findViewById(R.id.cg_text_3);
        backUp = (TextView) findViewById(R.id.cg_text_4);
        yaoqiu = (TextView) findViewById(R.id.cg_text_5);
        count = (TextView) findViewById(R.id.cg_text_6);
        person = (TextView) findViewById(R.id.cg_text_7);
        tel = (TextView) findViewById(R.id.cg_text_8);
        baojia_btn = (Button) findViewById(R.id.caigou_btn_1);
        baojia_btn.setOnClickListener(this);
        // Back uses its own listener rather than click(), which only handles the quote button.
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actZoomOut();
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.caigou_btn_1:
                submit();
                break;
            default:
                break;
        }
    }

    CurrencyDialog dia;


    private void submit() {
        Intent intent = new Intent(CaigouInfoActivity.this, CaigouBaojiaActivity.class);
        intent.putExtra("DemandId",demandId);
        // Before the details load, no unit is passed, so the quote page keeps its default unit
        // label.
        if (caigouInfo!=null){
            intent.putExtra("unit",caigouInfo.getUnit());
        }

        startActivity(intent);


    }


    /**
     * Nothing is cached here besides caigouInfo, which the next reply overwrites.
     */
    @Override
    public void clearData() {

    }
}
