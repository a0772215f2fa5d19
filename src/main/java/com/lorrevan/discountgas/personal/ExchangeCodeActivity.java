/*
 * Lets a user redeem an exchange code, which may arrive prefilled through the EXCHANGE_CODE intent
 * extra. Pressing the exchange button sends the code with the user id and login token to the
 * redeem endpoint. The request shows a loading indicator and hands its response to
 * ExchangeCodeCallback. An empty field shows a toast instead of sending.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCodeActivity extends BiActivity implements View.OnClickListener {

    private String exchangeCode;
    private EditText codeInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // This is read before super.onCreate; any exception is swallowed and leaves
            // exchangeCode null, so the field starts empty.
            exchangeCode = this.getIntent().getStringExtra("EXCHANGE_CODE");
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_code_activity);
        TitleBarUtil.setupTitleBar(this, R.string.exchange_code);
        codeInput = (EditText) this.findViewById(R.id.et_exchange_code);
        View btnExchange = this.findViewById(R.id.btn_exchange);
        btnExchange.setOnClickListener(this);
        if (!TextUtils.isEmpty(exchangeCode)) {
            codeInput.setText(exchangeCode);
            // Puts the cursor at the end of the prefilled code.
            codeInput.setSelection(codeInput.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                boolean inputFlag = true;
                // The field is read fresh on every click, so text the user edits after prefilling
                // is what gets sent.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    Toast.makeText(this, R.string.pelase_input_exchange_code, Toast.LENGTH_SHORT).show();
                    inputFlag = false;
                }
                if (inputFlag) {
                    Map<String, String> params = new HashMap<>();
                    // Appending "" turns the id returned by LoginUtils into the string form the
                    // params map needs.
                    params.put("userId", LoginUtils.getUserId(this) + "");
                    params.put("redeemCode", codeInput.getText().toString());
                    params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN") + "");
                    HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/useRedeemCode.do",
                            params, new ExchangeCodeCallback(this));
                }
                break;
            default:
                break;
        }
    }

}
