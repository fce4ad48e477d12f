/*
 * Shows a set of image URLs as a swipeable full-screen gallery that can be dismissed by dragging
 * vertically. start() packs the URLs, the starting index and a title into the Intent and opens the
 * screen with a fade. onCreate sets the layout and the inflater, then findViews looks up the views
 * and calls bindData. bindData reads the extras, installs ImagePagerAdapter and keeps the "n /
 * total" counter in step with the pager. The adapter inflates one page per URL and hands both
 * image views of that page to ImageLoader.
 */
package com.hr.xiaomang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.widget.swip.HackyViewPager;
import com.hr.xiaomang.widget.swip.SwipeBackLayout;

import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.util.ImageLoader;
import com.hr.xiaomang.util.ScreenUtils;

import www.njql.hds.R;

/**
 * 图片浏览
 */
public class ViewPageImageActivity extends BaseActivity {
    public HackyViewPager viewPager;
    public TextView pageText;
    public LayoutInflater inflater;
    public int selectedIndex;
    public RelativeLayout browseLayout;
    public SwipeBackLayout swipeBackLayout;
    public String[] urls;

    public TextView titleText;
    public String text;

    /**
     * The extra keys "urls", "selectedIndex" and "text" must match the keys bindData reads, or the
     * screen opens empty.
     */
    public static void start(Activity activity,String[] imageUrls, int selectedPosition,String title) {

        Intent intent = new Intent(activity, ViewPageImageActivity.class);
        intent.putExtra("urls", imageUrls);
        intent.putExtra("selectedIndex", selectedPosition);
        intent.putExtra("text",title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that closing also uses the fade animation, matching
        // start().
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page_image);

        // The inflater must be set before findViews runs, because findViews calls bindData, and
        // the adapter it installs uses the inflater when it builds pages.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        findViews();


    }


    public void bindData() {

        // Resets the background to fully opaque, so each drag fades from a solid backdrop.
        browseLayout.getBackground().setAlpha(255);
        swipeBackLayout.setDragDirectMode(SwipeBackLayout.DragDirection.VERTICAL);
        swipeBackLayout.setOnSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {

            @Override
            public void onViewPositionChanged(float fractionAnchor,
                                              float fractionScreen) {

                // The backdrop fades as the drag moves toward its anchor. For example,
                // fractionAnchor 0.5 gives ceil(127.5) = 128, so alpha is 127; fractionAnchor 0
                // keeps alpha at 255.
                browseLayout.getBackground().setAlpha(
                        255 - (int) (Math.ceil(255 * fractionAnchor)));
            }
        });

        // Without extras the swipe handling is still active, but no adapter is installed and the
        // title stays unchanged.
        if (getIntent().getExtras() == null) {
            return;
        }


        urls = getIntent().getExtras().getStringArray("urls");
        // getInt returns 0 when the key is absent, so the gallery then starts at the first image.
        selectedIndex = getIntent().getExtras().getInt("selectedIndex");
        text = getIntent().getExtras().getString("text");


        // A missing URL array leaves the pager without an adapter, so ImagePagerAdapter never sees
        // null.
        if (urls == null) {
            return;
        }
        titleText.setText(text);
        viewPager.setAdapter(new ImagePagerAdapter(urls));
        viewPager.setCurrentItem(selectedIndex);
        // The counter is only filled in when there are at least two images. For example, index 2
        // of 5 URLs shows "3 / 5", and the listener updates it on each page change.
        if (urls.length > 1) {
            pageText.setText((selectedIndex + 1) + " / " + urls.length);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    pageText.setText((position + 1) + " / " + urls.length);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Looks up every field that bindData uses, then calls bindData. Calling bindData earlier would
     * dereference null views.
     */
    public void findViews() {

        browseLayout = findViewById(R.id.rl_imagebrowse);
        swipeBackLayout = findViewById(R.id.swipe_layout);
        viewPager = findViewById(R.id.view_pager);
        pageText = findViewById(R.id.page_text);
        titleText = findViewById(R.id.page_wenzi);

        bindData();
    }


    /**
     * Builds each page on demand. The inflated page view itself is the key object that
     * instantiateItem returns.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public String[] urls;

        public ImagePagerAdapter(String[] urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // An empty array gives a count of 0, so the pager shows no pages.
            return urls.length > 0 ? urls.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with no parent; the page is attached to the container by hand just before
            // it is returned.
            View view = inflater.inflate(
                    R.layout.vp_photo_album, null);

            final PhotoView photoView = view
                    .findViewById(R.id.iv_image);
            SubsamplingScaleImageView largeImageView = view.findViewById(R.id.iv_image_large);

            photoView.setScaleType(ImageView.ScaleType.FIT_START);

            // The large-image view can zoom from its fitted size up to 20 times.
            largeImageView.setMinScale(1.0f);
            largeImageView.setMaxScale(20.0f);
            DisplayMetrics dm = getResources().getDisplayMetrics();

            int w = dm.widthPixels; // 手机屏幕的宽度：px
            // The target height adds the status bar height to the display height, which gives the
            // full screen height as the target size for loading.
            int h = dm.heightPixels+ ScreenUtils.getStatusBarHeight(ViewPageImageActivity.this);
            new ImageLoader(MyApplication.getContext())
                    .display(urls[position],photoView,largeImageView,w,h);
            photoView.enableZoom();

            largeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The same view is added here and returned, so destroyItem can cast the key back to a
            // View and remove it.
            container.addView(view);
            return view;
        }
    }
}
