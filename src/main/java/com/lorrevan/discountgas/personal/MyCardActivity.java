/*
 * Lists the user's gas cards in a pull-to-refresh list and fetches them every time the screen
 * resumes. It registers MyCardRefreshListener for pulls from the top and MyCardAddClickListener
 * for the add button in the title bar. The MODEL extra, which defaults to MODEL_NORMAL, is passed
 * to CardAdapter along with the cards list. The adapter, list view and cards fields are
 * package-visible, and this activity is handed to those listeners and to MyCardListCallback.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.adapter.CardAdapter;
import com.lorrevan.discountgas.personal.bean.CardBean;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;
import com.melnoto.android.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardActivity extends BiActivity implements View.OnClickListener {
    private Button addButton;

    private String model;
    CardAdapter adapter;
    PullToRefreshListView cardList;
    List<CardBean> cards;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception here is swallowed; a null or empty result falls back to MODEL_NORMAL
            // just below.
            model = this.getIntent().getStringExtra("MODEL");
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(model)) {
            model = "MODEL_NORMAL";
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_card_activity);
        TitleBarUtil.setupTitleBar(this, R.string.my_card);
        addButton = (Button) this.findViewById(R.id.btn_common_right);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText(R.string.add);
        addButton.setOnClickListener(new MyCardAddClickListener(this));
        cardList = (PullToRefreshListView) findViewById(R.id.refreshView);
        cardList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        cardList.setOnRefreshListener(new MyCardRefreshListener(this));
        // The list starts empty and is created before the adapter that receives it.
        cards = new ArrayList<>();
        adapter = new CardAdapter(this, cards, model);
        cardList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the cards load on first display without a pull; this
        // call passes reload as false.
        loadCards(false);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each call sends the user id and login token, and MyCardListCallback gets this activity and
     * the reload flag to handle the response.
     */
    void loadCards(final boolean reload) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", LoginUtils.getUserId(this) + "");
        params.put("token", PreferenceUtils.getString(this, "EXTRA_LOGIN_TOKEN"));
        HttpRequests.request(HttpRequests.baseUrl + "/api/getGasCard.do", params, new MyCardListCallback(this, reload));
    }
}
