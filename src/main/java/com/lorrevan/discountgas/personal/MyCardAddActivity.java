/*
 * Lets the user register a fuel card with the server. onCreate wires the card type button and the
 * bind button to onClick. The type button opens a chooser with the two card types, and its
 * listener receives the choice. The bind button checks the form fields in a fixed order and, only
 * if all pass, posts them with a loading indicator to the add endpoint, and MyCardAddCallback
 * handles the reply.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.dialog.ChooseDialog;
import com.melnoto.android.common.utils.ValidationUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CardUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 我的加油卡，添加
public class MyCardAddActivity extends BiActivity implements View.OnClickListener
{
	EditText cardNumEdit;
	/**
	 * Holds the chosen card type text. Empty or null means no type has been picked yet, and the
	 * bind check stops at the first step.
	 */
	String cardType;
	private EditText ownerEdit;
	private EditText phoneEdit;
	Button cardTypeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_card_add_activity);
		
		cardTypeButton = (Button) findViewById(R.id.btn_card_type);
		TitleBarUtil.setupTitleBar(this, R.string.my_card_add);
		cardNumEdit = (EditText) findViewById(R.id.et_card_num);
		ownerEdit = (EditText) findViewById(R.id.et_card_name);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		
		cardTypeButton.setOnClickListener(this);
		findViewById(R.id.btn_bound).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// The options are listed with zsy first and zsh second. Each is the resource string
			// that onClick later compares cardType against.
			case R.id.btn_card_type:
				List<String> data = new ArrayList<String>();
				data.add(getString(R.string.zsy));
				data.add(getString(R.string.zsh));
				ChooseDialog.show(this, R.string.card_type, data, new CardTypeSelectListener(this));
				break;
			case R.id.btn_bound:
				// Stays false unless every check passes, so at most one toast appears per click
				// and the request goes out only on full success.
				boolean isAllRight = false;
				if (TextUtils.isEmpty(cardType))
				{
					Toast.makeText(this, R.string.pelase_choose_card_type, Toast.LENGTH_SHORT).show();
				}
				else if (cardType.equals(getString(R.string.zsh)) && !CardUtils.isUnionPayCard(cardNumEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_card_num, Toast.LENGTH_SHORT).show();
					cardNumEdit.requestFocus();
				}
				else if (cardType.equals(getString(R.string.zsy)) && !CardUtils.isValidGasCard(cardNumEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_card_num, Toast.LENGTH_SHORT).show();
					cardNumEdit.requestFocus();
				}
				else if (TextUtils.isEmpty(ownerEdit.getText()))
				{
					Toast.makeText(this, R.string.pelase_input_card_name, Toast.LENGTH_SHORT).show();
					ownerEdit.requestFocus();
				}
				else if (!ValidationUtils.isPhoneNumber(phoneEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_phone, Toast.LENGTH_SHORT).show();
					phoneEdit.requestFocus();
				}
				else
				{
					isAllRight = true;
				}
				
				if (isAllRight)
				{
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", "" + LoginUtils.getUserId(this));
					// The company sent is the button's current text, not cardType.
					params.put("company", cardTypeButton.getText().toString());
					params.put("gasAccount", cardNumEdit.getText().toString());
					params.put("owner", ownerEdit.getText().toString());
					params.put("phone", phoneEdit.getText().toString());
					// Concatenating with "" turns a missing token into the text "null" rather than
					// a null value.
					params.put("token", "" + PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
					
					HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/addGasCard.do", params, new MyCardAddCallback(this));
				}
				break;
		}
	}
}
