/*
 * Holds one stage as read-only fields with no setters: when it recharges, the company and card
 * account, that card's status, the amount and the stage's own status.
 */
package com.lorrevan.discountgas.personal.bean;

import java.io.Serializable;

/**
 * One recharge stage of a meal order.
 */
public class OrderStageBean implements Serializable {
    String rechargeTime;
    String company;
    String rechargeGasAccount;
    int gasCardStatus;
    double sum;
    int status;

    public String getCompany() {
        return company;
    }

    public int getGasCardStatus() {
        return gasCardStatus;
    }

    public String getRechargeGasAccount() {
        return rechargeGasAccount;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public int getStatus() {
        return status;
    }

    public double getSum() {
        return sum;
    }
}
