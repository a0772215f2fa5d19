/*
 * Holds a list of BannerBean items as the payload of a CommonResponse, read and written through a
 * plain getter and setter pair.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.home.bean.BannerBean;
import com.lorrevan.discountgas.http.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class BannerResponse extends CommonResponse implements Serializable{
    /**
     * Package-private, so code in the same package can assign it directly; it stays null until
     * set.
     */
    List<BannerBean> object;

    public List<BannerBean> getObject() {
        return object;
    }

    public void setObject(List<BannerBean> object) {
        this.object = object;
    }
}
