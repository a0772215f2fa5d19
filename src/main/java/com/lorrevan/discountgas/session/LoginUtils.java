/*
 * Reads the login info JSON stored in preferences under EXTRA_LOGIN_INFO and parses it into a
 * LoginBean.
 */
package com.lorrevan.discountgas.session;

import android.content.Context;
import android.text.TextUtils;

import com.melnoto.android.common.utils.JsonUtils;
import com.melnoto.android.common.utils.PreferenceUtils;
import com.lorrevan.discountgas.personal.bean.LoginBean;

public final class LoginUtils {

	/**
	 * Returns 0 when nothing is stored or parsing yields null, so callers then send userId "0".
	 */
	public static int getUserId(Context context) {
		String loginInfo = PreferenceUtils.getString(context, "EXTRA_LOGIN_INFO");
		int ret = 0;
		if (!TextUtils.isEmpty(loginInfo)) {
			LoginBean info = JsonUtils.fromJson(loginInfo, LoginBean.class);
			if (info != null)
				ret = info.getUserId();
		}
		return ret;
	}

    /**
     * Returns null when nothing is stored; otherwise returns whatever fromJson yields for the
     * stored string.
     */
    public static LoginBean getLoginBean(Context context) {
        String loginInfo = PreferenceUtils.getString(context, "EXTRA_LOGIN_INFO");
        if (!TextUtils.isEmpty(loginInfo))
            return  JsonUtils.fromJson(loginInfo, LoginBean.class);
        return null;
    }
}
