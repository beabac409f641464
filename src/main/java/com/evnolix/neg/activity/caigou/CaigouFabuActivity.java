/*
 * Builds a purchase demand form and sends it as a publish request. init checks login and
 * certification before the form is used. A user who is not logged in is sent to LoginActivity, and
 * a user without certification gets a dialog that always ends in finish(). Category and city are
 * picked in child activities whose results fill categoryId, unitList, unitName and strs in
 * onActivityResult. checkData validates the fields in screen order, then calls reqCaigouFabu. On a
 * 200 reply to DEMAND_ADD, baseHandleMessage opens the success page and empties the visible
 * fields.
 */
package com.evnolix.neg.activity.caigou;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.LoginActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.ListManager.CategoryActivity;
import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.adapter.UnitSpinnerAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.CurrencyDialog;
import com.evnolix.neg.util.LogUtil;

/**
 * 采购发布页面
 */
public class CaigouFabuActivity extends BaseActivity {

    private TextView tvCategory;

    private EditText edit_pinleimiaoshu;
    private EditText edit_caigoushuliang;
    private TextView edit_baojiajiezhi;
    private TextView edit_shouhuodizhi;
    private EditText edit_jutishouhuodizhi;
    private EditText edit_guigeyaoqiu;
    private CurrencyDialog dia;


    //选择类型
    public static final int CATEGORY_REQUEST = 50;
    /**
     * Request code for the city picker. Unlike the category picker, its result is accepted only
     * with RESULT_OK.
     */
    public static final int CATEGORY_REQUEST_CITY = 60;
    private ImageView back;

    private TextView title;
    private Spinner spinner_unit;
    private UnitSpinnerAdapter adapter;//采购单位适配器

    /**
     * The city result split on "|". The first three parts are used both for display and as
     * separate request arguments, so the result needs at least three parts. Null until a city has
     * been picked.
     */
    private String[] strs;

    /**
     * Stays empty until a category is returned. It is not reset after a successful publish.
     */
    private String categoryId = "";

    /**
     * The unit sent with the request. checkData rejects it while it is empty, which stays true
     * until a category that carries units is picked.
     */
    private String unitName = "";
    /**
     * The units of the chosen category, in the same order as the spinner adapter data, so a
     * spinner position indexes this array directly.
     */
    private String[] unitList;

    @Override
    public void baseHandleMessage(HttpResultBean result) {
        // Only the publish reply is handled. A result other than 200 shows nothing here.
        switch (result.getReqType()) {
            case MConstants.M_HTTP.DEMAND_ADD:
                if (result.getResult() == 200) {
                    toNextActivity(this, CaigouFabuSuccessActivity.class);
                    // Only the visible texts are cleared. categoryId, unitName, unitList, strs and
                    // the spinner keep their values from the last publish.
                    tvCategory.setText("");
                    edit_baojiajiezhi.setText("");
                    edit_shouhuodizhi.setText("");
                    edit_pinleimiaoshu.setText("");
                    edit_caigoushuliang.setText("");
                    edit_jutishouhuodizhi.setText("");
                    edit_guigeyaoqiu.setText("");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_caigou_fabu);

        title = (TextView) findViewById(R.id.public_title);
        title.setText("发布采购");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        spinner_unit = (Spinner) findViewById(R.id.spinner_unit);
        spinner_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // While only the "单位" placeholder is shown, unitList is null, so selecting it
                // leaves unitName empty.
                if (unitList != null) {
                    unitName = unitList[position];
                    LogUtil.e(unitName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        adapter = new UnitSpinnerAdapter(this);
        // A single placeholder entry until a category supplies real units.
        adapter.setData(new String[]{"单位"});
        spinner_unit.setAdapter(adapter);

        tvCategory = (TextView) findViewById(R.id.edit_caigoupinlei);
        tvCategory.setOnClickListener(this);
        edit_pinleimiaoshu = (EditText) findViewById(R.id.edit_pinleimiaoshu);
        edit_caigoushuliang = (EditText) findViewById(R.id.edit_caigoushuliang);
        edit_baojiajiezhi = (TextView) findViewById(R.id.edit_baojiajiezhi);
        edit_baojiajiezhi.setOnClickListener(this);
        edit_shouhuodizhi = (TextView) findViewById(R.id.edit_shouhuodizhi);
        edit_shouhuodizhi.setOnClickListener(this);
        edit_jutishouhuodizhi = (EditText) findViewById(R.id.edit_jutishouhuodizhi);

        edit_guigeyaoqiu = (EditText) findViewById(R.id.edit_guigeyaoqiu);

        findViewById(R.id.caigou_btn_fabu).setOnClickListener(this);
        // Without a login the page forwards to LoginActivity and closes, so the form is never
        // shown.
        if (!UserInfoManager.getIns().checkLoginStatus()) {
            toNextActivity(this, LoginActivity.class);
            finish();
        } else {
            if (!UserInfoManager.getIns().isCertification(this)) {
                // Both buttons finish this page, so the form cannot be used without certification.
                // The positive button also opens card binding first.
                dia = new CurrencyDialog(this, "尚未绑卡，去绑卡？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.cancel();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNextActivity(CaigouFabuActivity.this, BindBankCardActivity.class);
                        dia.cancel();
                        finish();
                    }
                });
                dia.setCancelable(false);
                dia.show();
            }
        }


    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;
            case R.id.edit_caigoupinlei:
                Intent in = new Intent(this, CategoryActivity.class);
                startActivityForResult(in, CATEGORY_REQUEST);
                break;
            case R.id.edit_baojiajiezhi:
                /*** 时间选择****/
                Time t = new Time("GMT+8");
                t.setToNow(); // 取得系统时间。
                int year = t.year;
                int month = t.month;
                int date = t.monthDay;
                DatePickerDialog d = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear, int dayOfMonth) {

                                // The picker's month is zero-based, so 1 is added; month 0, day 5
                                // is written as "-1-5". No zero padding is added.
                                edit_baojiajiezhi.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }, year, month, date);
                d.show();
                break;
            case R.id.edit_shouhuodizhi:
                Intent inC = new Intent(this, CitysActivity.class);
                startActivityForResult(inC, CATEGORY_REQUEST_CITY);
                break;

