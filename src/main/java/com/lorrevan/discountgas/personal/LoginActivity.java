/*
 * Signs a user in by phone number and password. It also links to password reset and registration,
 * passing along whatever phone number has been typed. When started with RESTART_FLAG true, it
 * first clears the stored login state, and finishing the screen by any route then restarts the
 * app. The login request is sent only when the phone number passes validation, and its response
 * goes to LoginCallback.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.common.utils.StringConvertUtils;
import com.melnoto.android.common.utils.ValidationUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.app.DiscountGasApp;
import com.lorrevan.discountgas.http.HttpRequests;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BiActivity implements View.OnClickListener {

    EditText phoneInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure while reading the extra is swallowed and leaves the flag false.
            restartFlag = this.getIntent().getBooleanExtra("RESTART_FLAG", false);
        } catch (Exception e) {

        }
        setContentView(R.layout.login_activity);
        phoneInput = (EditText) this.findViewById(R.id.et_phone);
        passwordInput = (EditText) this.findViewById(R.id.et_pwd);
        View back = findViewById(R.id.btn_left);
        back.setOnClickListener(this);
        TextView forgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        forgetPwd.setOnClickListener(this);
        View login = findViewById(R.id.btn_login);
        login.setOnClickListener(this);
        TextView regisiterUser = (TextView) findViewById(R.id.tv_register_new_user);
        regisiterUser.setOnClickListener(this);
        // Empties the stored login flag, token, phone and info, so later reads of these
        // preferences see a signed-out user.
        if (restartFlag) {
            PreferenceUtils.setBoolean(this, "EXTRA_IS_LOGIN", false);
            PreferenceUtils.setString(this, "EXTRA_LOGIN_TOKEN", "");
            PreferenceUtils.setString(this, "EXTRA_LOGIN_PHONE", "");
            PreferenceUtils.setString(this, "EXTRA_LOGIN_INFO", "");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent();
                intent.setClass(this, ResetPwdActivity.class);
                // The reset screen gets the phone number as typed, which may be empty or not yet
                // valid; the register branch below does the same.
                intent.putExtra("PHONE", phoneInput.getText().toString());
                this.startActivity(intent);
                break;
            case R.id.btn_login:
                // On an invalid number the request is skipped and focus returns to the phone
                // field.
                if (!ValidationUtils.isPhoneNumber(phoneInput.getText().toString())) {
                    Toast.makeText(this, R.string.pelase_input_right_phone, Toast.LENGTH_SHORT).show();
                    phoneInput.requestFocus();
                    break;
                }
                Map<String, String> params = new HashMap<>();
                params.put("userName", phoneInput.getText().toString());
                // The password is sent as converted by StringConvertUtils, not as typed.
                params.put("password", StringConvertUtils.convert(passwordInput.getText().toString()));
                HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/signIn.do",
                        params, new LoginCallback(this));
                break;
            case R.id.tv_register_new_user:
                Intent registerIntent = new Intent();
                registerIntent.setClass(this, RegisterActivity.class);
                registerIntent.putExtra("PHONE", phoneInput.getText().toString());
                this.startActivity(registerIntent);
                break;
        }
    }

    /**
     * This is set in onCreate before the layout is built and read again in finish.
     */
    boolean restartFlag = false;

    /**
     * super.finish runs first so this screen closes, then the app restarts if the flag is set.
     * This covers the back button in the title bar and every other path that calls finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (restartFlag) {
            DiscountGasApp.getInstance().restartApp();
        }
    }
}
