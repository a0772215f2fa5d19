/*
 * Shows the user's orders for one status at a time, with four tabs and a sliding indicator. The
 * tab listener can change orderStatus and move the cursor with moveIndexCursor. loadOrders sends
 * orderStatus with the user id and token and passes isRefresh to MyOrderListCallback, which fills
 * the shared orders list behind the adapter. Each resume shows a timed loading dialog and reloads.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.LoadingDialog;
import com.melnoto.android.common.net.FileDownloader;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase.Mode;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.adapter.OrderAdapter;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的订单
public class MyOrderActivity extends BiActivity
{
	PullToRefreshListView orderList;
	List<OrderBean> orders;
	OrderAdapter orderAdapter;
	
	private RadioGroup tabGroup;
	private LinearLayout indexBar;
	View indexCursor;
	int currentTab;
	/**
	 * One quarter of the screen width, taken from SystemConst when the activity is created, so the
	 * four tabs share the width equally.
	 */
	int tabWidth = SystemConst.screenWidth / 4;
	
	/**
	 * Starts at 1 and is sent as the status filter on each load.
	 */
	int orderStatus = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_order_activity);
		
		TitleBarUtil.setupTitleBar(this, R.string.my_order);
		orderList = (PullToRefreshListView) findViewById(R.id.refreshView);
		orderList.setMode(Mode.PULL_FROM_START);
		orderList.setOnRefreshListener(new MyOrderRefreshListener(this));
		
		tabGroup = (RadioGroup) findViewById(R.id.rg);
		tabGroup.setOnCheckedChangeListener(new OrderStatusChangeListener(this));
		
		indexBar = (LinearLayout) findViewById(R.id.ll_index);
		indexCursor = new View(this);
		// The cursor is one tab wide and fills the bar's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		indexCursor.setLayoutParams(params);
		indexCursor.setBackgroundColor(getResources().getColor(R.color.default_theam));
		indexBar.addView(indexCursor);
		
		orders = new ArrayList<OrderBean>();
		orderAdapter = new OrderAdapter(this, orders);
		orderList.setAdapter(orderAdapter);
	}
	
	// 指示条从当前选项卡平移到新选项卡
	void moveIndexCursor(int tab)
	{
		// Tapping the current tab again does nothing, so the animation never restarts in place.
		if (tab != currentTab)
		{
			// Moves from the old tab's offset to the new one. For example, with a width of 270
			// going from tab 0 to tab 2, the cursor slides from 0 to 540.
			TranslateAnimation animation = new TranslateAnimation(currentTab * tabWidth, tabWidth * tab, 0.0F, 0.0F);
			// Keeps the cursor at its end position. Without this it would snap back to the first
			// tab.
			animation.setFillAfter(true);
			animation.setDuration(300L);
			indexCursor.startAnimation(animation);
			// Updated after starting the animation so the next move starts from this tab.
			currentTab = tab;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The loading dialog is shown on every resume before the non-refresh load, and it closes
		// itself after FileDownloader.timeout.
		LoadingDialog.showWithTimeout(this, FileDownloader.timeout);
		loadOrders(false);
	}
	
	void loadOrders(boolean isRefresh)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		// Prepending "" turns the int into text for the parameter map.
		params.put("status", "" + orderStatus);
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		
		HttpRequests.request(HttpRequests.baseUrl + "/api/getUserOrderList.do", params, new MyOrderListCallback(this, isRefresh));
	}
}
