/*
 * One meal product: id, name, unit price and discount. It has getters only, and it is
 * Serializable, so it can be put into an Intent or a Bundle.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

public class MealBean implements Serializable {
    int productId;
    String productName;
    double price;
    double discount;

    public double getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
