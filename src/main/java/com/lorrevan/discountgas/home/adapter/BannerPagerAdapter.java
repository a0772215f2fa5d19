/*
 * Supplies one ImageView per banner to a ViewPager. notifyDataSetChanged builds a new ImageView
 * array sized to the banner list. instantiateItem loads each image, adds the view to the pager and
 * gives it a BannerClickListener. For this to work, notifyDataSetChanged has to run after the list
 * is set and before any page is created.
 */
package com.lorrevan.discountgas.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnoto.android.common.utils.ImageLoaderHelper;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.bean.BannerBean;

import java.util.List;

/**
 * Banner轮播图Pager适配器
 */
public final class BannerPagerAdapter extends PagerAdapter {

	/**
	 * Action codes compared by BannerClickListener. Action 1 is handled there without them.
	 */
	final int actionRecharge = 91;
	final int actionMeal = 92;
	final int actionAuth = 93;

	/** 上下文 */
	Context context;

	List<BannerBean> banners;
	ImageView[] bannerViews;

	public BannerPagerAdapter(Context context, List<BannerBean> banners) {
		this.context = context;
		this.banners = banners;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// The views are rebuilt on every notify, so no old page stays.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// A null list counts as no pages.
		return banners == null ? 0 : banners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// default_banner is the drawable the helper is given as this view's default.
		ImageLoaderHelper.displayImage(bannerViews[position], banners.get(position).getImage(), R.drawable.default_banner);

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		((ViewPager)container).addView(bannerViews[position], lp);
		bannerViews[position].setOnClickListener(new BannerClickListener(this, banners.get(position)));
		return bannerViews[position];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// Views are rebuilt on every change, which pairs with POSITION_NONE so the pager drops and
		// reloads every page.
		bannerViews = new ImageView[banners.size()];
		for (int i = 0; i < banners.size(); i++) {
			bannerViews[i] = new ImageView(context);
			bannerViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}

		super.notifyDataSetChanged();
	}

}
