/*
 * Groups a province's name and code with its IllegalCityBean list, forming the province-to-city
 * tree that the city beans sit in.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;
import java.util.List;

public class IllegalProvinceBean implements Serializable {
    String province;
    String province_code;
    /**
     * Stored by reference and null until set, so callers check for null before iterating.
     */
    List<IllegalCityBean> citys;

    public List<IllegalCityBean> getCitys() {
        return citys;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setCitys(List<IllegalCityBean> citys) {
        this.citys = citys;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
