package com.lorrevan.discountgas.util;

import com.melnoto.android.common.system.SystemConst;
import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.android.common.utils.JsonUtils;
import com.lorrevan.discountgas.home.bean.LocationCityBean;

/**
 * The server's city ids, from the asset city_codes.json, read on first use.
 */
public final class CityCodes {

	private static LocationCityBean[] cities;

	/**
	 * The id of the city whose short name (e.g. "北京") is given, or the default "999" when the
	 * list does not hold it.
	 */
	public static String getCityId(String shortName) {
		if (cities == null) {
			cities = JsonUtils.fromJson(FileUtils.readAsset(SystemConst.appContext, "city_codes.json"),
					LocationCityBean[].class);
		}
		for (LocationCityBean city : cities) {
			if (shortName.equals(city.getShortName())) {
				return "" + city.getCityId();
			}
		}
		return "999";
	}
}
