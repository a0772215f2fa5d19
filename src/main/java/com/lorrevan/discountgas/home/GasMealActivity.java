/*
 * Shows a pull-to-refresh list whose header holds three service-commitment entries, and asks the
 * server for product type 2 each time the screen resumes. onCreate builds the header, attaches it
 * to the inner list and routes pull gestures to GasMealPullRefreshListener. onResume calls
 * loadProducts, which hands the server response to GasMealRequestCallback along with a flag.
 * Tapping a header entry opens ServiceCommitmentActivity with a title and an asset file name.
 */
package com.lorrevan.discountgas.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.adapter.MealAdapter;
import com.lorrevan.discountgas.home.bean.MealBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasMealActivity extends BiActivity implements View.OnClickListener{

	PullToRefreshListView listView;
	MealAdapter adapter;
	private View headerView;
	/**
	 * Created empty at the end of onCreate, which runs before the first load starts in onResume.
	 */
	List<MealBean> meals;
	

	/**
	 * Sends the title and asset name as the TITLE and ASSETS_FILE_NAME extras. The three header
	 * entries differ only in these two values.
	 */
	private void openServiceCommitment(String title, String assets_file_name) {
		Intent intent = new Intent();
		intent.setClass(this, ServiceCommitmentActivity.class);
		intent.putExtra("TITLE", title);
		intent.putExtra("ASSETS_FILE_NAME", assets_file_name);
		this.startActivity(intent);
	}
	
	/**
	 * Posts userId, the stored login token and productType 2 to getType1Product.do. The response
	 * goes to GasMealRequestCallback, which also gets refreshOnFinish. onResume passes false.
	 */
	void loadProducts(boolean refreshOnFinish) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		params.put("productType", "2");
		HttpRequests.request(HttpRequests.baseUrl + "/api/getType1Product.do",params, new GasMealRequestCallback(this,refreshOnFinish));
	}

	@Override
	public void onClick(View v) {
		// Only the three header entries register this listener. Each entry uses a string resource
		// and an asset name with the same stem, so ll_service_commitment_2 opens
		// gas_meal_service_commitment2.
		switch (v.getId()) {
		case R.id.ll_service_commitment_1:
			this.openServiceCommitment(
					getString(R.string.gas_meal_service_commitment1),
					"gas_meal_service_commitment1");
			break;
		case R.id.ll_service_commitment_2:
			this.openServiceCommitment(
					getString(R.string.gas_meal_service_commitment2),
					"gas_meal_service_commitment2");
			break;
		case R.id.ll_service_commitment_3:
			this.openServiceCommitment(
					getString(R.string.gas_meal_service_commitment3),
					"gas_meal_service_commitment3");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gas_meal_activity);

		TitleBarUtil.setupTitleBar(this, R.string.gas_meal);

		listView = (PullToRefreshListView) findViewById(R.id.refreshView);
		// Only a pull down from the top of the list starts a refresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new GasMealPullRefreshListener(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent, because addHeaderView below attaches it to the list.
		headerView = inflater.inflate(R.layout.service_commitment_head, null);

		ImageView imgService1 = (ImageView) headerView
				.findViewById(R.id.img_service_commitment_1);
		imgService1
				.setBackgroundResource(R.drawable.icon_gas_meal_service_commitment1);
		TextView tvService1 = (TextView) headerView
				.findViewById(R.id.tv_service_commitment_1);
		tvService1.setText(R.string.gas_meal_service_commitment1);
		LinearLayout llService1 = (LinearLayout) headerView
				.findViewById(R.id.ll_service_commitment_1);
		llService1.setOnClickListener(this);

		ImageView imgService2 = (ImageView) headerView
				.findViewById(R.id.img_service_commitment_2);
		imgService2
				.setBackgroundResource(R.drawable.icon_gas_meal_service_commitment2);
		TextView tvService2 = (TextView) headerView
				.findViewById(R.id.tv_service_commitment_2);
		tvService2.setText(R.string.gas_meal_service_commitment2);
		LinearLayout llService2 = (LinearLayout) headerView
				.findViewById(R.id.ll_service_commitment_2);
		llService2.setOnClickListener(this);

		ImageView imgService3 = (ImageView) headerView
				.findViewById(R.id.img_service_commitment_3);
		imgService3
				.setBackgroundResource(R.drawable.icon_gas_meal_service_commitment3);
		TextView tvService3 = (TextView) headerView
				.findViewById(R.id.tv_service_commitment_3);
		tvService3.setText(R.string.gas_meal_service_commitment3);
		LinearLayout llService3 = (LinearLayout) headerView
				.findViewById(R.id.ll_service_commitment_3);
		llService3.setOnClickListener(this);

		// addHeaderView belongs to ListView, so it is called on the list wrapped by the
		// pull-to-refresh view, not on the wrapper.
		ListView lv = listView.getRefreshableView();
		lv.addHeaderView(this.headerView);

		meals = new ArrayList<MealBean>();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after onCreate and each return from a
		// commitment page. The refresh-finish flag is off.
		this.loadProducts(false);
	}
}
