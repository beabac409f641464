/*
 * Collects a loan application and shows its review progress with a countdown. init reads a status
 * and a JieKuanInfoBean from the intent or the saved state, and initComp uses them to show either
 * the application form or the progress panel; for a review still in progress it counts down to one
 * day after the loan time. Submitting checks the form fields in a fixed order, then sends the
 * request through MRequestUtil; on a 200 result baseHandleMessage switches to the progress panel
 * and starts a one-day countdown. There is one mCountDownTimer: each start cancels the previous
 * timer, its ticks draw the remaining time, and its finish shows the completed progress image.
 */
package com.evnolix.neg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnolix.neg.activity.ListManager.CitysActivity;
import com.evnolix.neg.activity.UIHelper;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.JieKuanInfoBean;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.util.DateStringUtils;
import com.evnolix.neg.util.MatchesUtil;
import com.evnolix.neg.util.MySpannableString;
import com.evnolix.neg.util.ToastUtil;
import com.evnolix.neg.widget.CountDownTimer;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements OnCountDownListener so it can register itself on each CountDownTimer it creates;
 * ticks and the finish call come back to this activity.
 */
public class JieKuanActivity extends BaseActivity implements CountDownTimer.OnCountDownListener {
    private ImageView back;
    private TextView title;
    private LinearLayout ralayoutShenqing;
    private RelativeLayout relayoutDetail;
    private RelativeLayout lytContDownContainer;
    private TextView textCity;
    /**
     * Request code passed to CitysActivity and checked in onActivityResult, so only that screen's
     * result fills the address.
     */
    public int CITYRQUEST = 1;
    public int LoginREQUEST = 2;
    private EditText jk_edit_1, jk_text_2_value;
    private EditText jutiAdress, tel;
    private Button btn_submit;
    private EditText tvRepayDayValue;
    
    /**
     * The same key names the intent extra and the saved-state entry, so init reads either with one
     * name; only STATUS_CUTDOWN leads to the progress panel, and any other status shows the form.
     */
    public static final String EXTRA_JIEKUAN_STATUS = "EXTRA_JIEKUAN_STATUS";
    public static final String EXTRA_JIEKUAN_BEAN = "EXTRA_JIEKUAN_BEAN";
    public static final String STATUS_CUTDOWN="cutdown";
    public static final String STATUS_JIEKUAN="jiekuan";
    
    private String mStatus;
    private JieKuanInfoBean mJieKuanInfo;
    
    private String mProvince;
    
    private String mCity;
    
    private String mDistrict;
    
    private TextView timeText;
    
    public static final int MSG_UPDATE_TIME = 123;
    
    /**
     * Compared with the bean's getProjectPeriod() in initComp to choose between the finished view
     * and a countdown.
     */
    public static final String PROGRESS_CHECKING="checking";//审核中
    
    public static final String PROGRESS_CHECKED="checked";//审核完成
    
    @Override
    public void baseHandleMessage(HttpResultBean httpBean) {
        switch (httpBean.getReqType()) {
        case MConstants.M_HTTP.JIEKUAN_REQUEST:
            // Only result 200 counts as success; any other result shows the server's message and
            // leaves the form in place.
            if (httpBean.getResult()==200) {
                back.setImageResource(R.drawable.close);
                ralayoutShenqing.setVisibility(View.GONE);
                relayoutDetail.setVisibility(View.VISIBLE);
                
                //开始倒计时
                if (mCountDownTimer!=null) {
                    mCountDownTimer.cancel();
                }
                // The duration is the fixed one-day value in time, not a value taken from the
                // response.
                mCountDownTimer = new CountDownTimer(time, 1000);
                mCountDownTimer.setOnCountDownListener(this);
                mCountDownTimer.start();
            }else {
                showMToast(httpBean.getMessage());
            }
            break;

        default:
            break;
        }
    }
    
    private CountDownTimer mCountDownTimer;
    
