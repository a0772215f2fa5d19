/*
 * Receives the province and city names the picker reports when OK is tapped.
 */
package com.lorrevan.discountgas.view;

public interface OnCitySelectedListener {
	public void onCitySelected(String province, String city);
}
