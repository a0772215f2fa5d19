/*
 * Holds six text fields for one car in a serializable bean, read and written only through plain
 * getters and setters that store whatever they are given, null included, with no checks or
 * defaults.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field changes it.
 */
public class CarBean implements Serializable {
    String engineno;
    String hphm;
    String classno;
    String city;
    String abbr;
    String province;

    public String getAbbr() {
        return abbr;
    }

    public String getCity() {
        return city;
    }

    public String getClassno() {
        return classno;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getHphm() {
        return hphm;
    }

    public String getProvince() {
        return province;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
