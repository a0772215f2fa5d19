/*
 * Shows a pull-to-refresh list of hot products below two headers: a block of three
 * service-commitment rows and a text label. onResume sends the user to LoginActivity when
 * getBoolean for EXTRA_IS_LOGIN returns false. Otherwise it calls loadHotProducts(false). A pull
 * from the top calls loadHotProducts(true) through HotRefreshListener. ProductListCallback refills
 * the meals list, builds a new MealAdapter and sets it on listView. Both listView and meals are
 * created in createView, so they stay null until it has run. Taps on the header rows open
 * ServiceCommitmentActivity with a title and an asset file name.
 */
package com.lorrevan.discountgas.hot;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnoto.android.common.component.BiFragment;
import com.melnoto.android.common.utils.DimenUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.melnoto.android.ui.pull2refresh.PullToRefreshBase;
import com.melnoto.android.ui.pull2refresh.PullToRefreshListView;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.home.ServiceCommitmentActivity;
import com.lorrevan.discountgas.home.adapter.MealAdapter;
import com.lorrevan.discountgas.home.bean.MealBean;
import com.lorrevan.discountgas.http.HttpRequests;
import com.lorrevan.discountgas.personal.LoginActivity;
import com.lorrevan.discountgas.session.LoginUtils;
import com.lorrevan.discountgas.view.TitleBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotFragment extends BiFragment implements View.OnClickListener {

    /**
     * listView, adapter and meals are package-private because ProductListCallback and the
     * stop-refresh runnables read and replace them directly.
     */
    PullToRefreshListView listView;
    MealAdapter adapter;
    /**
     * Created empty in createView. ProductListCallback clears and refills it on each successful,
     * non-empty result and passes it to the new adapter.
     */
    List<MealBean> meals;

    private View headerView;//listview head view

    /**
     * Starts ServiceCommitmentActivity with the extras TITLE and ASSETS_FILE_NAME. onClick passes
     * the row's string resource text as the title and a matching asset name.
     */
    private void openServiceCommitment(String title, String assets_file_name) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ServiceCommitmentActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ASSETS_FILE_NAME", assets_file_name);
        startActivity(intent);
    }

    /**
     * Posts the hot-product query to /api/getType1Product.do with the stored user id and token,
     * plus fixed values productType 2 and isHot 1. The refresh flag only tells ProductListCallback
     * whether to end the pull animation afterwards.
     */
    void loadHotProducts(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        // getUserId yields 0 when no login info is stored, so the request then carries userId "0".
        params.put("userId", "" + LoginUtils.getUserId(getActivity()));
        params.put("token",
                PreferenceUtils.getString(getActivity(), "EXTRA_LOGIN_TOKEN"));
        params.put("productType", "2");
        params.put("isHot", "1");

        HttpRequests.request(HttpRequests.baseUrl
                + "/api/getType1Product.do", params, new ProductListCallback(this, refresh));
    }

    /**
     * Inflates the layout and sets up the title bar and the list's refresh mode and listener. It
     * then adds the two list headers and creates the empty meals list.
     */
    @Override
    protected View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.hot_fragment, null);
        TitleBarUtil.setupTitleOnly(root, R.string.hot);
        listView = (PullToRefreshListView) root.findViewById(R.id.refreshView);
        // PULL_FROM_START allows refreshing only by pulling down at the top, so HotRefreshListener
        // is the only gesture-driven reload.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new HotRefreshListener(this));

        // Each of the three rows gets its icon and text here, with this fragment as click
        // listener. onClick tells the rows apart by their LinearLayout ids.
        headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.service_commitment_head,
                null);
        // header view
        ((ImageView) headerView.findViewById(R.id.img_service_commitment_1))
                .setBackgroundResource(R.drawable.icon_gas_meal_service_commitment1);
        ((TextView) headerView.findViewById(R.id.tv_service_commitment_1))
                .setText(R.string.gas_meal_service_commitment1);
        ((LinearLayout) headerView.findViewById(R.id.ll_service_commitment_1))
                .setOnClickListener(this);
        ((ImageView) headerView.findViewById(R.id.img_service_commitment_2))
                .setBackgroundResource(R.drawable.icon_gas_meal_service_commitment2);
        ((TextView) headerView.findViewById(R.id.tv_service_commitment_2))
                .setText(R.string.gas_meal_service_commitment2);
        ((LinearLayout) headerView.findViewById(R.id.ll_service_commitment_2))
                .setOnClickListener(this);
        ((ImageView) headerView.findViewById(R.id.img_service_commitment_3))
                .setBackgroundResource(R.drawable.icon_gas_meal_service_commitment3);
        ((TextView) headerView.findViewById(R.id.tv_service_commitment_3))
                .setText(R.string.gas_meal_service_commitment3);
        ((LinearLayout) headerView.findViewById(R.id.ll_service_commitment_3))
                .setOnClickListener(this);

        // Both headers are added here, before ProductListCallback ever sets an adapter. On older
        // Android versions, ListView rejects headers added after setAdapter.
        listView.getRefreshableView().addHeaderView(headerView);
        TextView label = new TextView(getActivity());
        label.setText(R.string.label_all_to_buy);
        // setTextSize with a bare number is in sp, so the label follows the user's font scale.
        label.setTextSize(14);
        int defaultPadding = DimenUtils.dip2px(getActivity(), 10);
        // The value from dip2px is used as left padding only; the other three sides stay 0.
        label.setPadding(defaultPadding, 0, 0, 0);
        label.setTextColor(Color.rgb(0, 0, 0));
        listView.getRefreshableView().addHeaderView(label);
        // Until a successful, non-empty response arrives, the list shows only the two headers.
        meals = new ArrayList<>();
        return root;
    }

    /**
     * Views whose id matches none of the three row ids fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service_commitment_1:
                openServiceCommitment(getString(R.string.gas_meal_service_commitment1),
                        "gas_meal_service_commitment1");
                break;
            case R.id.ll_service_commitment_2:
                openServiceCommitment(getString(R.string.gas_meal_service_commitment2),
                        "gas_meal_service_commitment2");
                break;
            case R.id.ll_service_commitment_3:
                openServiceCommitment(getString(R.string.gas_meal_service_commitment3),
                        "gas_meal_service_commitment3");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is false, a toast is shown and LoginActivity is started with RESTART_FLAG
        // and FLAG_ACTIVITY_NEW_TASK instead of loading. Otherwise products reload on every
        // resume.
        if (!PreferenceUtils.getBoolean(getActivity(),"EXTRA_IS_LOGIN")){
            Toast.makeText(getActivity(), R.string.please_login_first, Toast.LENGTH_SHORT)
                    .show();
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            intent.putExtra("RESTART_FLAG", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }else {
            // Passing false means the callback will not call onRefreshComplete, since no pull is
            // in progress.
            loadHotProducts(false);
        }
    }
}
