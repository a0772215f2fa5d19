/*
 * Real-name verification screen. onCreate reads the stored login bean. If the bean already has
 * both a real name and an id card, they are shown read-only with the verified image, and the
 * submit button is hidden. Otherwise both inputs stay editable. Submitting checks the name, then
 * the id card, and posts both to userAuth.do, with PersonalAuthCallback handling the reply.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.common.utils.ValidationUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.LoginBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonalAuthlActivity extends BiActivity implements View.OnClickListener {

	/**
	 * Package-visible, so other classes in this package can read the entered values.
	 */
	EditText realNameInput;
	EditText idCardInput;
	private ImageView authImage;
	private Button authButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_auth:
			// The else-if chain stops at the first failure, so only one toast shows and only that
			// field gets focus.
			boolean isValid = true;
			// The name is not trimmed, so a name made only of spaces passes this check.
			if (TextUtils.isEmpty(realNameInput.getText().toString())) {
				Toast.makeText(PersonalAuthlActivity.this,
						R.string.please_input_name, Toast.LENGTH_SHORT).show();
				realNameInput.requestFocus();
				isValid = false;
			} else if (!ValidationUtils.isValidIdCard(idCardInput.getText()
					.toString())) {
				Toast.makeText(PersonalAuthlActivity.this,
						R.string.please_input_right_id_card_num,
						Toast.LENGTH_SHORT).show();
				idCardInput.requestFocus();
				isValid = false;
			}
			// The request is sent only when both checks pass.
			if (isValid) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", "" + LoginUtils.getUserId(this));
				params.put(
						"token",
						""
								+ PreferenceUtils.getString(this,
										"EXTRA_LOGIN_TOKEN"));
				params.put("realName", realNameInput.getText()
						.toString());
				params.put("idCard", idCardInput.getText().toString());
				HttpRequests
						.requestWithLoading(
								this,
								HttpRequests.baseUrl
										+ "api/userAuth.do",
								params, new PersonalAuthCallback(this));
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_auth_activity);
		TitleBarUtil.setupTitleBar(this, R.string.personal_auth);

		realNameInput = (EditText) findViewById(R.id.et_name);
		idCardInput = (EditText) findViewById(R.id.et_id_card);

		authImage = (ImageView) findViewById(R.id.img_auth);
		authButton = (Button) findViewById(R.id.btn_auth);

		authButton.setOnClickListener(this);

		LoginBean loginBean = LoginUtils
				.getLoginBean(PersonalAuthlActivity.this);
		// A missing login bean is handled the same as an incomplete one: the fields stay editable.
		if (loginBean != null) {
			// The form is locked only when both values are non-empty; one missing value keeps the
			// whole form editable.
			if (TextUtils.isEmpty(loginBean.getRealName())
					|| TextUtils.isEmpty(loginBean.getIdCard())) {
				realNameInput.setEnabled(true);
				idCardInput.setEnabled(true);
				authImage.setVisibility(View.GONE);
				authButton.setVisibility(View.VISIBLE);
			} else {
				realNameInput.setText(loginBean.getRealName());
				idCardInput.setText(loginBean.getIdCard());
				realNameInput.setEnabled(false);
				idCardInput.setEnabled(false);
				authImage.setVisibility(View.VISIBLE);
				authButton.setVisibility(View.GONE);
			}
		} else {
			realNameInput.setEnabled(true);
			idCardInput.setEnabled(true);
			authImage.setVisibility(View.GONE);
			authButton.setVisibility(View.VISIBLE);
		}
	}
}
