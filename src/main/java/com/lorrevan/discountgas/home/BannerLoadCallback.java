/*
 * Handles the banner list response. A successful, non-empty result refills the fragment's banner
 * list and count, posts BannerUiUpdateTask to rebuild the dots and start auto-scroll, and notifies
 * the pager adapter. When refreshOnFinish is set, both success and failure end the pull-to-refresh
 * spinner 800 ms later.
 */
package com.lorrevan.discountgas.home;

import android.text.TextUtils;

import com.melnoto.android.common.utils.HandlerUtils;
import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.BannerResponse;

final class BannerLoadCallback extends RequestCallBack<String> {

	final HomeFragment fragment;
	/**
	 * True only for pull-to-refresh loads; the first load from createView passes false because no
	 * refresh is running then.
	 */
	final boolean refreshOnFinish;
	
	BannerLoadCallback(HomeFragment fragment, boolean refreshOnFinish) {
		this.fragment = fragment;
		this.refreshOnFinish = refreshOnFinish;
	}
	
	@Override
	public final void onFailure(HttpException e, String msg) {
		if (refreshOnFinish) {
			fragment.refreshScrollView.postDelayed(new BannerStopRefreshOnError(this), 800);
		}
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
			BannerResponse resp = JsonUtils.fromJson(responseInfo.result, BannerResponse.class);
			if (HttpRequests.isSuccess(resp)) {
				// An empty or unsuccessful response skips this block and keeps the banners already
				// shown.
				if (resp.getObject() != null && !resp.getObject().isEmpty()) {

					// Set before BannerUiUpdateTask is posted, because that task reads bannerCount
					// to size the dot row.
					fragment.bannerCount = resp.getObject().size();

					fragment.bannerList.clear();
					for (int i = 0; i < resp.getObject().size(); i++) {
						fragment.bannerList.add(resp.getObject().get(i));
					}
					HandlerUtils.post(new BannerUiUpdateTask(this));
					fragment.bannerAdapter.notifyDataSetChanged();
				}
			}
		}
		if (refreshOnFinish) {
			fragment.refreshScrollView.postDelayed(new BannerStopRefreshOnSuccess(this), 800);
		}
	}

}
