/*
 * Turns a list of LicaiBean records into list rows, building each row's views once and keeping
 * them in a ViewHolder stored as the row's tag. getView formats each record: rate and amount to
 * two decimals, progress as text and as a bar. It then hands the holder to updateTextColor, which
 * styles the whole row and enables or disables the bid button according to the record's bool flag.
 * The bid button stores its row position in a tag keyed by its own id, so one shared
 * OnNestedClickListener can tell which row was tapped.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.LicaiBean;
import com.evnolix.neg.listener.OnNestedClickListener;
import com.evnolix.neg.util.MySpannableString;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiCaiAdapter extends BaseAdapter {
    private BaseActivity act;
    /**
     * Starts empty so getCount returns 0 before setList is called; setList may also store null,
     * which getCount treats as zero rows.
     */
    private List<LicaiBean> list = new ArrayList<>();
    private OnNestedClickListener mOnNestedClickListener;

    public LiCaiAdapter(Context context) {
        // The context must be a BaseActivity; any other Context throws ClassCastException here.
        act = (BaseActivity) context;
    }

    public void setOnNestedClickListener(OnNestedClickListener listener) {
        // Rows bound while this is null get no listener from getView, so it should be set before
        // rows are drawn.
        mOnNestedClickListener = listener;
    }

    public void setList(List<LicaiBean> list) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear on the next redraw.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields null here, so click handlers recover the row from the position tag
        // on the bid button, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and all findViewById lookups run only for new rows; a recycled row reuses the
        // holder already in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.licai_item, parent, false);
            viewHolder.projectTitle = (TextView) convertView.findViewById(R.id.tv_item_licai_product_name);
            viewHolder.invest_rate = (TextView) convertView.findViewById(R.id.tv_item_licai_product_annual_rate);
            viewHolder.loan_duration = (TextView) convertView.findViewById(R.id.tv_item_licai_product_period);
            viewHolder.loan_amount = (TextView) convertView.findViewById(R.id.tv_item_licai_product_ammount);
            viewHolder.invest_progress = (TextView) convertView.findViewById(R.id.text_progress);
            viewHolder.invest_progress_line = (ProgressBar) convertView.findViewById(R.id.line_3_value);
            viewHolder.bid = (Button) convertView.findViewById(R.id.btn_bid);
            viewHolder.invest_rate_name = (TextView) convertView.findViewById(R.id.tv_annual_rate_name);
            viewHolder.loan_duration_unit = (TextView) convertView.findViewById(R.id.tv_period_unit);
            viewHolder.loan_duration_name = (TextView) convertView.findViewById(R.id.tv_period_name);
            viewHolder.loan_amount_unit = (TextView) convertView.findViewById(R.id.tv_item_licai_product_ammount_unit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LicaiBean bean = list.get(position);
        // Only a value of exactly 1 gives the normal style; any other value gets the disabled
        // color and a disabled bid button.
        boolean isNormalBool = bean.getBool() == 1;
        updateTextColor(viewHolder, isNormalBool);
        viewHolder.projectTitle.setText(bean.getProjectTitle());
        // Locale.US makes the decimal separator a dot on every device; a rate of 8.5 formats as
        // 8.50 before it is inserted into the licai_product_rate string.
        String rateString = act.getResources().getString(R.string.licai_product_rate,
                String.format(Locale.US, "%1.2f", Float.valueOf(bean.getInvest_rate())));
        MySpannableString spannableString = new MySpannableString(rateString);
        // Passes the 12-size dimension in pixels and the "%" text to MySpannableString, which
        // applies that size to the rate string.
        spannableString.setTextStyleSize(act.getResources().getDimensionPixelSize(R.dimen.text_size_12), "%");
        viewHolder.invest_rate.setText(spannableString);
        // Joining with an empty string makes a CharSequence, so a numeric duration is never taken
        // as a string resource id.
        viewHolder.loan_duration.setText(bean.getLoan_duration() + "");
        viewHolder.loan_amount.setText(String.format(Locale.US, "%1.2f", Float.valueOf(bean.getLoan_amount())));
        viewHolder.invest_progress.setText(bean.getInvest_progress() + "%");
        // Falls back to 0 when the progress value cannot be parsed; a value of "45.8" gives a bar
        // at 45 because the int cast truncates.
        double progress = 0;
        try {
            progress = Double.valueOf(bean.getInvest_progress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.invest_progress_line.setProgress((int) progress);
        // Rows are recycled, so the position is rewritten on every bind; the listener reads it
        // back using the button's id as the key.
        viewHolder.bid.setTag(viewHolder.bid.getId(), position);
        if (mOnNestedClickListener != null) {
            viewHolder.bid.setOnClickListener(mOnNestedClickListener);
        }
        return convertView;
    }

    /**
     * 更新颜色
     *
     * @param viewHolder viewHolder
     * @param isNormal   是否可以竞标
     */
    private void updateTextColor(ViewHolder viewHolder, boolean isNormal) {
        int viewColor;
        // The flag chooses both the text color and the progress bar drawable, so the two always
        // match.
        if (isNormal) {
            viewColor = ContextCompat.getColor(act, R.color.licai_item_normal_text_color);
            viewHolder.invest_progress_line.setProgressDrawable(act.getResources().getDrawable(R.drawable.licai_progress));
        } else {
            viewColor = ContextCompat.getColor(act, R.color.licai_item_disable_text_color);
            viewHolder.invest_progress_line.setProgressDrawable(act.getResources().getDrawable(R.drawable.licai_progress_false));
        }
        // The same color goes to eight labels; the invest_progress text keeps its layout color.
        viewHolder.projectTitle.setTextColor(viewColor);
        viewHolder.invest_rate.setTextColor(viewColor);
        viewHolder.loan_duration.setTextColor(viewColor);
        viewHolder.loan_amount.setTextColor(viewColor);
        viewHolder.invest_rate_name.setTextColor(viewColor);
        viewHolder.loan_duration_unit.setTextColor(viewColor);
        viewHolder.loan_duration_name.setTextColor(viewColor);
        viewHolder.loan_amount_unit.setTextColor(viewColor);
        // A disabled button ignores taps, so the listener attached in getView only responds on
        // biddable rows.
        viewHolder.bid.setEnabled(isNormal);
    }

    /**
     * Caches the row's views so recycled rows skip the lookups.
     */
    static class ViewHolder {
        private TextView projectTitle;
        private TextView invest_rate;
        private TextView loan_duration;
        private TextView loan_amount;
        private TextView invest_progress;
        private ProgressBar invest_progress_line;
        private Button bid;
        private TextView invest_rate_name;
        private TextView loan_duration_name;
        private TextView loan_duration_unit;
        private TextView loan_amount_unit;
    }
}
