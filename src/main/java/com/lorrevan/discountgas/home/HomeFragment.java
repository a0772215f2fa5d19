/*
 * Home screen with a banner pager, dots and a sliding cursor, a grid of function links,
 * login-gated entries, and a location label. Package-private fields are shared with the sibling
 * callbacks, which write banner data, the unread count and the city back into them. Banners load
 * once from createView and again on each pull-to-refresh. A Timer started after the first
 * successful load drives auto-scroll until onDestroy cancels it. onResume refreshes the message
 * icon for logged-in users.
 */
package com.lorrevan.discountgas.home;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melnoto.android.common.component.BiFragment;
import com.melnoto.android.common.map.BaiduLocator;
import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.DimenUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshScrollView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.adapter.BannerPagerAdapter;
import com.lorrevan.discountgas.home.adapter.FunctionAdapter;
import com.lorrevan.discountgas.home.bean.BannerBean;
import com.lorrevan.discountgas.home.bean.FunctionBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.personal.PersonalAuthlActivity;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.MyGridView;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 首页 fragment
 */
public class HomeFragment extends BiFragment implements View.OnClickListener, View.OnTouchListener {

	/**
	 * BannerLoadCallback calls onRefreshComplete on this view, after a delay, when a
	 * pull-to-refresh banner load ends.
	 */
	PullToRefreshScrollView refreshScrollView;
	Button msgButton;
	
	ViewPager bannerPager;
	private ImageView cursorImage;
	LinearLayout dotContainer;
	/**
	 * Null until BannerUiUpdateTask starts it after banners arrive, and reset to null in
	 * onDestroy.
	 */
	Timer bannerTimer;

	/**
	 * Created in createView and handed to the adapter; BannerLoadCallback clears and refills this
	 * same instance, then calls notifyDataSetChanged.
	 */
	List<BannerBean> bannerList;
	BannerPagerAdapter bannerAdapter;
	private MyGridView gridView;
	private List<FunctionBean> functions;
	private FunctionAdapter functionAdapter;
	/**
	 * Page index shared by auto-scroll, page selection and moveCursor.
	 */
	int currentBannerIndex = 0;
	/**
	 * Cursor offset in pixels per banner index, converted from 20 dp in createView.
	 */
	private int cursorStepWidth = 0;

	/** banner 已触摸状态 */
	boolean bannerTouched = false;
	/**
	 * Number of banners in the last non-empty response. It stays 0 until one arrives, which keeps
	 * the dot row empty and auto-scroll off.
	 */
	int bannerCount = 0;
	
	Button locationButton;
	/**
	 * Count of rows with status 0 in the last message response, written by NewsCountCallback.
	 */
	int unreadMsgCount = 0;

	/**
	 * Requests the banner list with no parameters; refreshOnFinish tells BannerLoadCallback
	 * whether to end the pull-to-refresh spinner afterwards.
	 */
	void loadBanners(boolean refreshOnFinish) {
		Map<String, String> params = new HashMap<String, String>();
		HttpRequests.request(HttpRequests.baseUrl + "/api/getBannerList.do", params, new BannerLoadCallback(this, refreshOnFinish));
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.home_fragment, null);

		TitleBarUtil.setupTitleOnly(root, R.string.app_name);
		
		locationButton = (Button) root.findViewById(R.id.btn_common_left);
		locationButton.setText(R.string.location);
		locationButton.setCompoundDrawablesWithIntrinsicBounds(null, null, 
				getResources().getDrawable(R.drawable.icon_location), null);
		locationButton.setVisibility(View.VISIBLE);
		
		msgButton = (Button) root.findViewById(R.id.btn_common_right);
		msgButton.setVisibility(View.VISIBLE);
		msgButton.setCompoundDrawablesWithIntrinsicBounds(null, null, 
				getResources().getDrawable(R.drawable.icon_no_msg), null);
		msgButton.setOnClickListener(new MessageClickListener(this));
		refreshScrollView = (PullToRefreshScrollView) root.findViewById(R.id.refreshView);
		// Allows pulling from the top only; each pull reloads the banners through
		// HomeRefreshListener.
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(new HomeRefreshListener(this));
		
		bannerPager = (ViewPager) root.findViewById(R.id.vp_banner);
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// Lets onTouch pause auto-scroll while the banner is being dragged.
		bannerPager.setOnTouchListener(this);
		dotContainer = (LinearLayout) root.findViewById(R.id.ll_dot);
		cursorImage = (ImageView) root.findViewById(R.id.img_cursor);

		gridView = (MyGridView) root.findViewById(R.id.myGridView);

		((RelativeLayout) root.findViewById(R.id.rl_gas_recharge)).setOnClickListener(this);
		((RelativeLayout) root.findViewById(R.id.rl_gas_meal)).setOnClickListener(this);
		((ImageView) root.findViewById(R.id.img_personal_auth)).setOnClickListener(this);

		// 开启定位
		new BaiduLocator(getActivity()).setLocationListener(new HomeLocationListener(this));
		// One cursor step per banner index, used by moveCursor; for example, 40 px on a screen
		// with a density of 2.
		cursorStepWidth = DimenUtils.dip2px(getActivity(), 20);
		
		// The list and adapter are created before loadBanners so that the callback has something
		// to fill.
		bannerList = new ArrayList<BannerBean>();
		bannerAdapter = new BannerPagerAdapter(getActivity(), bannerList);
		bannerPager.setAdapter(bannerAdapter);
		loadBanners(false);
		
