/*
 * Shows one investment project's details. The activity reads status, projectId and showButton from
 * its launching intent or saved state, builds the views, and requests the project info for
 * projectId on every onResume. baseHandleMessage receives the response and, on result 200, hands
 * the JSON body to parse, which turns it into a LicaiBean and fills in the rate, amounts,
 * progress, borrower fields and evidence images. click handles the back button, the bid button
 * (checked against progress, login and certification) and the investment-list link; the last two
 * do nothing until parse has set mLicaiBean. The activity and EvidenceRecyclerAdapter share the
 * evidence image paths through one list, mImageList, which parse refills in place.
 */
package com.evnolix.neg.activity.licai;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.activity.pay.BindBankCardActivity;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.MySpannableString;
import com.evnolix.neg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 理财信息
 *
 */
public class LicaiInfoActivity extends BaseActivity {

    private TextView title;
    private TextView tvRepayType;
    private TextView tvGuaranteeType;

    private TextView user;

    private TextView shouyi;

    private TextView tvAnnualRate;

    private TextView qixian;

    private TextView money;

    private TextView name;
    private TextView gender;
    private TextView age;
    private TextView house;
    private TextView car;
    private TextView married;
    private TextView city;
    private ProgressBar progress;

    private Button submit;
    private TextView tvProgressValue;

    /**
     * 状态 1可以投资
     **/
    private int status = 1;

    /**
     * Null until the first successful response is parsed; the bid and investment-list clicks check
     * it and do nothing while it is null.
     */
    private LicaiBean mLicaiBean;
    /**
     * Defaults to 0 when neither the intent nor the saved state supplies one; onResume sends it
     * unchanged with the project request.
     */
    private int projectId = 0;
    /**
     * Decides only whether the bid button is visible; whether it is enabled comes from status at
     * first and later from the bean's bool flag.
     */
    private boolean showButton = true;
    private TextView tvRemainderAmount;
    private RecyclerView rcvEvidences;
    private EvidenceRecyclerAdapter mEvidenceRecyclerAdapter;
    /**
     * The one list object read by both the recycler adapter and the zoom gallery; parse refills it
     * in place rather than replacing it, so the adapter keeps seeing current data.
     */
    private ArrayList<String> mImageList;
    private ViewGroup vgpEvidenceContainer;
    private TextView tvReason;

    @Override
    public void baseHandleMessage(HttpResultBean result) {
        // Only the project-info response is handled here. A non-200 result shows the server
        // message and leaves the previous display as it was.
        switch (result.getReqType()) {
            ////理财详情
            case MConstants.M_HTTP.LICAI_PROJECT_INFO:
                if (result.getResult() == 200) {
                    parse(result.getBody());
                } else {
                    ToastUtil.showMessageShort(this, result.getMessage());
                }
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_licai_info);

        Intent mIntent = getIntent();

        // A fresh launch reads the intent extras; after recreation the values written by
        // onSaveInstanceState are used instead. getInt("status") has no default here, so a missing
        // key gives 0 and the bid button starts disabled.
        if (savedInstanceState == null) {
            status = mIntent.getIntExtra("status", 1);
            projectId = mIntent.getIntExtra("projectId", 0);
            showButton = mIntent.getBooleanExtra("showButton", true);
        } else {
            status = savedInstanceState.getInt("status");
            projectId = savedInstanceState.getInt("projectId", 0);
            showButton = savedInstanceState.getBoolean("showButton");
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the bid or bank-card screens, so
        // progress and button state are reloaded each time.
        showProgressDialog("加载中...");
        MRequestUtil.reqProjectInfo(this, projectId);
    }

    /**
     * Writes the same three keys that init reads back when savedInstanceState is non-null.
     */
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("showButton", showButton);
        outState.putInt("projectId", projectId);
        outState.putInt("status", status);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.public_title);
        title.setText(R.string.licai_info_title);

        final ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        tvAnnualRate = (TextView) findViewById(R.id.tv_licai_info_annual_rate);
        tvGuaranteeType = (TextView) findViewById(R.id.tv_guarantee_type);
        tvRepayType = (TextView) findViewById(R.id.tv_repay_type);
        shouyi = (TextView) findViewById(R.id.tv_licai_info_ammount);
        user = (TextView) findViewById(R.id.tv_licai_info_productid);
        progress = (ProgressBar) findViewById(R.id.pb_licai_info_progress);
        tvProgressValue = (TextView) findViewById(R.id.tv_licai_info_progress_value);
        findViewById(R.id.text_touzi_list).setOnClickListener(this);

        tvRemainderAmount = (TextView) findViewById(R.id.tv_licai_remainder_ammount);
        // Looks up the same view id as shouyi; parse sets shouyi first and money afterwards, so
        // the view ends up showing money's formatted loan amount.
        money = (TextView) findViewById(R.id.tv_licai_info_ammount);
        qixian = (TextView) findViewById(R.id.tv_licai_info_period);

