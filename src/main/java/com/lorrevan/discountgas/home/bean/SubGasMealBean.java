/*
 * Holds one priced entry keyed by productId and subProductId, with month, price, discount, status,
 * creation time and a quantity in defaultAmount, all set by the caller.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

public class SubGasMealBean implements Serializable {
    String createTime;
    /**
     * price and discount are doubles, so decimal amounts are approximate; for example, 0.1 + 0.2
     * evaluates to 0.30000000000000004, and totals built from them carry such error.
     */
    double discount;
    int month;
    double price;
    int productId;
    int status;
    int subProductId;

    /**
     * This is the only field with an initialiser: a new instance starts at 1 rather than 0 and
     * keeps it until setDefaultAmount is called.
     */
    private int defaultAmount = 1;

    public String getCreateTime() {
        return createTime;
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getMonth() {
        return month;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public int getSubProductId() {
        return subProductId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAmount(int defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubProductId(int subProductId) {
        this.subProductId = subProductId;
    }
}
