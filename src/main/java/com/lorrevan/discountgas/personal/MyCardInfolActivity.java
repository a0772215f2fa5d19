/*
 * Shows one fuel card passed in the intent under "CARD_INFO" and offers management actions that
 * depend on its status. The title-bar button opens a chooser built by showManageDialog, and the
 * listeners call back into showLostDialog, startModifyActivity or showUnboundDialog. Confirming a
 * lost or unbound dialog leads to requestCardLost or requestCardUnbound, which post to the same
 * remove endpoint with different status values. A modified card comes back through
 * onActivityResult and replaces the field before showCardInfo redraws.
 */
package com.lorrevan.discountgas.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.ChooseDialog;
import com.melnoto.android.common.dialog.CommonDialogBuilder;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.common.utils.ResourceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.CardBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CardUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的加油卡，详情
public class MyCardInfolActivity extends BiActivity
{
	CardBean card;
	private ImageView cardTypeIcon;
	private TextView cardTypeText;
	private TextView statusText;
	private TextView numberText;
	private TextView userText;
	private TextView phoneText;
	private Button rightButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			// Any failure in reading the extra is swallowed and leaves card null.
			card = (CardBean) getIntent().getSerializableExtra("CARD_INFO");
		}
		catch (Exception e)
		{
		}
		
		// The card is read before super.onCreate, so it is already set when the base activity
		// starts.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_card_info_activity);
		
		TitleBarUtil.setupTitleBar(this, R.string.my_card_info);
		rightButton = (Button) findViewById(R.id.btn_common_right);
		// A card with status 3 gets no manage button, which matches the status requestCardUnbound
		// sends.
		if (card.getStatus() != 3)
		{
			rightButton.setVisibility(View.VISIBLE);
		}
		else
		{
			rightButton.setVisibility(View.INVISIBLE);
		}
		rightButton.setText(R.string.manage);
		rightButton.setOnClickListener(new MyCardInfoClickListener(this));
		cardTypeIcon = (ImageView) findViewById(R.id.img_card_type);
		cardTypeText = (TextView) findViewById(R.id.tv_card_type);
		statusText = (TextView) findViewById(R.id.tv_card_status);
		numberText = (TextView) findViewById(R.id.tv_card_num);
		userText = (TextView) findViewById(R.id.tv_card_user);
		phoneText = (TextView) findViewById(R.id.tv_card_phone);
		
		showCardInfo();
	}
	
	private void showCardInfo()
	{
		if (card != null)
		{
			if (card.getCompany().equals(getString(R.string.zsh)))
			{
				cardTypeText.setText(R.string.zsh);
				cardTypeIcon.setImageResource(R.drawable.icon_zsh);
			}
			else if (card.getCompany().equals(getString(R.string.zsy)))
			{
				cardTypeText.setText(R.string.zsy);
				cardTypeIcon.setImageResource(R.drawable.icon_zsy);
			}
			// The colour and text resources are both looked up by name from the status. For
			// example, status 2 reads "card_status_2" for each.
			statusText.setTextColor(getResources().getColor(ResourceUtils.getColorId(this, "card_status_" + card.getStatus())));
			statusText.setText(ResourceUtils.getString(this, "card_status_" + card.getStatus()));
			if (!TextUtils.isEmpty(card.getGasAccount()))
				numberText.setText(CardUtils.formatCardNumber(card.getGasAccount()));
			if (!TextUtils.isEmpty(card.getOwner()))
				userText.setText("*" + card.getOwner().substring(1, card.getOwner().length()));
			if (!TextUtils.isEmpty(card.getPhone()))
				phoneText.setText(card.getPhone());
		}
	}
	
	// 管理选项随卡状态而定
	void showManageDialog()
	{
		List<String> data = new ArrayList<String>();
		// Status 1 offers lost, modify and unbind. Status 2 drops lost. Any other status shows an
		// empty chooser.
		if (card.getStatus() == 1)
		{
			data.add(getString(R.string.my_card_lost));
			data.add(getString(R.string.my_card_modfiy));
			data.add(getString(R.string.my_card_unbound));
		}
		else if (card.getStatus() == 2)
		{
			data.add(getString(R.string.my_card_modfiy));
			data.add(getString(R.string.my_card_unbound));
		}
		ChooseDialog.show(this, R.string.my_card_manage, data, new MyCardInfoMenuListener(this));
	}
	
	void showLostDialog()
	{
		new CommonDialogBuilder(this).withDefaultTitle().withMessage(R.string.card_lost_tip).withOkButton(new MyCardLostConfirmListener(this)).create().show();
	}
	
	void startModifyActivity()
	{
		Intent intent = new Intent();
		intent.setClass(this, MyCardModifyActivity.class);
		intent.putExtra("CARD_INFO", card);
		// Request code 37 must match the check in onActivityResult, or the edited card is never
		// shown.
		startActivityForResult(intent, 37);
	}
	
	void showUnboundDialog()
	{
		new CommonDialogBuilder(this).withDefaultTitle().withMessage(R.string.card_unbound_tip).withOkButton(new MyCardUnboundConfirmListener(this)).create().show();
	}
	
	void requestCardLost()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put("gasId", "" + card.getGasId());
		params.put("gasAccount", card.getGasAccount());
		params.put("company", card.getCompany());
		// Status "2" marks the card lost, using the same endpoint that unbinding uses with "3".
		params.put("status", "2");
		params.put("token", "" + PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		
		HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/removeGasCardById.do", params, new MyCardLostCallback(this));
	}
	
	void requestCardUnbound()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "" + LoginUtils.getUserId(this));
		params.put("gasId", "" + card.getGasId());
		params.put("gasAccount", card.getGasAccount());
		params.put("company", card.getCompany());
		params.put("status", "3");
		params.put("token", "" + PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
		
		HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/removeGasCardById.do", params, new MyCardUnboundCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The returned card replaces the current one and the screen is redrawn.
		if (37 == requestCode && Activity.RESULT_OK == resultCode && data != null)
		{
			card = (CardBean) data.getSerializableExtra("CARD_INFO");
			showCardInfo();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
