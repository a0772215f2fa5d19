/*
 * Pairs one CardBean with a list of MealBean products; the setter keeps the caller's list
 * reference and the getter returns that same list, so a change made on either side is seen by
 * both.
 */
package com.lorrevan.discountgas.home.bean;

import com.lorrevan.discountgas.personal.bean.CardBean;

import java.io.Serializable;
import java.util.List;

public class GasMealBean implements Serializable {
    CardBean gasCard;
    List<MealBean> productList;

    public CardBean getGasCard() {
        return gasCard;
    }

    public List<MealBean> getProductList() {
        return productList;
    }

    public void setGasCard(CardBean gasCard) {
        this.gasCard = gasCard;
    }

    public void setProductList(List<MealBean> productList) {
        this.productList = productList;
    }
}
