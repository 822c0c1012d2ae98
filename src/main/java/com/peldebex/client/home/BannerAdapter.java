/*
 * Supplies the home banner pager with the pre-inflated page views in HomeActivity.pageViews,
 * loading each page's picture through a NetworkImageView and the shared image loader. The URL for
 * page i comes from the activity's bannerImages, or from homeBean.imgs when bannerImages is null.
 * That list needs at least as many entries as pageViews; showBanners sizes both from the same
 * list. Pages are added and removed by index, and each page view is itself the key object for its
 * position.
 */
package com.peldebex.client.home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.home.bean.HomeImgBean;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.weight.jazzyViewPager.OutlineContainer;

public final class BannerAdapter extends PagerAdapter {

    final HomeActivity activity;

    public BannerAdapter(HomeActivity activity) {
        this.activity = activity;
    }


    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews[position]);
    }

    public final int getCount() {
        return activity.pageViews.length;
    }

    public final Object instantiateItem(View container, final int position) {
        NetworkImageView imageView = (NetworkImageView) activity.pageViews[position].findViewById(R.id.iv_adv);
        if (activity.bannerImages == null) {
            // The same loading drawable serves as both placeholder and error image, so a failed
            // load looks like one still in progress.
            imageView.setDefaultImageResId(R.drawable.casget_home_detail_thumb_loading_img);
            imageView.setErrorImageResId(R.drawable.casget_home_detail_thumb_loading_img);
            imageView.setImageUrl((((HomeImgBean) (activity.homeBean.imgs.get(position))).img_url), CacheManager.getInstance().getImageLoader());
        } else {
            imageView.setDefaultImageResId(R.drawable.casget_home_detail_thumb_loading_img);
            imageView.setErrorImageResId(R.drawable.casget_home_detail_thumb_loading_img);
            imageView.setImageUrl((((HomeImgBean) (activity.bannerImages.get(position))).img_url), CacheManager.getInstance().getImageLoader());
        }
        imageView.setOnClickListener(new BannerClickListener(this, position));
        ((ViewPager) container).addView(activity.pageViews[position], 0);
        return activity.pageViews[position];
    }

    public final boolean isViewFromObject(View view, Object object) {
        // When a page is wrapped in an OutlineContainer, the key is matched against the
        // container's first child.
        if (view instanceof OutlineContainer) {
            return ((OutlineContainer) view).getChildAt(0) == object;
        } else {
            return view == object;
        }
    }
}
