/*
 * Shows a pull-to-refresh list of investment projects that can be narrowed by a first-level
 * property filter and a second-level sort. mProperty, mOrder and mCollation hold the current
 * choices, and every list request sends them. mPullDown and mCurrentPage decide whether a response
 * replaces the list or is appended to it. Requests go out through MRequestUtil, and responses come
 * back in baseHandleMessage. That method feeds updateListView, which fills mLicaiList, the list
 * shared with the adapter. onFinishRequest ends the refresh animation after each request. The two
 * drop-down panels are opened, closed and applied in click.
 */
package com.evnolix.neg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.adapter.LiCaiAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LiCaiActivity extends BaseActivity {

    private ImageView back;

    private TextView title;

    private TextView tvFilterOne;// 第一级筛选
    private TextView tvFilterTwo;// 第二级筛选

    private PullToRefreshListView listView;

    private LiCaiAdapter adapter;
    private List<LicaiBean> mLicaiList;// 理财项目列表
    //数据排序相关
    private boolean mPullDown = true;// 下拉
    /**
     * Count of pages already shown. 0 means the next response counts as a first page. A pull-up
     * asks for mCurrentPage + 1.
     */
    private int mCurrentPage;// 当前页面
    /**
     * These three values are sent with every list request and persist between requests. Changing
     * one filter level leaves the other level's choice in place.
     */
    private String mProperty = PROPERTY_ALL;//属性
    private String mOrder = ORDER_ALL;//排序
    private String mCollation = COLLATION_DESC;//排列顺序
    //二级过滤器的属性
    public static final String ORDER_DURATION = "duration";
    public static final String ORDER_RATE = "rate";
    public static final String ORDER_PROGRESS = "progress";
    public static final String ORDER_ALL = "all";
    //一级过滤器的属性
    public static final String PROPERTY_YSD = "ysd";
    public static final String PROPERTY_WLB = "wlb";
    public static final String PROPERTY_HND = "hnd";
    public static final String PROPERTY_ALL = "all";
    //排序的字段
    public static final String COLLATION_ASC = "asc";//升序
    public static final String COLLATION_DESC = "desc";//降序
    public static final String COLLATION_ALL = "all";

    private RelativeLayout rlayout_menu_all;//第一级筛选条件
    //第一级筛选条件的可选项
    @Bind(R.id.rlayout_menu_all_item1)
    TextView rlayoutMenuAllItem1;//全部
    @Bind(R.id.rlayout_menu_all_item2)
    TextView rlayoutMenuAllItem2;//一商达
    @Bind(R.id.rlayout_menu_all_item3)
    TextView rlayoutMenuAllItem3;//物流宝
    @Bind(R.id.rlayout_menu_all_item4)
    TextView rlayoutMenuAllItem4;//惠农达

    private RelativeLayout rlayout_menu_zong;//第二级筛选条件
    //第二级筛选条件的可选项
    private TextView menu2Text1;//全部
    private TextView menu2Text2;//按收益率排序
    private TextView menu2Text3;//按投资期限排序（升序）
    private TextView menu2Text4;//按投资进度排序（降序）

    private RelativeLayout rlayoutDetailBiao;

    /**
     * 处理网络请求数据
     *
     * @param httpResultBean
     */
    @Override
    public void baseHandleMessage(HttpResultBean httpResultBean) {
        // Only the project-list request type is handled here; responses of any other type are
        // ignored.
        switch (httpResultBean.getReqType()) {

            case MConstants.M_HTTP.PROJECT_LIST:// 理财项目列表
                // Result 200 carries a JSON array body, and updateListView parses it.
                if (200 == httpResultBean.getResult()) {// 获取成功

                    updateListView(httpResultBean.getBody());

                } else if (201 == httpResultBean
                        .getResult()) {// 没有更多数据

                    // 清空列表
                    if (mPullDown || mCurrentPage == 0) {
                        mLicaiList.clear();
                        // 更新列表
                        adapter.notifyDataSetChanged();
                    }

                    ToastUtil.showMessageShort(LiCaiActivity.this,
                            R.string.pull_up_no_more_data);
                } else {
                    // 清空列表
                    if (mPullDown || mCurrentPage == 0) {
                        mLicaiList.clear();
                        // 更新列表
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtil.showMessageShort(LiCaiActivity.this,
                            httpResultBean.getMessage());
                }

                break;
        }
    }

    private void updateListView(String data) {

        // fastjson parses the body into beans. A body that is not a JSON array of project objects
        // makes this throw before the list is touched.
        List<LicaiBean> record = JSON.parseArray(data, LicaiBean.class);

        // 显示当前页
        if (mPullDown || mCurrentPage == 0) {
            mPullDown = false;

            // 清空列表
            mLicaiList.clear();
            mCurrentPage = 1;
        } else {
            // Append case: the counter advances only when rows arrived. Example: with mCurrentPage
            // = 1, a pull-up asks for page 2. If 10 rows return, the counter becomes 2. If 0 rows
            // return, it stays 1, so the next pull-up asks for page 2 again.
            if (record.size() > 0) {
                mCurrentPage++;
            }
        }

        // The adapter holds this same list object (see initComp), so changing it in place and
        // notifying is enough to refresh.
        mLicaiList.addAll(record);
        // 更新列表
        adapter.notifyDataSetChanged();

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.licai_layout);
        // Butter Knife must bind before initComp runs, because the menu rows it fills are used in
        // click. initData must come before initComp, because the adapter is handed mLicaiList.
        ButterKnife.bind(this);
        initData();
        initComp();
        // No request is made here. The first load comes from onResume, which follows init.
        showProgressDialog("加载中...");
    }

    private void initData() {
        mLicaiList = new ArrayList<LicaiBean>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded with the current filters on each resume, so returning from a
        // detail or bid screen shows fresh progress values.
        reqProjectList(true);
    }

    private void initComp() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.lc_listview);
        adapter = new LiCaiAdapter(this);
        // The adapter and this activity share one list instance. Reassigning mLicaiList elsewhere
        // would detach the adapter from later updates.
        adapter.setList(mLicaiList);
        adapter.setOnNestedClickListener(new OnNestedClickListener() {
            @Override
            public void onNestedClickListener(int position, View view) {
                // 进入认购页面
                try {
                    LicaiBean info = mLicaiList.get(position);
                    // invest_progress is a string percentage. Example: "100" or "100.0" gives 100,
                    // and the tap only shows the completed message. "37.5" opens bidding.
                    double progress = Double.valueOf(info.getInvest_progress());
                    if (progress < 100) {// 进度小于100，进入投标页面
                        bidProduct(info);
                    } else {// 进度已经是100%，提示信息
                        ToastUtil.showMessageShort(LiCaiActivity.this, R.string.bid_is_completed);
                    }
                } catch (Exception e) {
                }

            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position is used directly as an index into mLicaiList to choose the project
                // whose id and flag are passed to the detail screen.
                UIHelper.gotoLicaiInfoActivity(LiCaiActivity.this,
                        mLicaiList.get(position).getProjectId(),
                        mLicaiList.get(position).getBool());
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from page 1, and its response replaces the list.
                reqProjectList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up asks for the page after mCurrentPage, and its response is appended.
                reqProjectList(false);
            }
        });

        rlayout_menu_all = (RelativeLayout) findViewById(R.id.rlayout_menu_all);
        tvFilterOne = (TextView) findViewById(R.id.lc_menu_1);
        tvFilterOne.setOnClickListener(this);
        // Tapping the open panel's own background closes it (the rlayout_menu_all case in click).
        rlayout_menu_all.setOnClickListener(this);

        rlayout_menu_zong = (RelativeLayout) findViewById(R.id.rlayout_menu_zong);
        tvFilterTwo = (TextView) findViewById(R.id.lc_menu_2);
        tvFilterTwo.setOnClickListener(this);
        menu2Text1 = (TextView) findViewById(R.id.rlayout_menu_zong_item1);
        menu2Text2 = (TextView) findViewById(R.id.rlayout_menu_zong_item2);
        menu2Text3 = (TextView) findViewById(R.id.rlayout_menu_zong_item3);
        menu2Text4 = (TextView) findViewById(R.id.rlayout_menu_zong_item4);
        menu2Text1.setOnClickListener(this);
        menu2Text2.setOnClickListener(this);
        menu2Text3.setOnClickListener(this);
        menu2Text4.setOnClickListener(this);
        // Like the first panel, a tap on the second panel's background closes it.
        rlayout_menu_zong.setOnClickListener(this);
    }


    /**
     * 认购理财项目：已登录且已认证银行卡时进入认购页面
     */
    public void bidProduct(LicaiBean licaiInfo) {
        // Two checks come in order. Not logged in: only a message is shown. Logged in without a
        // bound bank card: a message is shown and the card-binding screen opens. Only when both
        // checks pass does the bid screen open.
        if (UserInfoManager.getIns().login(this)) {
            // 登录是否认证银行卡
            if (UserInfoManager.getIns().isCertification(this)) {
                UIHelper.gotoLicaiBidActivity(this, licaiInfo);
            } else {// 跳转 银行认证信息填写界面
                ToastUtil.showMessageShort(LiCaiActivity.this, R.string.nobind_bankcard);
                Intent intent = new Intent(this, BindBankCardActivity.class);
                startActivity(intent);
            }
        } else {
            ToastUtil.showMessageShort(LiCaiActivity.this, R.string.please_login_info);
        }
    }

    @Override
    public void onFinishRequest(int httpType) {
        super.onFinishRequest(httpType);
        // Runs after each finished request, success or failure, so the pull-to-refresh header or
        // footer never stays spinning.
        listView.onRefreshComplete();
    }

    @Override
    @OnClick({R.id.rlayout_menu_all_item1, R.id.rlayout_menu_all_item2, R.id.rlayout_menu_all_item3, R.id.rlayout_menu_all_item4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                back();
                break;

            case R.id.lc_menu_1:// 第一级筛选条件
                // At most one panel is shown at a time. If the other panel is open, this tap only
                // closes it. Example: with the second panel open, tapping the first header closes
                // the second panel, and a second tap opens the first. An inactive header is grey
                // with a down arrow; an open one is orange with an up arrow.
                if (rlayout_menu_zong.getVisibility() == View.VISIBLE) {
                    rlayout_menu_zong.setVisibility(View.GONE);
                    // 二级菜单的图标和字体颜色
                    tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                    setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                } else if (rlayout_menu_all.getVisibility() == View.VISIBLE) {
                    rlayout_menu_all.setVisibility(View.GONE);
                    // 一级菜单的图标和字体颜色
                    tvFilterOne.setTextColor(Color.parseColor("#515151"));
                    setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                } else {
                    rlayout_menu_all.setVisibility(View.VISIBLE);
                    // 一级菜单图标和字体颜色
                    tvFilterOne.setTextColor(Color.parseColor("#fb9026"));
                    setIconRight(tvFilterOne, R.drawable.icon_arrow_up_orange);
                }
                break;

            case R.id.lc_menu_2:// 第二级筛选条件
                // Mirror of the first-header logic. An open first panel is closed first, and
                // otherwise the second panel toggles.
                if (rlayout_menu_all.getVisibility() == View.VISIBLE) {
                    rlayout_menu_all.setVisibility(View.GONE);
                    // 一级菜单的图标和字体颜色
                    tvFilterOne.setTextColor(Color.parseColor("#515151"));
                    setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                } else if (rlayout_menu_zong.getVisibility() == View.VISIBLE) {
                    rlayout_menu_zong.setVisibility(View.GONE);
                    // 二级菜单的图标和字体颜色
                    tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                    setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                } else {
                    rlayout_menu_zong.setVisibility(View.VISIBLE);
                    // 二级菜单图标和字体颜色
                    tvFilterTwo.setTextColor(Color.parseColor("#fb9026"));
                    setIconRight(tvFilterTwo, R.drawable.icon_arrow_up_orange);
                }
                break;

            case R.id.rlayout_menu_all:
                rlayout_menu_all.setVisibility(View.GONE);
                // 一级菜单的图标和字体颜色
                tvFilterOne.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                break;

            // 一级筛选条件
            case R.id.rlayout_menu_all_item1:
                setIconLeft(rlayoutMenuAllItem1, R.drawable.lc_icon_1_p);
                setIconLeft(rlayoutMenuAllItem2, R.drawable.yishang_gray);
                setIconLeft(rlayoutMenuAllItem3, R.drawable.wuliu_gray);
                setIconLeft(rlayoutMenuAllItem4, R.drawable.huinong_gray);

                rlayoutMenuAllItem1.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                rlayoutMenuAllItem2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_all.setVisibility(View.GONE);
                // 一级菜单的图标和字体颜色
                tvFilterOne.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                tvFilterOne.setText(R.string.licai_filter_a_one);
                // Setting mCurrentPage to 0 makes the coming response replace the list even before
                // mPullDown is set again by reqProjectList(true).
                mCurrentPage = 0;
                mPullDown = true;
                mProperty = PROPERTY_ALL;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_all_item2:

                setIconLeft(rlayoutMenuAllItem1, R.drawable.lc_icon_1_n);
                setIconLeft(rlayoutMenuAllItem2, R.drawable.yishang);
                setIconLeft(rlayoutMenuAllItem3, R.drawable.wuliu_gray);
                setIconLeft(rlayoutMenuAllItem4, R.drawable.huinong_gray);

                rlayoutMenuAllItem1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem2.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                rlayoutMenuAllItem3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_all.setVisibility(View.GONE);
                // 一级菜单的图标和字体颜色
                tvFilterOne.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                // The header takes the chosen row's displayed text, whereas the "all" choice uses
                // a string resource.
                tvFilterOne.setText(rlayoutMenuAllItem2.getText().toString());
                mCurrentPage = 0;
                mProperty = PROPERTY_YSD;

                reqProjectList(true);
                break;
            case R.id.rlayout_menu_all_item3:

                setIconLeft(rlayoutMenuAllItem1, R.drawable.lc_icon_1_n);
                setIconLeft(rlayoutMenuAllItem2, R.drawable.yishang_gray);
                setIconLeft(rlayoutMenuAllItem3, R.drawable.wuliu);
                setIconLeft(rlayoutMenuAllItem4, R.drawable.huinong_gray);

                rlayoutMenuAllItem1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem3.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                rlayoutMenuAllItem4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_all.setVisibility(View.GONE);
                // 一级菜单的图标和字体颜色
                tvFilterOne.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                tvFilterOne.setText(rlayoutMenuAllItem3.getText().toString());

                mCurrentPage = 0;
                mProperty = PROPERTY_WLB;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_all_item4:
                setIconLeft(rlayoutMenuAllItem1, R.drawable.lc_icon_1_n);
                setIconLeft(rlayoutMenuAllItem2, R.drawable.yishang_gray);
                setIconLeft(rlayoutMenuAllItem3, R.drawable.wuliu_gray);
                setIconLeft(rlayoutMenuAllItem4, R.drawable.huinong);

                rlayoutMenuAllItem1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                rlayoutMenuAllItem4.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));

                rlayout_menu_all.setVisibility(View.GONE);
                // 一级菜单的图标和字体颜色
                tvFilterOne.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterOne, R.drawable.icon_arrow_bottom);
                tvFilterOne.setText(rlayoutMenuAllItem4.getText().toString());

                mCurrentPage = 0;
                mProperty = PROPERTY_HND;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_zong:
                rlayout_menu_zong.setVisibility(View.GONE);
                // 二级菜单的图标和字体颜色
                tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                break;

            // 二级筛选条件
            case R.id.rlayout_menu_zong_item1:// 综合排序
                setIconLeft(menu2Text1, R.drawable.lc_icon_11_p);
                setIconLeft(menu2Text2, R.drawable.lc_icon_22_n);
                setIconLeft(menu2Text3, R.drawable.lc_icon_33_n);
                setIconLeft(menu2Text4, R.drawable.lc_icon_44_n);

                menu2Text1.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                menu2Text2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_zong.setVisibility(View.GONE);
                // 二级菜单的图标和字体颜色
                tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                tvFilterTwo.setText(R.string.licai_filter_b_one);

                mCurrentPage = 0;
                mOrder = ORDER_ALL;
                mCollation = COLLATION_ALL;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_zong_item2:// 收益率
                setIconLeft(menu2Text1, R.drawable.lc_icon_11_n);
                setIconLeft(menu2Text2, R.drawable.lc_icon_22_p);
                setIconLeft(menu2Text3, R.drawable.lc_icon_33_n);
                setIconLeft(menu2Text4, R.drawable.lc_icon_44_n);

                menu2Text1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text2.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                menu2Text3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_zong.setVisibility(View.GONE);
                // 二级菜单的图标和字体颜色
                tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                tvFilterTwo.setText(R.string.licai_filter_b_two);

                mCurrentPage = 0;
                mOrder = ORDER_RATE;
                mCollation = COLLATION_DESC;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_zong_item3:// 投资期限
                setIconLeft(menu2Text1, R.drawable.lc_icon_11_n);
                setIconLeft(menu2Text2, R.drawable.lc_icon_22_n);
                setIconLeft(menu2Text3, R.drawable.lc_icon_33_p);
                setIconLeft(menu2Text4, R.drawable.lc_icon_44_n);

                menu2Text1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text3.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));
                menu2Text4.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));

                rlayout_menu_zong.setVisibility(View.GONE);
                // 二级菜单的图标和字体颜色
                tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                tvFilterTwo.setText(R.string.licai_filter_b_three);

                mCurrentPage = 0;
                mOrder = ORDER_DURATION;
                mCollation = COLLATION_ASC;
                reqProjectList(true);
                break;
            case R.id.rlayout_menu_zong_item4:// 投资进度
                setIconLeft(menu2Text1, R.drawable.lc_icon_11_n);
                setIconLeft(menu2Text2, R.drawable.lc_icon_22_n);
                setIconLeft(menu2Text3, R.drawable.lc_icon_33_n);
                setIconLeft(menu2Text4, R.drawable.lc_icon_44_p);

                menu2Text1.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text2.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text3.setTextColor(getResources().getColor(
                        R.color.licai_filter_normal_text_color));
                menu2Text4.setTextColor(getResources().getColor(
                        R.color.licai_filter_selected_text_color));

                rlayout_menu_zong.setVisibility(View.GONE);
                // 二级菜单的图标和字体颜色
                tvFilterTwo.setTextColor(Color.parseColor("#515151"));
                setIconRight(tvFilterTwo, R.drawable.icon_arrow_bottom);
                tvFilterTwo.setText(R.string.licai_filter_b_four);

                mCurrentPage = 0;
                mOrder = ORDER_PROGRESS;
                mCollation = COLLATION_DESC;
                reqProjectList(true);
                break;
            default:
                break;
        }
    }

    /**
     * 请求理财项目列表
     *
     * @param pullDown
     */
    private void reqProjectList(boolean pullDown) {
        // A pull-down always asks for page 1 regardless of mCurrentPage. Example: after three
        // appended pages (mCurrentPage = 3), a pull-down still asks for 1, and the reply resets
        // the counter to 1.
        if (pullDown) {
            mPullDown = true;

            MRequestUtil.reqProjectList(this, mProperty, mOrder, mCollation,
                    1);
        } else {
            mPullDown = false;
            // The page is one past the last shown. Example: mCurrentPage = 2 asks for page 3. The
            // counter itself only advances later, in updateListView, when rows arrive.
            MRequestUtil.reqProjectList(this, mProperty, mOrder, mCollation,
                    mCurrentPage + 1);
        }
    }

    private void back() {
        actZoomOut();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void clearData() {

    }

}
