/*
 * Two-level category picker. init fetches the category tree from the server, and the CATEGORY_LIST
 * response is parsed in parseJson. parseJson fills the left list with level-one categories,
 * preselects the first one and shows its level-two categories on the right. Tapping a level-one
 * row swaps the right list's data. Tapping a level-two row returns its name, its id and its
 * parent's unit with result code 50, then closes the screen.
 */
package com.evnolix.neg.activity.ListManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.DoubleListAdapter;
import com.evnolix.neg.adapter.SubListAdapter;
import com.evnolix.neg.bean.CateGoryBean;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.view.DoubleListView;

public class CategoryActivity extends BaseActivity {

    DoubleListView lvCatgory, lvSub;
    DoubleListAdapter adapterCatgory;
    SubListAdapter adapterSub;

    /**
     * The level-one category whose children are currently shown; level-two clicks index into its
     * list.
     */
    private CateGoryBean.CategoryOne categoryOne;
    private CateGoryBean.CategoryTwo categoryTwo;
    private CateGoryBean cateGoryBean;

    private int firstItem = 0;

    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {

        // The body is parsed whatever the result code. A body that does not parse ends in the
        // "服务器繁忙" toast inside parseJson.
        switch (httpResultBean.getReqType()) {
            case MConstants.M_HTTP.CATEGORY_LIST:// 品类获取
                String data = httpResultBean.getBody();
                parseJson(data);
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_caigou_category);

        TextView tv_title = (TextView) findViewById(R.id.public_title);
        tv_title.setText("请选择品类");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actZoomOut();
            }
        });

        lvCatgory = (DoubleListView) findViewById(R.id.category_listView);
        lvSub = (DoubleListView) findViewById(R.id.subListView);
        showProgressDialog("加载中...");
        // The response comes back through baseHandleMessage tagged with CATEGORY_LIST.
        MRequest.getInstance().doGet("https://www.shop.example/interface/category_list2.php", MConstants.M_HTTP.CATEGORY_LIST,
                this, false);

    }

    @Override
    public void click(View v) {

    }

    @Override
    public void clearData() {

    }

    private void parseJson(String json) {

        try {

            cateGoryBean = JSONObject.parseObject(json,
                    CateGoryBean.class);
            // Defaults to the first level-one entry. An empty level-one list throws here and falls
            // through to the catch.
            categoryOne = cateGoryBean.getLevelOne().get(0);
            // 一级品类设置
            adapterCatgory = new DoubleListAdapter(getApplicationContext(),
                    cateGoryBean.getLevelOne());
            // This listener uses adapterSub, which is only created further down. It is in place
            // before any click can arrive, because parseJson runs to the end first.
            lvCatgory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    firstItem = position;
                    categoryOne = cateGoryBean.getLevelOne().get(
                            position);

                    adapterCatgory.setSelectedPosition(position);
                    // notifyDataSetInvalidated forces the left list to rebuild so that the
                    // highlight moves to the tapped row.
                    adapterCatgory.notifyDataSetInvalidated();

                    adapterSub.setData(categoryOne.getLevelTwo());
                    adapterSub.notifyDataSetChanged();
                }
            });
            lvCatgory.setAdapter(adapterCatgory);

            // 二级品类
            lvSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    categoryTwo = categoryOne.getLevelTwo().get(position);

                    Intent intent = getIntent();
                    intent.putExtra("category", categoryTwo.getName());
                    // The id is turned into a String by concatenation, so callers read it as a
                    // string extra.
                    intent.putExtra("categoryId",
                            "" + categoryTwo.getCategoryId());
                    // The unit comes from the parent level-one category, not from the chosen item.
                    intent.putExtra("unit", categoryOne.getUnit());
                    setResult(50, intent);
                    actZoomOut();
                }
            });

            // Highlights row 0 to match the default categoryOne chosen above.
            adapterCatgory.setSelectedPosition(0);
            adapterCatgory.notifyDataSetInvalidated();

            adapterSub = new SubListAdapter(getApplicationContext(),
                    categoryOne.getLevelTwo());
            lvSub.setAdapter(adapterSub);
        } catch (Exception e) {
            e.printStackTrace();
            showMToast("服务器繁忙");
        }

    }

}