    @Override
    public void onCountDownTick(long overtime) {
        // The three strings at indices 0 to 2 become the hour, minute and second parts of the
        // label.
        String[] timeArr=DateStringUtils.getHourCountTime(overtime);
        String spanText= timeArr[0]+"时 "+timeArr[1]+"分 "+timeArr[2]+"秒 ";
        MySpannableString spanString = new MySpannableString(spanText);
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_12);
        // The unit characters are passed together with the text_size_12 dimension, so they are
        // styled apart from the digits.
        spanString.setTextStyleSize(textSize,"时","分","秒");
        timeText.setText(spanString);
    }
    
    @Override
    public void onCountDownFinish() {
        // Reaching zero leads to the same finished view as a bean whose period is already checked.
        showJieKuanProgress(true);
    }
    
    /**
     * 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day; this is the countdown length
     * after a new application succeeds.
     */
    long time = 1 * 24 * 60 * 60 * 1000;
    
    Runnable updateTimeRunnable = new Runnable() {
        
        @Override
        public void run() {

            // The runnable reposts itself every second for as long as time is non-negative, and
            // each run sends MSG_UPDATE_TIME to the handler.
            if(time >= 0){
                handler.sendEmptyMessage(MSG_UPDATE_TIME);
                handler.postDelayed(this, 1000);
                
            }
        }
    };
    
    public void updateTime(){
        Log.e("JieKuanActivity", "updateTime");
        // Schedules a single MSG_UPDATE_TIME one second later through the base class, and only
        // while time is positive.
        if(time > 0){
            sendHandlerMessageDelayed(MSG_UPDATE_TIME, 1000);
        }
    }
    
    
    //显示借款进度页面
    public void showJieKuanProgress(boolean isFinished){
        ralayoutShenqing.setVisibility(View.GONE);
        relayoutDetail.setVisibility(View.VISIBLE);
        // true shows process2 and hides the countdown; false shows process1 with the countdown
        // visible, so the caller must also start a timer.
        if (isFinished) {
            ivJiekuanProgress.setImageResource(R.drawable.process2);
            lytContDownContainer.setVisibility(View.GONE);
        }else {
            ivJiekuanProgress.setImageResource(R.drawable.process1);
            lytContDownContainer.setVisibility(View.VISIBLE);
        } 
    }
    
    //显示借款页面
    public void showJieKuan(){
        ralayoutShenqing.setVisibility(View.VISIBLE);
        relayoutDetail.setVisibility(View.GONE);
    }
    private ImageView ivJiekuanProgress;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.jiekuan_layout);
        // A fresh launch reads the intent, and a recreation reads the bundle written in
        // onSaveInstanceState. This must happen before initComp, which branches on mStatus.
        if (savedInstanceState==null) {
            mStatus=getIntent().getStringExtra(EXTRA_JIEKUAN_STATUS);
            mJieKuanInfo=(JieKuanInfoBean) getIntent().getSerializableExtra(EXTRA_JIEKUAN_BEAN);
        }else {
            mStatus=savedInstanceState.getString(EXTRA_JIEKUAN_STATUS);
            mJieKuanInfo=(JieKuanInfoBean) savedInstanceState.getSerializable(EXTRA_JIEKUAN_BEAN);
        }
        initComp();

    }
    
    private void initComp(){
        back = (ImageView) findViewById(R.id.back);
        title=(TextView) findViewById(R.id.title);
        back.setOnClickListener(this);
        ralayoutShenqing = (LinearLayout) findViewById(R.id.jiekuan_shenqing);
        tvRepayDayValue = (EditText) findViewById(R.id.jk_repay_day_value);
        jk_edit_1 = (EditText) findViewById(R.id.jk_edit_1);
        jk_text_2_value = (EditText) findViewById(R.id.jk_text_2_value);
        findViewById(R.id.jk_xieyi_text2).setOnClickListener(this);
        relayoutDetail = (RelativeLayout) findViewById(R.id.lyt_jiekuan_progress_container); // 添加点击事件
        relayoutDetail.setOnClickListener(this);
        findViewById(R.id.jk_btn_2).setOnClickListener(this);
        
        timeText=(TextView) findViewById(R.id.jiekuan_time);
        textCity = (TextView) findViewById(R.id.jk_text_4_value);
        textCity.setOnClickListener(this);
        jutiAdress = (EditText) findViewById(R.id.jk_edit_2);
        tel = (EditText) findViewById(R.id.jk_text_6_value);
        btn_submit = (Button) findViewById(R.id.jk_btn_1);
        btn_submit.setOnClickListener(this);
        lytContDownContainer=(RelativeLayout) findViewById(R.id.lyt_countdown_container);
        ivJiekuanProgress = (ImageView) findViewById(R.id.iv_jiekuan_progress);
        
        // With STATUS_CUTDOWN, mJieKuanInfo must be non-null, because getProjectPeriod is called
        // on it.
        if (STATUS_CUTDOWN.equals(mStatus)) {
            //取值判断状态
            if (PROGRESS_CHECKED.equals(mJieKuanInfo.getProjectPeriod())) {
                showJieKuanProgress(true);
            }else if (PROGRESS_CHECKING.equals(mJieKuanInfo.getProjectPeriod())) {
                //计算出还有多长时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);//设置日期格式
                try {
                    // The current time comes from the bean, not from the device clock, so the
                    // countdown is measured against that value.
                    Date systemTime=df.parse(mJieKuanInfo.getTime());
                    Date loanTime=df.parse(mJieKuanInfo.getLoan_time());
                    Calendar loanCalendar = Calendar.getInstance();
                    loanCalendar.setTime(loanTime);
                    // Calendar is lenient by default, so adding one to DATE on a month's last day
                    // gives the first day of the next month at the same clock time; the review
                    // deadline is the loan time plus one day.
                    loanCalendar.set(Calendar.DATE, loanCalendar.get(Calendar.DATE)+1);
                    Date checkedTime = loanCalendar.getTime();
                    // Example: a loan time of 10:00 and a bean time of 16:00 on the same day give
                    // a deadline of 10:00 the next day, so the countdown is 18 h, or 64,800,000
                    // ms. Once the deadline has passed, the finished view is shown instead.
                    if (checkedTime.getTime()>systemTime.getTime()) {
                        showJieKuanProgress(false);
                        if (mCountDownTimer!=null) {
                            mCountDownTimer.cancel();
                        }
                        mCountDownTimer = new CountDownTimer(checkedTime.getTime()-systemTime.getTime(), 1000);
                        mCountDownTimer.setOnCountDownListener(this);
                        mCountDownTimer.start();
                    }else {
                        showJieKuanProgress(true);
                    }
                } catch (ParseException e) {
                }
                
            }
        }else if (STATUS_JIEKUAN.equals(mStatus)) {
            showJieKuan();
        }else {
            showJieKuan();
        }
    }
    
    @Override
    public void clearData() {
    }
    
    @Override
    public void click(View v) {
        Intent intent=null;
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
            // Opens the city picker, and its result returns through onActivityResult under
            // CITYRQUEST.
            case R.id.jk_text_4_value:
                intent = new Intent(this, CitysActivity.class);
                startActivityForResult(intent, CITYRQUEST);
                break;
            case R.id.jk_btn_1:
                msubmit();
                break;
            // jk_btn_2 closes the screen the same way the back button does.
            case R.id.jk_btn_2:
                actZoomOut();
                break;
            case R.id.jk_xieyi_text2:// 借款协议
                String urls="https://www.lender.example/html5/agreement/loanAgreement.html";
                UIHelper.gotoCommonWebActivity(this, urls);
                break;
            default:
                break;
        }
    }

    private void msubmit() {

        // The raw text is read without trimming, so a field holding only spaces does not count as
        // empty.
        String money = jk_edit_1.getText().toString();
        String date =jk_text_2_value.getText().toString();
        String city = textCity.getText().toString();
        String adress = jutiAdress.getText().toString();
        String phone = tel.getText().toString();

        // Checks run in order and stop at the first failure, each showing one message; checkDay
        // and checkAmount show their own toast and return true to stop the chain.
        if (money.equals("")) {
            showMToast("请输入金额！");
        }
        else if (date.equals("")) {
            showMToast("请输入借款期限!");
        }
        else if(checkDay(date)){
        }
        else if (checkAmount(money)) {
        } 
        else if (city.equals("")) {
            showMToast("请选择地址！");
        }
        else if (adress.equals("")) {
            showMToast("请填写具体地址！");
        } 
        else if (!MatchesUtil.checkPhone(phone)) {
            showMToast("请输入正确的手机号");
        }
        else {
            // textCity holds the picked parts joined by single spaces in onActivityResult; for
            // example "A|B|C" becomes "A B C", which splits back into province A, city B and
            // district C.
            String[] str = city.split(" ");
            String sheng = str[0];
            String shi = str[1];
            String qu = str[2];
            MRequestUtil.reqJiekuanRequest(this, money, date, sheng, shi, qu, adress, phone);
        }
    }

    /**
     * The back button, jk_btn_2 and the system back key all close the screen through actZoomOut.
     */
    private void back() {
        actZoomOut();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and a missing Intent are ignored.
        if (requestCode == CITYRQUEST && RESULT_OK == resultCode && data != null) {
            String address = "";
            try {

                // split takes a regex, so the '|' must be escaped to be treated as a literal
                // separator.
                String[] strs = data.getStringExtra("city").split("\\|");
                for (int i = 0; i < strs.length; i++) {
                    String string = strs[i];
                    // Only the last part gets no trailing space, so "A|B|C" produces "A B C".
                    if (i == strs.length - 1) {
                        address += string;
                    }
                    else {
                        address += string + " ";
                    }

                }

                mProvince = "";
                mCity = "";
                mDistrict = "";

                // Indexing strs[2] throws when fewer than three parts come back. The catch then
                // empties the address, so no partial address reaches textCity and the submit.
                mProvince = strs[0];
                mCity = strs[1];
                mDistrict = strs[2];

            }
            catch (Exception e) {
                address = "";
                return;
            }
            finally {
                // This runs even after the early return in the catch, so the address built (or
                // emptied by the catch) is always displayed.
                textCity.setText(address);
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the intent extras, so init restores status and bean after the
        // activity is recreated.
        outState.putString(EXTRA_JIEKUAN_STATUS, mStatus);
        outState.putSerializable(EXTRA_JIEKUAN_BEAN, mJieKuanInfo);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no tick or finish call reaches the views after the
        // activity is gone.
        if (mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        back();
    }
    
    /**
     * Returns true when the term lies outside the resource bounds, after showing the matching
     * toast. BigInteger compares a digit string of any length without overflow.
     */
    private boolean checkDay(String day) {

        boolean result = false;

        BigInteger bigInteger_day = new BigInteger(day);

        int listNumMax = this.getResources().getInteger(R.integer.loan_max_day_count);
        int listNumMin = this.getResources().getInteger(R.integer.loan_min_day_count);

        // compareTo returns 1 for greater and -1 for less, so both bounds are inclusive and a
        // value equal to either bound passes.
        if (bigInteger_day.compareTo(BigInteger.valueOf(listNumMax)) == 1) {
            ToastUtil.showMessageShort(this, R.string.loan_max_day_count_limit);
            result = true;
        }
        else if (bigInteger_day.compareTo(BigInteger.valueOf(listNumMin)) == -1) {
            ToastUtil.showMessageShort(this, R.string.loan_min_day_count_limit);
            result = true;
        }
        return result;
    }
    
    private boolean checkAmount(String amount) {
        boolean result = false;
        // Parsed as BigInteger so that a very long amount compares against the bounds before any
        // conversion to int.
        BigInteger bigInteger_investAmount = new BigInteger(amount);
        int listNumMax = this.getResources().getInteger(R.integer.loan_max_amount);
        int listNumMin = this.getResources().getInteger(R.integer.loan_min_amount);
        if (bigInteger_investAmount.compareTo(BigInteger.valueOf(listNumMax)) == 1) {
            ToastUtil.showMessageShort(this, R.string.loan_max_amount_limit);
            result = true;
        }
        else if (bigInteger_investAmount.compareTo(BigInteger.valueOf(listNumMin)) == -1) {
            ToastUtil.showMessageShort(this, R.string.loan_min_amount_limit);
            result = true;
        }
        else if (bigInteger_investAmount.intValue() % 100 != 0) {
            ToastUtil.showMessageShort(this, R.string.loan_amount_limit);
            result = true;
        }
        return result;
    }
}
