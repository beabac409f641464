/*
 * Shows a full-screen pager of images whose paths come from the launching intent and opens at the
 * requested position; tapping any image closes the screen. The intent's list is read once in init
 * and backs the adapter directly. Each page is an ImageView built on demand and loaded through
 * PhotoUtil.
 */
package com.evnolix.neg.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnolix.neg.BaseActivity;
import com.evnolix.neg.R;
import com.evnolix.neg.bean.HttpResultBean;
import com.evnolix.neg.util.PhotoUtil;

import java.util.ArrayList;

/**
 * 浏览大图：全屏左右滑动 EXTRA_IMAGE_LIST 里的图片（服务器相对路径），
 * 从 EXTRA_IMAGE_POSITION 开始，点图片返回
 */
public class ZoomGalleryActivity extends BaseActivity {

    private ViewPager viewPager;
    private ArrayList<String> mImageList;

    @Override
    public void baseHandleMessage(HttpResultBean httpBean) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zoom_gallery);
        // Unchecked cast: the extra must be an ArrayList of String. A missing extra yields null,
        // which the next check handles.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("EXTRA_IMAGE_LIST");
        // A missing or empty list finishes the activity and returns before the pager is built, so
        // the adapter never reads a null list.
        if (mImageList == null || mImageList.size() == 0) {
            showMToast("获取图片失败");
            finish();
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.vpg_zoom_gallery_content);
        viewPager.setAdapter(new GalleryAdapter());
        // A missing extra opens the first image, and ViewPager clamps an out-of-range index into
        // 0..count-1.
        viewPager.setCurrentItem(getIntent().getIntExtra("EXTRA_IMAGE_POSITION", 0));
    }

    @Override
    public void click(View v) {
        // Only the image pages register this activity as their click listener, so any click here
        // leaves the gallery.
        actZoomOut();
    }

    @Override
    public void clearData() {

    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(ZoomGalleryActivity.this);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnClickListener(ZoomGalleryActivity.this);
            PhotoUtil.setImage(mImageList.get(position), ZoomGalleryActivity.this, img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view when the pager drops the page from its offscreen range, so only
            // nearby pages stay in memory.
            container.removeView((View) object);
        }
    }
}
