/*
 * Holds provinces with their cities, read from the illegal_city.json asset, and finds a city by
 * province and city name. loadIllegalCities has to run before findCity, which otherwise searches
 * an empty list and returns null.
 */
package com.lorrevan.discountgas.util;

import android.content.Context;

import com.melnoto.android.common.utils.FileUtils;
import com.melnoto.android.common.utils.JsonUtils;
import com.lorrevan.discountgas.home.bean.IllegalCityBean;
import com.lorrevan.discountgas.home.bean.IllegalProvinceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class IllegalCityRegistry {

	public static Map<String, IllegalProvinceBean> provinceMap = new HashMap<String, IllegalProvinceBean>();
	public static List<IllegalProvinceBean> provinceList = new ArrayList<IllegalProvinceBean>();

	// Scans in list order for the first province whose name equals the argument, then for the
	// first city in it with that city_name. Returns null when either is not found.
	public final static IllegalCityBean findCity(String province, String city) {
		for (int i = 0; i < provinceList.size(); i++) {
			if (province.equals(provinceList.get(i).getProvince())) {
				for (int j = 0; j < provinceList.get(i).getCitys().size(); j++) {
					if (city.equals(provinceList.get(i).getCitys().get(j)
							.getCity_name())) {
						return provinceList.get(i).getCitys().get(j);
					}
				}
			}
		}
		return null;
	}
	
	public final static void loadIllegalCities(Context ctx) {
		String jsonString = FileUtils.readAsset(ctx, "illegal_city.json");
		// Parsed into the raw map type, so the values are generic. Each value is turned back into
		// JSON and parsed again as IllegalProvinceBean.
		provinceMap = JsonUtils.fromJson(jsonString, provinceMap.getClass());
		if (provinceMap != null && !provinceMap.isEmpty()) {
			for (Map.Entry<String, IllegalProvinceBean> entry : provinceMap
					.entrySet()) {
				IllegalProvinceBean provinceBean = JsonUtils.fromJson(
						JsonUtils.toJson(entry.getValue()),
						IllegalProvinceBean.class);
				// Appends without clearing, so a second load adds every province again.
				provinceList.add(provinceBean);
			}
		}
	}

}
