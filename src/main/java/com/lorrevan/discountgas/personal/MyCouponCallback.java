/*
 * Fills MyCouponActivity's coupon list from the server reply. On success with a non-empty list it
 * replaces activity.coupons and refreshes couponAdapter. When activity.productId is set, it keeps
 * only the coupons whose product ids containsProductId accepts. An expired login clears the
 * session and opens the login screen, and other errors show a toast. For a pull-to-refresh load, a
 * runnable is posted 800 ms after either outcome.
 */
package com.lorrevan.discountgas.personal;

import com.melnoto.xutils.http.ResponseInfo;
import com.melnoto.xutils.http.callback.RequestCallBack;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.xutils.exception.HttpException;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.http.response.MyCouponResponse;

final class MyCouponCallback extends RequestCallBack<String>
{
	final MyCouponActivity activity;
	/**
	 * When true, both callbacks post a runnable on couponList after 800 ms: StopRefreshRunnable on
	 * success and MyCouponStopRefreshOnError on failure.
	 */
	final boolean delayRefresh;
	
	MyCouponCallback(MyCouponActivity activity, boolean delay)
	{
		this.activity = activity;
		this.delayRefresh = delay;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result))
		{
			MyCouponResponse response = JsonUtils.fromJson(responseInfo.result, MyCouponResponse.class);
			if(HttpRequests.isSuccess(response))
			{
				// A null or empty list leaves the coupons already shown in place.
				if(response.getObject() != null && !response.getObject().isEmpty())
				{
					activity.coupons.clear();
					for (int i = 0; i < response.getObject().size(); ++i)
					{
						// with a product id set, only coupons valid for it are listed
						if(!TextUtils.isEmpty(activity.productId))
						{
							if(activity.containsProductId(response.getObject().get(i).getProductIds()))
							{
								activity.coupons.add(response.getObject().get(i));
							}
						}
						else
						{
							// Example: with productId empty, five returned coupons are all listed.
							activity.coupons.add(response.getObject().get(i));
						}
					}
					
					activity.couponAdapter.notifyDataSetChanged();
				}
			}
			else if (HttpRequests.isLoginExpired(response))
			{
				DiscountGasApp.clearLoginState();
				DiscountGasApp.goToLogin(activity);
			}
			else
			{
				Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
		
		if(delayRefresh)
		{
			activity.couponList.postDelayed(new StopRefreshRunnable(this), 800L);
		}
		
	}
	
	@Override
	public void onFailure(HttpException error, String msg)
	{
		Toast.makeText(activity, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		if(delayRefresh)
		{
			activity.couponList.postDelayed(new MyCouponStopRefreshOnError(this), 800L);
		}
	}

}
