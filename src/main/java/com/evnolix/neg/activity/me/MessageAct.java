/*
 * Shows the user's message center as a paged pull-to-refresh list, requesting pages through
 * MRequestUtil and receiving each reply in baseHandleMessage. Pull-down resets to page 1 and
 * replaces the rows, while pull-up asks for the next page and appends it. A long press opens a
 * dialog anchored just above the pressed row, whose button sends a delete request for that row's
 * message id. The delete reply then removes the row whose index was remembered in mPosition.
 */
package com.evnolix.neg.activity.me;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.adapter.MessageAdapter;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.bean.MessageCenter;
import com.evnolix.neg.constant.MConstants;
import com.evnolix.neg.network.MRequestUtil;
import com.evnolix.neg.widget.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageAct extends BaseActivity
{

	private ImageView back;
	private TextView title;
	private PullToRefreshListView listView;
	/**
	 * Backing list handed to the adapter on each page reply; a refresh clears it and paging
	 * appends to it.
	 */
	private List<MessageCenter> messageList = new ArrayList<>();
	private MessageAdapter adapter;
	private PopupWindow pop;

    /**
     * 1-based number of the page most recently requested.
     */
    int currentPage = 1;
    /**
     * Decides whether an arriving page replaces or extends the list; the refresh listener sets it
     * just before each request.
     */
    boolean isPullDown = true;
    private TextView message_null;

    MyDialog myDialog;

    @Override
    public void baseHandleMessage(HttpResultBean bean)
    {
        switch (bean.getReqType())
        {

            // Removes by the stored index, not by message id, so the row must still sit at
            // mPosition when the reply arrives.
            case MConstants.M_HTTP.MESSAGE_CENTER_DELETE:
                messageList.remove(mPosition);
                adapter.notifyDataSetChanged();
                break;
            case MConstants.M_HTTP.MESSAGE_CENTER:
                List<MessageCenter> list = JSON.parseArray(bean
                        .getBody(), MessageCenter.class);
                // Only a refresh drops the old rows and updates the empty-state text: page 1 with
                // 10 items hides message_null, while an empty page 3 from pull-up just appends
                // nothing.
                if (isPullDown)
                {
                    messageList.clear();
                    if (list == null || list.size() == 0)
                    {
                        message_null.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        message_null.setVisibility(View.GONE);
                    }
                }
                if (list != null)
                {
                    messageList.addAll(list);
                }
                adapter.setList(messageList);
                adapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
	public void init(Bundle savedInstanceState)
	{
		setContentView(R.layout.message_layout);
		initComp();
	}

	private void initComp()
	{
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		back.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.message_listview);
		adapter = new MessageAdapter(this);
		listView.setAdapter(adapter);
        message_null = (TextView) findViewById(R.id.message_null);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Collapses the refresh header at once rather than waiting for the reply.
                listView.onRefreshComplete();
                isPullDown = true;
                currentPage = 1;
                MRequestUtil.reqMessageCenter(MessageAct.this, currentPage + "");
            }

            @Override
            public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView )
            {
                isPullDown = false;
                listView.onRefreshComplete();
                // Pull-up asks for the page after the last one requested, e.g. page 2 becomes page
                // 3.
                currentPage++;
                MRequestUtil.reqMessageCenter(MessageAct.this, currentPage + "");
            }
        });

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id)
			{
				// This is stored so the delete reply (MESSAGE_CENTER_DELETE) knows which row to remove.
				mPosition = position;
				// Guards against a long press while nothing is loaded, where get(position) would
				// fail.
				if (messageList != null && messageList.size() > 0)
				{
					final String messageid = messageList.get(position).getMessageId();
					init_popwindow(view, messageid);

				}
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

        // Initial load of page 1 when the screen opens.
        showProgressDialog("加载中...");
        MRequestUtil.reqMessageCenter(MessageAct.this, currentPage + "");
	}

    int mPosition;

	private void init_popwindow(final View view, final String msgId)
	{
        myDialog = new MyDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MRequestUtil.reqDeleteMessage(MessageAct.this, msgId);
                myDialog.dismiss();
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // With bottom gravity, y is an offset up from the screen's bottom edge, so display height
        // minus the row's top puts the dialog's bottom at the row's top; a row at 1200 on a
        // 1920-pixel display gives y = 720.
        params.y = display.getHeight() - location[1];
        myDialog.getWindow().setAttributes(params);
        myDialog.setCanceledOnTouchOutside(true);
        myDialog.show();


	}

	@Override
	public void clearData()
	{}

	@Override
	public void click(View view)
	{
		switch (view.getId())
		{
			case R.id.back:
				back();
				break;
		}
	}

	private void back()
	{
		// The back icon and the hardware back key both leave through this one path.
		actZoomOut();
	}

	@Override
	public void onBackPressed()
	{
		back();
	}
}