		functions = new ArrayList<FunctionBean>();
		// 这些渠道在首次启动满一天后才显示外链入口
		if (SystemConst.channelType.equals("baidu appstore") || SystemConst.channelType.equals("91 assistant") || SystemConst.channelType.equals("android market")) {
			if (System.currentTimeMillis() - PreferenceUtils.getLong(getActivity(), "EXTRA_FIRST_LAUNCHER_TIME") >= 1 * 24 * 60 * 60 * 1000) {
				functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[0], "http://www.epicc.com.cn/m/", "2130837569"));
			}
		} else {
			functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[0], "http://www.epicc.com.cn/m/", "2130837569"));
		}
		
		if (SystemConst.channelType.equals("baidu appstore") || SystemConst.channelType.equals("91 assistant") || SystemConst.channelType.equals("android market")) {
			if (System.currentTimeMillis() - PreferenceUtils.getLong(getActivity(), "EXTRA_FIRST_LAUNCHER_TIME") >= 1 * 24 * 60 * 60 * 1000) {
				functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[1], "http://m.guazi.com", "2130837587"));
			}
		} else {
			functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[1], "http://m.guazi.com", "2130837587"));
		}
	
		if (SystemConst.channelType.equals("baidu appstore") || SystemConst.channelType.equals("91 assistant") || SystemConst.channelType.equals("android market")) {
			if (System.currentTimeMillis() - PreferenceUtils.getLong(getActivity(), "EXTRA_FIRST_LAUNCHER_TIME") >= 1 * 24 * 60 * 60 * 1000) {
				functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[2], "http://m.oocheoo.com", "2130837548"));
			}
		} else {
			functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[2], "http://m.oocheoo.com", "2130837548"));
		}
		
		functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[3], "activity://com.lorrevan.discountgas.home.IllegalQueryActivity", "2130837568"));
		
		if (SystemConst.channelType.equals("baidu appstore") || SystemConst.channelType.equals("91 assistant") || SystemConst.channelType.equals("android market")) {
			if (System.currentTimeMillis() - PreferenceUtils.getLong(getActivity(), "EXTRA_FIRST_LAUNCHER_TIME") >= 1 * 24 * 60 * 60 * 1000) {
				functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[4], "http://m.edaijia.cn", "2130837555"));
			}
		} else {
			functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[4], "http://m.edaijia.cn", "2130837555"));
		}
		
		functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[5], "map://" + getResources().getStringArray(R.array.functions)[5], "2130837542"));
		functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[6], "map://" + getResources().getStringArray(R.array.functions)[6], "2130837566"));
		functions.add(new FunctionBean(getResources().getStringArray(R.array.functions)[7], "map://" + getResources().getStringArray(R.array.functions)[7], "2130837584"));
		
		functionAdapter = new FunctionAdapter(getActivity(), functions);
		gridView.setAdapter(functionAdapter);
		
		return root;
	}
	
	/**
	 * Slides the cursor from the offset of currentBannerIndex to the offset of toIndex, then
	 * stores toIndex. With a 40 px step, going from 1 to 3 animates from 40 to 120 px over 300 ms.
	 * setFillAfter keeps the cursor at the end point instead of snapping back.
	 */
	public final void moveCursor(int toIndex) {
		TranslateAnimation animation = new TranslateAnimation(cursorStepWidth * currentBannerIndex, cursorStepWidth * toIndex, 0, 0);
		currentBannerIndex = toIndex;
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursorImage.startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		// Recharge, meal packages and personal verification each open only when the EXTRA_IS_LOGIN
		// preference is true; otherwise a toast shows and LoginActivity opens.
		switch(v.getId()) {

		case R.id.rl_gas_recharge:
			if (!PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
				Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
				navigateTo(LoginActivity.class);
			} else {
				navigateTo(GasRechargeActivity.class);
			}
			break;

		case R.id.rl_gas_meal:
			if (!PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
				Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
				navigateTo(LoginActivity.class);
			} else {
				navigateTo(GasMealActivity.class);
			}
			break;

		case R.id.img_personal_auth:
			if (!PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
				Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT).show();
				navigateTo(LoginActivity.class);
			} else {
				navigateTo(PersonalAuthlActivity.class);
			}
			break;

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling and purging stops further auto-scroll ticks once the fragment is gone;
		// nulling the field lets a later BannerUiUpdateTask start a new Timer.
		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer.purge();
			bannerTimer = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only logged-in users fetch their messages, sending the stored user id and token, and
		// NewsCountCallback then swaps the message icon. The request runs on every resume, so
		// returning from the message screen refreshes the icon.
		if (PreferenceUtils.getBoolean(getActivity(), "EXTRA_IS_LOGIN")) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", "" + LoginUtils.getUserId(getActivity()));
			params.put("token", PreferenceUtils.getString(getActivity(), "EXTRA_LOGIN_TOKEN"));
			HttpRequests.request(HttpRequests.baseUrl + "/api/getNewsByUser.do", params, new NewsCountCallback(this));
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		
		case R.id.vp_banner:
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Auto-scroll skips its tick while this is set, so it does not fight a finger
				// drag. A down on a page goes to the page's own click listener, so a drag is
				// seen here from its first move that the pager takes.
				bannerTouched = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Up or cancel ends the touch, so the next timer tick scrolls again.
				bannerTouched = false;
				break;
			}
			break;
		}
		
		// Returning false leaves the event unconsumed, so the pager still scrolls; this listener
		// only records the touch state.
		return false;
	}
}
