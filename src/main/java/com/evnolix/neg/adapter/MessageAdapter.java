/*
 * Lists MessageCenter entries as message_item rows, with the content in text1 and the time in
 * text2. setList supplies the list and getCount sizes it. getView reuses recycled rows through a
 * plain ViewHolder in the tag, looking up the two TextViews only once per new row.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.MessageCenter;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private BaseActivity act;

	private List<MessageCenter> list;

	/**
	 * The context must be a BaseActivity; any other Context fails this cast.
	 */
	public MessageAdapter(Context context) {
		act = (BaseActivity) context;
	}

	public void setList(List<MessageCenter> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null root, so the layout_ attributes on the item's root view are not
			// applied and the list's default params are used.
			convertView = LayoutInflater.from(act).inflate(R.layout.message_item, null);
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MessageCenter messageCenter = list.get(position);
		// isNew "0" colors the content c_c8 and "1" colors it c_51. Any other value sets no color,
		// so the row keeps whatever color its recycled view last had.
		if (messageCenter.getIsNew().equals("0")) {
			holder.text1.setTextColor(act.getResources().getColor(
					R.color.c_c8));
		} else if (messageCenter.getIsNew().equals("1")) {
			holder.text1.setTextColor(act.getResources().getColor(
					R.color.c_51));
		}
		holder.text1.setText(messageCenter.getContent());
		holder.text2.setText(messageCenter.getTime());
		return convertView;
	}

	static class ViewHolder {
		TextView text1;
		TextView text2;
	}
}
