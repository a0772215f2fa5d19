/*
 * Holds the result of one query: the hphm, province and city it was made for, plus the matching
 * IllegalInfoBean records. IllegalQueryResponse carries it in result.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;
import java.util.List;

public class IllegalQueryBean implements Serializable {
    String province;
    String city;
    String hphm;
    /**
     * Null until set, so callers check for null as well as for an empty list.
     */
    List<IllegalInfoBean> lists;

    public String getCity() {
        return city;
    }

    public String getHphm() {
        return hphm;
    }

    public List<IllegalInfoBean> getLists() {
        return lists;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public void setLists(List<IllegalInfoBean> lists) {
        this.lists = lists;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
