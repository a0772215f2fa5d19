/*
 * Makes every subclass report its pause and resume to StatService, and lets it open another
 * activity by class.
 */
package com.melnoto.android.common.component;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;

/**
 * Base fragment that reports pause and resume to StatService, as BiActivity does. Subclasses build
 * their view in createView.
 */
public abstract class BiFragment extends Fragment {

	protected abstract View createView(LayoutInflater inflater);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// container and savedInstanceState are not passed on, so a subclass builds its view from
		// the inflater alone.
		return createView(inflater);
	}

	public final void navigateTo(Class<?> cls) {
		Intent it = new Intent();
		// getActivity() is only available while the fragment is attached, so call navigateTo only
		// then.
		it.setClass(getActivity(), cls);
		startActivity(it);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(getActivity());
	}
}
