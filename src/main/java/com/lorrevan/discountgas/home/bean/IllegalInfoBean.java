/*
 * Holds one record of a query result as seven text fields and is the element type of
 * IllegalQueryBean's lists.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

public class IllegalInfoBean implements Serializable {
    String code;
    String area;//区域
    String act;//违章类型
    /**
     * fen and money are kept as strings, so any sum or comparison needs parsing first, and a
     * non-numeric value fails only at that point, not when it is set.
     */
    String fen;//扣分
    String money;//罚款
    /**
     * A string rather than a boolean, so the bean accepts any value here.
     */
    String handled;//是否被处理
    String date;//违章日期

    public String getAct() {
        return act;
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getFen() {
        return fen;
    }

    public String getHandled() {
        return handled;
    }

    public String getMoney() {
        return money;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public void setHandled(String handled) {
        this.handled = handled;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
