/*
 * Displays one message passed in the MSG_INFO extra and offers an action that matches its type.
 * Plain messages get no action, exchange-code messages get a redeem button and order messages get
 * a details button. A message with a non-zero news id and status 0 is reported to the readNews
 * endpoint. On click, the next screen is chosen by comparing the button's current text with the
 * two label strings. The message code is passed on as the exchange code or as the order id.
 */
package com.lorrevan.discountgas.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.bean.MsgInfoBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MsgHandleActivity extends BiActivity implements View.OnClickListener {

    private MsgInfoBean msgInfo;
    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // This is read before super.onCreate; a missing or failing extra leaves msgInfo null.
            // The screen then keeps the layout's defaults and sends no request.
            msgInfo = (MsgInfoBean) this.getIntent().getSerializableExtra("MSG_INFO");
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_handle_activity);
        TitleBarUtil.setupTitleBar(this, R.string.msg_handle);
        titleView = (TextView) this.findViewById(R.id.tv_common_title);
        contentView = (TextView) this.findViewById(R.id.tv_msg);
        timeView = (TextView) this.findViewById(R.id.tv_time);
        actionButton = (Button) this.findViewById(R.id.btn_handle);
        actionButton.setOnClickListener(this);
        if (msgInfo != null) {
            // Each field is set only when it is non-empty; otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(msgInfo.getTitle())) {
                titleView.setText(msgInfo.getTitle());
            }
            if (!TextUtils.isEmpty(msgInfo.getContent())) {
                contentView.setText(msgInfo.getContent());
            }
            if (!TextUtils.isEmpty(msgInfo.getCreateTime())) {
                timeView.setText(msgInfo.getCreateTime());
            }
            // message types: 1 plain, 2 exchange code, 3 order
            if (1 == msgInfo.getType()) {
                // For any type other than 1, 2 or 3, the button keeps the visibility and label
                // from the layout.
                actionButton.setVisibility(View.GONE);
            } else if (2 == msgInfo.getType()) {
                actionButton.setText(R.string.btn_exchange);
                actionButton.setVisibility(View.VISIBLE);
            } else if (3 == msgInfo.getType()) {
                actionButton.setText(R.string.btn_view_details);
                actionButton.setVisibility(View.VISIBLE);
            }
            // Only a non-zero news id with status 0 sends the readNews call, shown with a loading
            // indicator and answered through MsgHandleCallback.
            if (msgInfo.getNewsId() != 0 && msgInfo.getStatus() == 0) {
                Map<String, String> params = new HashMap<>();
                params.put("userId", LoginUtils.getUserId(this) + "");
                params.put("newsId", msgInfo.getNewsId() + "");
                params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
                HttpRequests.requestWithLoading(this, HttpRequests.baseUrl + "api/readNews.do",
                        params, new MsgHandleCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_handle:
                // The label decides the action, so the strings set in onCreate and the ones
                // compared here must stay the same.
                if (actionButton.getText().equals(getString(R.string.btn_exchange))) {
                    Intent intent = new Intent();
                    intent.setClass(this, ExchangeCodeActivity.class);
                    intent.putExtra("EXCHANGE_CODE", msgInfo.getCode());
                    this.startActivity(intent);
                } else if (actionButton.getText().equals(getString(R.string.btn_view_details))) {
                    Intent intent = new Intent();
                    // For order messages, the same code field is passed as the order id.
                    intent.putExtra("ORDER_ID", msgInfo.getCode());
                    intent.setClass(this, MyOrderDetailsActivity.class);
                    this.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
