/*
 * Sets up the shared title bar, found by fixed ids, in an activity or a view. The two activity
 * methods differ only in taking a string resource or literal text and in which finish listener
 * they attach. Each sets the title, shows the left button with a back drawable that finishes the
 * activity, and makes the right button invisible while it keeps its place in the layout.
 * setupTitleOnly sets the title and removes both buttons from the layout.
 */
package com.lorrevan.discountgas.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrevan.discountgas.R;

public final class TitleBarUtil {
	
	public static void setupTitleBar(Activity activity, int titleId) {
		((TextView) activity.findViewById(R.id.tv_common_title)).setText(titleId);
		Button btn = (Button) activity.findViewById(R.id.btn_common_left);
		btn.setOnClickListener(new FinishActivityClickListener(activity));
		btn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.btn_back_white_bg), null, null, null);
		btn.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.btn_common_right).setBackgroundResource(R.color.default_theam);
		activity.findViewById(R.id.btn_common_right).setVisibility(View.INVISIBLE);
	}
	
	public static void setupTitleBarText(Activity activity, CharSequence titleText) {
		((TextView) activity.findViewById(R.id.tv_common_title)).setText(titleText);
		Button btn = (Button) activity.findViewById(R.id.btn_common_left);
		btn.setOnClickListener(new FinishActivityTextClickListener(activity));
		btn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.btn_back_white_bg), null, null, null);
		btn.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.btn_common_right).setBackgroundResource(R.color.default_theam);
		activity.findViewById(R.id.btn_common_right).setVisibility(View.INVISIBLE);
	}
	
	public static void setupTitleOnly(View view, int titleId) {
		((TextView) view.findViewById(R.id.tv_common_title)).setText(titleId);
		// GONE hides the buttons and also frees the space they would take.
		view.findViewById(R.id.btn_common_left).setVisibility(View.GONE);
		view.findViewById(R.id.btn_common_right).setVisibility(View.GONE);
	}
}
