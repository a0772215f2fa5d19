/*
 * Edits a fuel card that arrives in the intent under "CARD_INFO". onCreate reads the card, limits
 * the new-number field's length by company and prefills the old number and phone. The modify
 * button runs the checks in onClick and posts the old card fields with the new number, phone and
 * note to the modify endpoint under a loading indicator. MyCardModifyCallback handles the reply.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.ValidationUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.CardBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.util.CardUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

// 我的加油卡，修改
public class MyCardModifyActivity extends BiActivity implements View.OnClickListener
{
	CardBean card;
	private EditText cardNumEdit;
	EditText newCardNumEdit;
	EditText phoneEdit;
	EditText noteEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			// A failed read is ignored, leaving card null, and onClick then refuses to send.
			card = (CardBean) getIntent().getSerializableExtra("CARD_INFO");
		}
		catch (Exception e)
		{
		}
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_card_modify_activity);
		
		TitleBarUtil.setupTitleBar(this, R.string.my_card_modfiy);
		cardNumEdit = (EditText) findViewById(R.id.et_card_num);
		newCardNumEdit = (EditText) findViewById(R.id.et_new_card_num);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		noteEdit = (EditText) findViewById(R.id.et_note);
		
		findViewById(R.id.btn_modify).setOnClickListener(this);
		
		if (card != null)
		{
			if (!TextUtils.isEmpty(card.getCompany()))
			{
				if (card.getCompany().equals(getString(R.string.zsy)))
				{
					// zsy numbers are capped at 16 characters and zsh numbers at 19. A company
					// matching neither string gets no cap.
					newCardNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
				}
				else if (card.getCompany().equals(getString(R.string.zsh)))
				{
					newCardNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
				}
			}
			
			if (!TextUtils.isEmpty(card.getGasAccount()))
				cardNumEdit.setText(card.getGasAccount());
			if (!TextUtils.isEmpty(card.getPhone()))
				phoneEdit.setText(card.getPhone());
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_modify:
				boolean isAllRight = false;
				// Without a card nothing is sent. The new number is checked against the rule for the
				// card's existing company, then the phone, then a non-empty note. Only the first
				// failure is reported.
				if (card == null)
				{
					Toast.makeText(this, R.string.pelase_choose_a_card, Toast.LENGTH_SHORT).show();
				}
				else if (getString(R.string.zsh).equals(card.getCompany()) && !CardUtils.isUnionPayCard(newCardNumEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_card_num, Toast.LENGTH_SHORT).show();
					newCardNumEdit.requestFocus();
				}
				else if (getString(R.string.zsy).equals(card.getCompany()) && !CardUtils.isValidGasCard(newCardNumEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_card_num, Toast.LENGTH_SHORT).show();
					newCardNumEdit.requestFocus();
				}
				else if (!ValidationUtils.isPhoneNumber(phoneEdit.getText().toString()))
				{
					Toast.makeText(this, R.string.pelase_input_right_phone, Toast.LENGTH_SHORT).show();
					phoneEdit.requestFocus();
				}
				else if (TextUtils.isEmpty(noteEdit.getText()))
				{
					Toast.makeText(this, R.string.pelase_input_note, Toast.LENGTH_SHORT).show();
					noteEdit.requestFocus();
				}
				else
				{
					isAllRight = true;
				}
				
				if (isAllRight)
				{
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", "" + LoginUtils.getUserId(this));
					params.put("gasId", "" + card.getGasId());
					// sign is forwarded unchanged from the card bean.
					params.put("sign", card.getSign());
					params.put("phone", phoneEdit.getText().toString());
					// The server receives both the old account here and the new one under
					// newAccount.
					params.put("gasAccount", card.getGasAccount());
					params.put("company", card.getCompany());
					params.put("newAccount", newCardNumEdit.getText().toString());
					params.put("reason", noteEdit.getText().toString());
					params.put("token", "" + PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
					
					HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/modifyGasCardById.do", params, new MyCardModifyCallback(this));
				}
				break;
		}
	}
}
