/*
 * Holds one order as read-only fields: product, card, coupon, payment details and the amounts,
 * with no setters.
 */
package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

/**
 * An order. status 1 is unpaid; payType is 1 online, 2 offline, 3 WeChat; subProductId is empty
 * for a recharge.
 */
public class OrderBean implements Serializable {
    /**
     * oId is an int and orderId a string, two separate identifiers; the getter for oId is spelled
     * getoId.
     */
    int oId;
    String orderId;
    String subProductId;
    int status;
    int payType;
    String productName;
    String productDesc;
    String company;
    String gasAccount;
    /**
     * couponSum and sum are doubles, so amounts can carry fractions and exact comparisons need
     * care.
     */
    double couponSum;
    String couponName;
    String createTime;
    /**
     * The payment fields are plain strings; nothing in the class fills them, so an unpaid order
     * may leave them null.
     */
    String payOrderId;
    String payAccount;
    String payTime;
    double sum;

    public String getCompany() {
        return company;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponSum() {
        return couponSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGasAccount() {
        return gasAccount;
    }

    public int getoId() {
        return oId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public double getSum() {
        return sum;
    }
}
