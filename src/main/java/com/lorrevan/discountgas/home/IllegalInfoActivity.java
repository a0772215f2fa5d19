/*
 * Lists the violation records carried by the ILLEGAL_QUERY_INFO extra. It hands IllegalInfoAdapter
 * the car from CAR_INFO together with this activity's own list of the records.
 */
package com.lorrevan.discountgas.home;

import android.os.Bundle;
import android.widget.ListView;

import com.melnoto.android.common.component.BiActivity;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.adapter.IllegalInfoAdapter;
import com.lorrevan.discountgas.home.bean.CarBean;
import com.lorrevan.discountgas.home.bean.IllegalInfoBean;
import com.lorrevan.discountgas.home.bean.IllegalQueryBean;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章信息列表
 *
 */
public class IllegalInfoActivity extends BiActivity {

	private CarBean carBean;
	private IllegalQueryBean queryBean;
	private ListView listView;
	private List<IllegalInfoBean> illegalList;
	private IllegalInfoAdapter illegalAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate; a missing extra or a failed cast leaves the field
		// null.
		try {
			carBean = (CarBean) getIntent().getSerializableExtra("CAR_INFO");
			queryBean = (IllegalQueryBean) getIntent().getSerializableExtra("ILLEGAL_QUERY_INFO");
		} catch (Exception e) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.illegal_info_activity);
		TitleBarUtil.setupTitleBar(this, R.string.illegal_info);

		listView = (ListView) findViewById(R.id.list);

		illegalList = new ArrayList<IllegalInfoBean>();

		// Without a query bean no adapter is set at all. A query whose list is null or empty still
		// gets an adapter over an empty list.
		if (queryBean != null) {
			if (queryBean.getLists() != null && !queryBean.getLists().isEmpty()) {
				// Items are copied into illegalList, so the adapter works on this activity's list
				// rather than the one returned by getLists.
				for (int i = 0; i < queryBean.getLists().size(); i++) {
					illegalList.add(queryBean.getLists().get(i));
				}
			}
			illegalAdapter = new IllegalInfoAdapter(this, illegalList, carBean);
			listView.setAdapter(illegalAdapter);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