        name = (TextView) findViewById(R.id.tv_licai_info_user_name);
        gender = (TextView) findViewById(R.id.tv_licai_info_user_sex);
        age = (TextView) findViewById(R.id.tv_licai_info_user_age);
        house = (TextView) findViewById(R.id.tv_licai_info_user_house);
        car = (TextView) findViewById(R.id.tv_licai_info_user_car);
        married = (TextView) findViewById(R.id.tv_licai_info_user_marital_status);
        city = (TextView) findViewById(R.id.tv_licai_info_user_address);

        submit = (Button) findViewById(R.id.btn_licao_info_bit);
        // Initial state taken from the launch status only; parse later overrides it with the
        // bean's bool flag.
        submit.setEnabled(status == 1);
        submit.setOnClickListener(this);

        if (showButton) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }

        vgpEvidenceContainer = (ViewGroup) findViewById(R.id.lyt_licai_info_check_container);

        rcvEvidences = (RecyclerView) findViewById(R.id.rcv_licai_info_evidences);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvEvidences.setLayoutManager(mLinearLayoutManager);
        mEvidenceRecyclerAdapter = new EvidenceRecyclerAdapter();
        mImageList = new ArrayList<>();
        mEvidenceRecyclerAdapter.setEvidences(mImageList);
        rcvEvidences.setAdapter(mEvidenceRecyclerAdapter);
        mEvidenceRecyclerAdapter.setOnItemClickListener(new OnNestedClickListener() {
            @Override
            public void onNestedClickListener(int position, View v) {
                try {
                    // Passes the shared list and the tapped position; any exception from opening
                    // the gallery is only printed, and the screen stays as it is.
                    UIHelper.gotoZoomGalleryActivity(LicaiInfoActivity.this, position, mImageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvReason = (TextView) findViewById(R.id.lc_detail_rlayout_r2_text_jiekuan_desc);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                actZoomOut();
                break;

            // .................................................................................投资...
            case R.id.btn_licao_info_bit:
                if (mLicaiBean != null) {
                    // Progress comes from the bean's string; for example "100" reads as 100 and
                    // shows the completed message, while "99.5" goes on to the login check.
                    double progress = Double.valueOf(mLicaiBean.getInvest_progress());
                    if (progress < 100) {
                        // Each check gates the next: if login returns false this method does
                        // nothing more, a logged-in but uncertified user gets the bank-card
                        // message and BindBankCardActivity, and only a certified user reaches the
                        // bid screen with the loaded bean.
                        if (UserInfoManager.getIns().login(this)) {
                            if (UserInfoManager.getIns().isCertification(this)) {
                                UIHelper.gotoLicaiBidActivity(this, mLicaiBean);
                            } else {
                                ToastUtil.showMessageShort(this, R.string.nobind_bankcard);
                                Intent bindBankCardIntent = new Intent(this, BindBankCardActivity.class);
                                startActivity(bindBankCardIntent);
                            }
                        }
                    } else {
                        ToastUtil.showMessageShort(this, R.string.bid_is_completed);
                    }
                }
                break;

            case R.id.text_touzi_list:
                if (mLicaiBean != null) {
                    // The query parameter is the project id from the loaded bean, not the
                    // projectId field.
                    UIHelper.gotoCommonWebActivity(this, "https://www.app.example/html5/agreement/invesMentList.html?projectId=" + mLicaiBean.getProjectId());
                }
                break;
        }
    }

    private void parse(String result) {
        Resources resources = getResources();
        // Replaces the bean on every successful load; every view set below is rebuilt from it.
        mLicaiBean = JSONObject.parseObject(result, LicaiBean.class);
        shouyi.setText("" + mLicaiBean.getInvest_amount());

        tvGuaranteeType.setText(getResources().getString(R.string.licai_info_guarantee, mLicaiBean.getInvest_guarantee_value()));
        tvRepayType.setText(getResources().getString(R.string.licai_info_repayment, mLicaiBean.getInvest_type_value()));

        // The percent sign gets its own text size; for example rate "12.5" becomes "12.5%" and
        // only "%" is resized.
        MySpannableString annualRateSpannableString = new MySpannableString(mLicaiBean.getInvest_rate() + "%");
        annualRateSpannableString.setTextStyleSize(getResources().getDimensionPixelSize(R.dimen.licai_info_annual_rate_percent_text_size), "%");
        tvAnnualRate.setText(annualRateSpannableString);

        user.setText(mLicaiBean.getProjectTitle());

        // Stays 0 if the progress string cannot be parsed, so the bar shows empty instead of the
        // whole parse failing; a parsable value is truncated, so "45.8" gives 45.
        double dProgress = 0;
        try {
            dProgress = Double.valueOf(mLicaiBean.getInvest_progress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        progress.setProgress((int) dProgress);

        // The label uses the raw progress string, so it can show decimals that the bar drops.
        tvProgressValue.setText(getResources().getString(R.string.jindu, mLicaiBean.getInvest_progress()));

        // The loan amount string is converted to a float and printed with no decimals, rounding as
        // it goes: "2500.6" gives "2501元". The "元" unit is shrunk to text_size_12.
        MySpannableString moneySpannableString = new MySpannableString(String.format(Locale.US, "%1.0f元", Float.valueOf(mLicaiBean.getLoan_amount())));
        moneySpannableString.setTextStyleSize(getResources().getDimensionPixelSize(R.dimen.text_size_12), "元");
        money.setText(moneySpannableString);

        // Same formatting as the loan amount, applied to the remaining amount.
        MySpannableString remainderAmountSpannableString = new MySpannableString(String.format(Locale.US, "%1.0f元", Float.valueOf(mLicaiBean.getLoan_remainder_amount())));
        remainderAmountSpannableString.setTextStyleSize(getResources().getDimensionPixelSize(R.dimen.text_size_12), "元");
        tvRemainderAmount.setText(remainderAmountSpannableString);

        String strPeriod = resources.getString(R.string.licai_product_period, mLicaiBean.getLoan_duration());
        qixian.setText(strPeriod);
        name.setText("姓名：" + mLicaiBean.getUser_name());
        gender.setText("性别：" + mLicaiBean.getUser_gender());
        age.setText("年龄：" + mLicaiBean.getUser_age());
        house.setText("房产：" + mLicaiBean.getUser_house());
        car.setText("车子：" + mLicaiBean.getUser_car());
        married.setText("婚姻：" + mLicaiBean.getUser_marry());
        // Province, city, district and address are joined with single spaces in that order.
        city.setText("所在地：" + mLicaiBean.getLoan_province() + " " + mLicaiBean.getLoan_city() + " " + mLicaiBean.getLoan_district() + " " + mLicaiBean.getLoan_address());
        // Clearing and refilling keeps the list object the adapter holds; notifyDataSetChanged
        // then redraws the strip.
        mImageList.clear();
        mImageList.addAll(mLicaiBean.getUser_evidences_list());
        mEvidenceRecyclerAdapter.notifyDataSetChanged();
        // The whole evidence section is hidden when the project has no images, and shown again if
        // a later load has some.
        if (mImageList.size() == 0) {
            vgpEvidenceContainer.setVisibility(View.GONE);
        } else {
            vgpEvidenceContainer.setVisibility(View.VISIBLE);
        }
        tvReason.setText(mLicaiBean.getLoan_reason());
        // Bidding is enabled only when bool is 1; this overrides the status-based setting from
        // initView.
        submit.setEnabled(mLicaiBean.getBool() == 1 ? true : false);
    }

    @Override
    public void clearData() {

    }

    /**
     * A BaseAdapter over the same evidence item layout; it keeps a context for inflating and image
     * loading, and reports no rows until setEvidenceList supplies a list.
     */
    static class EvidenceAdapter extends BaseAdapter {

        private final Context mContext;
        private List<String> mEvidences;

        public EvidenceAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mEvidences != null ? mEvidences.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there is no list or when position is at or past its end.
            return mEvidences != null && mEvidences.size() > position ? mEvidences.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Standard row recycling: a new row is inflated with its ImageView cached in the tag,
            // and a recycled row reuses the cached holder.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_licai_info_evidence, parent, false);
                mViewHolder.image = (ImageView) convertView.findViewById(R.id.iv_item_evidence_content);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            String path = (String) getItem(position);
            // Evidence entries are paths relative to the server host, so the host is prepended
            // before Glide loads the image.
            String imageUrl = "http://www.app.example" + path;
            Glide.with(mContext).load(imageUrl).into(mViewHolder.image);
            return convertView;
        }

        public void setEvidenceList(List<String> evidenceList) {
            mEvidences = evidenceList;
        }

        static class ViewHolder {
            ImageView image;
        }
    }

    static class EvidenceRecyclerAdapter extends RecyclerView.Adapter {

        private List<String> mEvidences;
        private OnNestedClickListener mOnItemClickListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_licai_info_evidence, parent, false);
            return new EvidenceViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final EvidenceViewHolder evidenceViewHolder = (EvidenceViewHolder) holder;
            // Stores the bound position on the item view, using the view's own id as the tag key,
            // and attaches the one shared listener to every item view.
            evidenceViewHolder.itemView.setTag(evidenceViewHolder.itemView.getId(), position);
            if (mOnItemClickListener != null) {
                evidenceViewHolder.itemView.setOnClickListener(mOnItemClickListener);
            }
            // getItemCount returns 0 while mEvidences is null, so binding only happens once a list
            // has been set.
            String path = mEvidences.get(position);
            String imageUrl = "http://www.app.example" + path;
            Glide.with(holder.itemView.getContext()).load(imageUrl).into(evidenceViewHolder.image);
        }

        @Override
        public int getItemCount() {
            return mEvidences == null ? 0 : mEvidences.size();
        }

        /**
         * Keeps the reference rather than a copy, so later changes to the passed list show up
         * after a notify call.
         */
        public void setEvidences(List<String> evidences) {
            mEvidences = evidences;
        }

        public void setOnItemClickListener(OnNestedClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        static class EvidenceViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;

            public EvidenceViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_item_evidence_content);
            }
        }
    }
}
