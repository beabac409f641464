/*
 * Binds first-level categories to a RecyclerView of text items and reports taps through an
 * optional listener. The caller sets the selected index and refreshes; on bind, the selected row
 * gets orange text and the rest gray. The adapter never changes the selection itself on click, so
 * the listener decides what becomes selected.
 */
package com.evnolix.neg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnolix.neg.R;
import com.evnolix.neg.bean.CateGoryBean;

import java.util.List;

/**
 * 供应大厅顶部横向一级品类；选中项高亮，-1 表示没有选中项
 */
public class GongYingRecyclerOneAdapter extends RecyclerView.Adapter<GongYingRecyclerOneAdapter.ViewHolder> {

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    private Context context;
    private List<CateGoryBean.CategoryOne> list;
    private OnRecyclerViewListener listener;
    /**
     * -1 matches no position, so every item starts gray.
     */
    private int selected = -1;

    public GongYingRecyclerOneAdapter(Context context, List<CateGoryBean.CategoryOne> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gongying_recycler_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).getName());
        if (selected == position) {
            holder.text.setTextColor(context.getResources().getColor(R.color.c_orange));
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.c_51));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero items, so RecyclerView never calls onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_category_one);
        }
    }
}
