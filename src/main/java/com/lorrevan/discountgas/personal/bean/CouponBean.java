package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

/**
 * A coupon of the user. id is the user-coupon id; status is 1 usable, 2 used or expired;
 * productIds is a comma list; deadTime reads "yyyy-MM-dd HH:mm:ss".
 */
public class CouponBean implements Serializable {
    int id;
    int couponId;
    String couponName;
    double sum;
    String deadTime;
    int status;
    String productIds;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public int getId() {
        return id;
    }

    public String getProductIds() {
        return productIds;
    }

    public int getStatus() {
        return status;
    }

    public double getSum() {
        return sum;
    }
}
