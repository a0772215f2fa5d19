/*
 * Lists the user's coupons in a pull-to-refresh list. The intent can set a display model, an
 * optional status filter and a product id, and the model defaults to "MODEL_NORMAL" and is handed
 * to CouponAdapter. Every resume triggers a plain load, and a pull triggers a refresh load through
 * MyCouponRefreshListener. MyCouponCallback receives the isRefresh flag and fills the shared
 * coupons list that backs the adapter.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase.Mode;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.adapter.CouponAdapter;
import com.lorrevan.discountgas.personal.bean.CouponBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的优惠券
public class MyCouponActivity extends BiActivity implements View.OnClickListener
{
	private String model;
	private String couponStatus;
	String productId;
	PullToRefreshListView couponList;
	
	CouponAdapter couponAdapter;
	List<CouponBean> coupons;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			model = getIntent().getStringExtra("MODEL");
			couponStatus = getIntent().getStringExtra("COUPON_STATUS");
			productId = getIntent().getStringExtra("PRODUCT_ID");
		}
		catch (Exception e)
		{
		}
		
		// A missing or empty MODEL extra falls back to "MODEL_NORMAL" before the adapter is built.
		if (TextUtils.isEmpty(model))
		{
			model = "MODEL_NORMAL";
		}
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_coupon_activity);
		
		TitleBarUtil.setupTitleBar(this, R.string.my_coupon);
		couponList = (PullToRefreshListView) findViewById(R.id.refreshView);
		couponList.setMode(Mode.PULL_FROM_START);
		couponList.setOnRefreshListener(new MyCouponRefreshListener(this));
		coupons = new ArrayList<CouponBean>();
		couponAdapter = new CouponAdapter(this, coupons, model);
		couponList.setAdapter(couponAdapter);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Reloads on every return to the screen, not only the first time.
		loadCoupons(false);
	}
	
	void loadCoupons(boolean isRefresh)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		// Without a status extra no filter is sent, and the request asks for all coupons.
		if (!TextUtils.isEmpty(couponStatus))
		{
			params.put("status", couponStatus);
		}
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		
		HttpRequests.request(HttpRequests.baseUrl + "/api/getCouponByUser.do", params, new MyCouponCallback(this, isRefresh));
	}
	
	/**
	 * Splits on commas and looks for an exact match with productId. For example, "3,7,12" with
	 * productId "7" gives true, but "3, 7" does not, because the piece is " 7". A null productId
	 * never matches.
	 */
	public final boolean containsProductId(final String selectableIds)
	{
		boolean isContains = false;
		
		String[] selectedIds = selectableIds.split(",");
		if (selectedIds != null)
		{
			for (int i = 0; i < selectedIds.length; ++i)
			{
				if (selectedIds[i].equals(productId))
				{
					isContains = true;
					break;
				}
			}
		}
		else
		{
			isContains = false;
		}
		
		return isContains;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			default:
				break;
		}
	}
}
