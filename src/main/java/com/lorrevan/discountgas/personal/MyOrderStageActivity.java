/*
 * Lists the stages of one order in a pull-to-refresh list. onCreate reads the OrderBean from the
 * intent and wires an adapter over a new stages list. onResume calls loadStages(false) each time
 * the screen comes to the front. Each load posts the user id, token and the order's oId to
 * getBacklogInfoByOid.do, and MyOrderStageCallback receives the reply along with the isRefresh
 * flag.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.adapter.OrderStageAdapter;
import com.lorrevan.discountgas.personal.bean.OrderBean;
import com.lorrevan.discountgas.personal.bean.OrderStageBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderStageActivity extends BiActivity implements View.OnClickListener {

	/**
	 * Created in onCreate and handed to the adapter; package-visible so other classes in this
	 * package can reach it.
	 */
	List<OrderStageBean> stages;

	OrderStageAdapter adapter;

	PullToRefreshListView refreshView;

	private OrderBean order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			Intent intent = getIntent();
			order = (OrderBean) intent.getSerializableExtra("ORDER_INFO");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_stage_activity);
		TitleBarUtil.setupTitleBar(this, R.string.order_stage);

		refreshView = (PullToRefreshListView) findViewById(R.id.refreshView);
		// Only pulling down from the top of the list triggers a refresh.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		refreshView.setOnRefreshListener(new StageRefreshListener(this));

		stages = new ArrayList<OrderStageBean>();
		adapter = new OrderStageAdapter(this, stages);
		refreshView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadStages(false);
	}

	/**
	 * Dereferences order, so if the "ORDER_INFO" extra was missing, getoId throws here on the
	 * first onResume. The token is put exactly as returned, without being joined to "".
	 */
	void loadStages(boolean isRefresh) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put(
				"token",
				PreferenceUtils.getString(this,
						"EXTRA_LOGIN_TOKEN"));
		params.put("oId", "" + order.getoId());
		HttpRequests.request(HttpRequests.baseUrl
				+ "/api/getBacklogInfoByOid.do", params,
				new MyOrderStageCallback(this, isRefresh));
	}

	/**
	 * Declared to satisfy View.OnClickListener; it does nothing on a click.
	 */
	@Override
	public void onClick(View v) {
	}

}
