/*
 * Holds the logged-in user's id, card count, real name and id card number; all but userId have
 * setters, so the id stays fixed once set.
 */
package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    int userId;
    int gasCardAmount;
    String realName;
    String idCard;

    public int getGasCardAmount() {
        return gasCardAmount;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public int getUserId() {
        return userId;
    }

    public void setGasCardAmount(int gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
