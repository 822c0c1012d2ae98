/*
 * Feeds a JazzyViewPager with caller-built page views and loads into each page's image the URL of
 * the GoodsImage at the same index. setPages and setImages must both be called before the pager
 * asks for items. The image list needs at least as many entries as the pages array, since
 * instantiateItem indexes both by position. Each created page is registered with the
 * JazzyViewPager so destroyItem can find it again by position.
 */
package com.peldebex.client.goods.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.peldebex.client.R;
import com.peldebex.client.cache.CacheManager;
import com.peldebex.client.goods.model.GoodsImage;
import com.peldebex.client.weight.jazzyViewPager.JazzyViewPager;
import com.peldebex.client.weight.jazzyViewPager.OutlineContainer;

import java.util.List;

public final class GoodsImagePagerAdapter extends PagerAdapter
{
	private JazzyViewPager	viewPager	= null;
	private View[]			pages		= null;
	/**
	 * Raw list; instantiateItem casts each element to GoodsImage.
	 */
	private List			images		= null;

	public GoodsImagePagerAdapter(final JazzyViewPager viewPager)
	{
		this.viewPager = viewPager;
	}

	@SuppressWarnings("rawtypes")
	public void setImages(final List images)
	{
		this.images = images;
	}

	public void setPages(final View[] pages)
	{
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView(viewPager.findViewFromObject(position));
	}

	@Override
	public int getCount()
	{
		// The count comes only from the pages array, so this throws if setPages was never called.
		return pages.length;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		NetworkImageView pageImage = (NetworkImageView) (pages[position].findViewById(R.id.image));
		// The same drawable is shown while the image loads and when the load fails.
		pageImage.setDefaultImageResId(R.drawable.test1);
		pageImage.setErrorImageResId(R.drawable.test1);
		pageImage.setImageUrl(((GoodsImage) (images.get(position))).image, CacheManager.getInstance().getImageLoader());

		((ViewPager) container).addView(pages[position], 0);

		// Registers the page so destroyItem can later fetch it for this position.
		viewPager.setObjectForPosition(pages[position], position);

		return pages[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// When the view is an OutlineContainer, its first child is compared with the object, which
		// matches when the page sits inside that container.
		if (view instanceof OutlineContainer)
		{
			return ((OutlineContainer) view).getChildAt(0) == object;
		}
		else
		{
			return view == object;
		}
	}
}
