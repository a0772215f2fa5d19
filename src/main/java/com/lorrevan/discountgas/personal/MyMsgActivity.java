/*
 * Shows the user's messages in a pull-to-refresh list. The adapter is bound once in onCreate to
 * the msgs list. Each resume calls loadMsgs(false), and a pull calls it through
 * MyMsgRefreshListener. MyMsgResponseCallback gets the isRefresh flag and updates the shared list.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.view.View;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase.Mode;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.adapter.MsgAdapter;
import com.lorrevan.discountgas.personal.bean.MsgInfoBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 消息中心
public class MyMsgActivity extends BiActivity implements View.OnClickListener
{
	PullToRefreshListView msgList;

	MsgAdapter msgAdapter;
	List<MsgInfoBean> msgs;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_msg_activity);
		
		TitleBarUtil.setupTitleBar(this, R.string.my_msg);
		msgList = (PullToRefreshListView) findViewById(R.id.refreshView);
		msgList.setMode(Mode.PULL_FROM_START);
		// A pull from the top is the only gesture enabled, and its listener reloads the list.
		msgList.setOnRefreshListener(new MyMsgRefreshListener(this));
		msgs = new ArrayList<MsgInfoBean>();
		msgAdapter = new MsgAdapter(this, msgs);
		msgList.setAdapter(msgAdapter);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Reloads on every resume, so the list stays current after returning from another screen.
		loadMsgs(false);
	}
	
	void loadMsgs(boolean isRefresh)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		// Unlike the card screens, the token is put in as read, without "" prepended.
		params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		
		HttpRequests.request(HttpRequests.baseUrl + "/api/getNewsByUser.do", params, new MyMsgResponseCallback(this, isRefresh));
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
