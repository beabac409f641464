/*
 * A banner carousel that shows one page and one indicator dot per HomeBanner and advances to the
 * next page every three seconds. refresh copies the list, builds the page views and dots, and
 * notifies the adapter. A background thread sleeps and then posts a message to the handler, which
 * moves the ViewPager on the UI thread and wraps from the last page to the first. onPageSelected
 * keeps the dots in step with the page. The window callbacks stop and restart that thread through
 * the shared loopThread field. Tapping a banner with a non-empty url opens GongYingInfoActivity.
 */
package com.evnolix.neg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xp.xiaopinglib.util.XPPhotoManager;
import com.evnolix.neg.AppApplication;
import com.evnolix.neg.R;
import com.evnolix.neg.activity.gongying.GongYingInfoActivity;
import com.evnolix.neg.bean.GongYingBean;
import com.evnolix.neg.bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

public class AdView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Read once from the application resources when the class loads, and used as both the width
     * and height of each dot and as its left margin.
     */
    private static final int DOT_W = (int) AppApplication.getIns().getResources().getDimension(R.dimen.main_ad_pint_w);

    /**
     * 广告数据
     */
    private List<HomeBanner> ads = new ArrayList<>();
    /**
     * 当前页
     */
    private int currentPage;
    /**
     * 是否循环播放
     */
    private boolean isLoop = true;
    /**
     * 循环播放的线程：离开窗口时置空，线程醒来后结束；回到窗口时重新开始
     */
    private volatile Thread loopThread;
    /**
     * Kept so that onAttachedToWindow can start a fresh thread that runs the same loop body.
     */
    private Runnable loop;

    /**
     * 自动切换页面的handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Wraps the pager to page 0. With 3 ads, item 2 goes back to 0. With no ads the limit
            // is -1, so item 0 is set again.
            if (vp.getCurrentItem() >= ads.size() - 1) {
                vp.setCurrentItem(0);
            } else {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        }
    };

    /**
     * view翻页的pagerview的指示点图片
     */
    private List<ImageView> dots;
    /**
     * 包含图片的view
     */
    private List<View> views;
    private MyAdapter adapter;

    private ViewPager vp;
    private LinearLayout dotContainer;
    private Context context;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.ad_layout, this);
        vp = (ViewPager) view.findViewById(R.id.ad_viewpager_id);
        dotContainer = (LinearLayout) view.findViewById(R.id.ad_point_container);

        views = new ArrayList<>();
        dots = new ArrayList<>();
        adapter = new MyAdapter();
        vp.setAdapter(adapter);
        // Registers this view so that onPageSelected updates the dots on both swipes and automatic
        // moves.
        vp.setOnPageChangeListener(this);

        // 广告循环动画
        loopThread = new Thread(loop = new Runnable() {
            @Override
            public void run() {
                // The loop runs only while the field still points at this thread. Clearing it in
                // onDetachedFromWindow, or replacing it, ends the old thread. Because the check
                // comes before the sleep, a stopped thread still sends one more tick after it
                // wakes.
                while (isLoop && loopThread == Thread.currentThread()) {
                    SystemClock.sleep(3000);
                    // The pager must not be changed from this worker thread, so each tick is
                    // posted to the handler instead.
                    handler.sendEmptyMessage(0);
                }
            }
        });
        loopThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already started a thread, so the first attach starts nothing. A new
        // thread starts only after a detach has cleared the field.
        if (loopThread == null) {
            loopThread = new Thread(loop);
            loopThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only clears the reference. The running thread notices this after its current
        // three-second sleep.
        loopThread = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        try {
            // Reads the page index that refresh stored under the image's own id. A stale index or
            // a missing tag throws, and the catch below swallows the error.
            Integer position = (Integer) view.getTag(view.getId());
            String url = ads.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context, GongYingInfoActivity.class);
                GongYingBean bean = new GongYingBean();
                // The banner's url is passed to the activity as the user id of a GongYingBean.
                bean.setUserId(url);
                intent.putExtra("data", bean);
                context.startActivity(intent);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部刷新广告方法
     *
     * @param list
     */
    public void refresh(List<HomeBanner> list) {
        // A null list leaves the current banners in place. An empty list clears the pages and
        // dots.
        if (list != null) {
            int size = list.size();
            ads.clear();
            ads.addAll(list);

            views.clear();
            dots.clear();

            dotContainer.removeAllViews();
            for (int i = 0; i < size; i++) {
                // The parent is given only for layout params and the view is not attached here.
                // The adapter adds it to the pager in instantiateItem.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_item, this, false);
                ImageView img = (ImageView) view.findViewById(R.id.ad_img);

                ImageView dot = new ImageView(getContext());
                dot.setImageResource(R.drawable.dot_normal_2);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DOT_W, DOT_W);
                param.setMargins(DOT_W, 0, 0, 0);
                dot.setLayoutParams(param);

                // The first dot starts highlighted, which matches page 0.
                if (i == 0) {
                    dot.setImageResource(R.drawable.dot_focused_2);
                } else {
                    dot.setImageResource(R.drawable.dot_normal_2);
                }

                // Stores index i under the image's id so that onClick can look up which banner was
                // tapped.
                img.setTag(img.getId(), i);
                img.setOnClickListener(this);
                HomeBanner banner = ads.get(i);
                XPPhotoManager.loadImage(img, "http://www.ad-server.example" + banner.getPicpath(), getContext());

                dotContainer.addView(dot);
                dots.add(dot);
                views.add(view);
            }

            // The adapter counts the rebuilt views list, so the pager shows the new pages only
            // after this call.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;

        int size = dots.size();
        for (int i = 0; i < size; i++) {
            // The extra position < size check keeps an out-of-range position from highlighting any
            // dot, so all dots go to normal.
            if (i == position && position < size) {
                dots.get(position).setImageResource(R.drawable.dot_focused_2);
            } else {
                dots.get(i).setImageResource(R.drawable.dot_normal_2);
            }
        }
    }

    /**
     * 广告适配器
     */
    private class MyAdapter extends PagerAdapter {

        public MyAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Returns null when there are no views or when the position equals the list size.
            // Otherwise it adds the prebuilt view and returns it as the page key for
            // isViewFromObject.
            if (views.size() == 0 || position == views.size()) {
                return null;
            } else {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }
        }
    }
}