            case R.id.caigou_btn_fabu:
                checkData();
                break;
            default:
                break;
        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The category picker must return its result code equal to CATEGORY_REQUEST (50), not
        // RESULT_OK. Any other code leaves the current selection unchanged.
        if (requestCode == CATEGORY_REQUEST && CATEGORY_REQUEST == resultCode) {
            String name = data.getStringExtra("category");
            categoryId = data.getStringExtra("categoryId");
            String unit = data.getStringExtra("unit");
            tvCategory.setText(name);
            if (unit != null) {
                // A unit string "kg|t" becomes {"kg", "t"}. The first unit becomes unitName,
                // matching spinner position 0 after the adapter refresh.
                unitList = unit.split("\\|");
                adapter.setData(unitList);
                adapter.notifyDataSetChanged();
                unitName = unitList[0];
            }

        } else if (requestCode == CATEGORY_REQUEST_CITY && RESULT_OK == resultCode) {
            // The city result "A|B|C" shows as "ABC" in the address field and is sent as three
            // separate parts.
            strs = data.getStringExtra("city").split("\\|");
            edit_shouhuodizhi.setText(strs[0] + strs[1] + strs[2]);
        }

    }

    /**
     * Fields are checked in screen order, and the first empty one shows a toast, takes focus and
     * stops the method. The specification field guigeyaoqiu may be empty. Login is checked again
     * before sending, and a failure there only shows a toast.
     */
    private void checkData() {

        String caigoupinlei = tvCategory.getText().toString();
        if (caigoupinlei.equals("")) {
            showMToast("请选择品类");
            tvCategory.requestFocus();

            return;
        } else {
            String pinleimiaoshu = edit_pinleimiaoshu.getText().toString();
            if (pinleimiaoshu.equals("")) {
                showMToast("请填写品类描述");
                edit_pinleimiaoshu.requestFocus();

                return;
            } else {
                String caigoushuliang = edit_caigoushuliang.getText().toString();
                if (caigoushuliang.equals("")) {
                    showMToast("请填写采购数量");
                    edit_caigoushuliang.requestFocus();

                    return;
                } else if (unitName.equals("")) {
                    showMToast("请选择采购单位");
                    spinner_unit.requestFocus();
                    return;
                } else {
                    String baojiajiezhi = edit_baojiajiezhi.getText().toString();
                    if (baojiajiezhi.equals("")) {
                        showMToast( "请填写报价截止时间");
                        edit_baojiajiezhi.requestFocus();

                        return;
                    } else {
                        String shouhuodizhi = edit_shouhuodizhi.getText().toString();
                        if (shouhuodizhi.equals("")) {
                            showMToast( "请选择收货地址");
                            edit_shouhuodizhi.requestFocus();

                            return;
                        } else {
                            String jutishouhuodizhi = edit_jutishouhuodizhi.getText().toString();
                            if (jutishouhuodizhi.equals("")) {
                                showMToast( "请填写具体地址");
                                edit_jutishouhuodizhi.requestFocus();

                                return;
                            } else {
                                String guigeyaoqiu = edit_guigeyaoqiu.getText().toString();
                                if (!UserInfoManager.getIns().login(this)) {
                                    showMToast("请登录后操作");
                                } else {
                                    String userid = UserInfoManager.getIns().getUserInfo().getUserId();
                                    showProgressDialog("加载中...");
                                    // strs can be read safely here because edit_shouhuodizhi is
                                    // only ever filled right after strs is set.
                                    MRequestUtil.reqCaigouFabu(this, userid, categoryId, caigoupinlei, pinleimiaoshu, caigoushuliang, baojiajiezhi, strs[0], strs[1], strs[2], jutishouhuodizhi, guigeyaoqiu, unitName);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing to reset; the form is cleared in baseHandleMessage after a successful publish.
     */
    @Override
    public void clearData() {

    }


}
