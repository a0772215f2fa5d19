/*
 * Shows the about screen: it sets up the title bar and puts the app's version name from
 * SystemConst into a text view. The click handler reads the view id but takes no action.
 */
package com.lorrevan.discountgas.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnoto.android.common.component.BiActivity;
import com.melnoto.android.common.system.SystemConst;
import com.lorrevan.discountgas.R;
import com.lorrevan.discountgas.view.TitleBarUtil;

public class AboutActivity extends BiActivity implements View.OnClickListener {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        TitleBarUtil.setupTitleBar(this, R.string.about);
        versionText = (TextView) this.findViewById(R.id.tv_version);
        versionText.setText(SystemConst.versionName);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
