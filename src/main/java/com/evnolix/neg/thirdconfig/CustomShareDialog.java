/*
 * Bottom-anchored dialog that lists share platforms in a grid built from two parallel resource
 * arrays, one of names and one of icons. Callers set the title, text and link before a platform is
 * picked. When no listener is passed in, a tap is handled here by sending plain text through the
 * system chooser and closing the dialog. The grid and names are set up in onCreate, so they exist
 * only after the dialog has been shown.
 */
package com.evnolix.neg.thirdconfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.evnolix.neg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享对话框：底部平台列表（R.array.share_name / share_icon），点选后经系统分享面板分享标题、内容和链接
 */
public class CustomShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Context context;
    /** 点选平台的处理；为 null 时用系统分享 */
    private AdapterView.OnItemClickListener platformListener;
    /**
     * Empty by default, so a share made without setShareInfo sends only a single space as its
     * text.
     */
    private String title = "";
    private String text = "";
    private String targetUrl = "";
    /** 各平台的分享内容，按平台顺序；为 null 时都用 text */
    private List<String> shareInfoList;
    /**
     * Platform names read in onCreate; onItemClick uses them for the chooser title.
     */
    private String[] names;

    public CustomShareDialog(Context context, AdapterView.OnItemClickListener platformListener) {
        super(context, R.style.Theme_Dialog_white);
        this.context = context;
        this.platformListener = platformListener;
    }

    public void setShareInfo(String title, String text, String targetUrl, String imageUrl) {
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
    }

    public void setShareInfoList(List<String> shareInfoList) {
        this.shareInfoList = shareInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharedialog_layout);
        // Pinned to the bottom and stretched to full width, with the height fitted to the grid.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        names = context.getResources().getStringArray(R.array.share_name);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.share_icon);
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        // Icons are matched to names by index, so share_icon must line up with share_name; an
        // entry that is not a resource gives id 0.
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("icon", icons.getResourceId(i, 0));
            item.put("name", names[i]);
            data.add(item);
        }
        // A TypedArray has to be recycled once it has been read.
        icons.recycle();
        GridView gridView = (GridView) findViewById(R.id.share_paltform_gv);
        gridView.setAdapter(new SimpleAdapter(context, data, R.layout.sharepaltform_items,
                new String[]{"icon", "name"}, new int[]{R.id.paltform_icon_iv, R.id.platform_name_tv}));
        // An external listener replaces onItemClick entirely, so the share text and chooser below
        // are skipped.
        gridView.setOnItemClickListener(platformListener != null ? platformListener : this);
        findViewById(R.id.share_cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Per-platform text is used when the list has an entry at this position; for example, with
        // a two-item list, position 3 falls back to text.
        String content = shareInfoList != null && position < shareInfoList.size() ? shareInfoList.get(position) : text;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The link follows the content after one space, for example "Hello" and a link give "Hello
        // " then the link.
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + targetUrl);
        context.startActivity(Intent.createChooser(intent, "分享到" + names[position]));
        dismiss();
    }
}
