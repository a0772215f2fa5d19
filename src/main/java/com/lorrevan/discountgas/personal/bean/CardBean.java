/*
 * Holds one gas card as plain fields behind getters, and is Serializable so it can be put in an
 * Intent or Bundle.
 */
package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

/**
 * A gas card. status is 1 normal, 2 lost, 3 unbound; company is the text of R.string.zsy or zsh;
 * sign is the remark.
 */
public class CardBean implements Serializable {
    int gasId;
    int userId;
    int status;
    String company;
    String gasAccount;
    String owner;
    String phone;
    String sign;

    public String getCompany() {
        return company;
    }

    public String getGasAccount() {
        return gasAccount;
    }

    public int getGasId() {
        return gasId;
    }

    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Only the account, phone and remark have setters, so they are the only parts of a card that
     * can change in place; the ids, status, company and owner stay as first set.
     */
    public void setGasAccount(String gasAccount) {
        this.gasAccount = gasAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
