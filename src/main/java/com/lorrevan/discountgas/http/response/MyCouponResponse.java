/*
 * Carries a list of CouponBean as the payload of a CommonResponse and also declares Serializable.
 */
package com.lorrevan.discountgas.http.response;

import com.lorrevan.discountgas.http.CommonResponse;
import com.lorrevan.discountgas.personal.bean.CouponBean;

import java.io.Serializable;
import java.util.List;

public class MyCouponResponse extends CommonResponse implements Serializable{
    /**
     * No default is assigned, so the getter returns null until a list has been set.
     */
    List<CouponBean> object;

    public List<CouponBean> getObject() {
        return object;
    }

    public void setObject(List<CouponBean> object) {
        this.object = object;
    }
}
