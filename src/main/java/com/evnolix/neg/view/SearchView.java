package com.evnolix.neg.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnolix.neg.R;

/**
 * 搜索框：输入时通知刷新自动补全，点击键盘搜索键时通知搜索。
 * 所在的Activity实现SearchViewListener即可收到通知。
 */
public class SearchView extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener {

	private EditText etInput;
	private ListView lvTips;
	private SearchViewListener mListener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.search_layout, this);
		if (context instanceof SearchViewListener) {
			mListener = (SearchViewListener) context;
		}

		etInput = (EditText) findViewById(R.id.search_et_input);
		lvTips = (ListView) findViewById(R.id.search_lv_tips);
		etInput.addTextChangedListener(this);
		etInput.setOnEditorActionListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() == 0) {
			lvTips.setVisibility(View.GONE);
		} else {
			lvTips.setVisibility(View.VISIBLE);
			if (mListener != null) {
				// 更新自动补全数据
				mListener.onRefreshAutoComplete(s.toString());
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			lvTips.setVisibility(View.GONE);
			if (mListener != null) {
				// 更新搜索结果数据
				mListener.onSearch(etInput.getText().toString());
			}
			return true;
		}
		return false;
	}

	public interface SearchViewListener {

		void onRefreshAutoComplete(String text);

		void onSearch(String text);
	}
}
