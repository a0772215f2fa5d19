/*
 * Holds one city's lookup data as text fields and is the element type of IllegalProvinceBean's
 * citys list. Each accessor reads or writes one field directly with no checks. Fields sit both
 * before and after the methods, which Java allows because field scope covers the whole class body.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

public class IllegalCityBean implements Serializable {
    String city_name;
    /**
     * classa and classno are separate fields, as are engine and engineno; setting one of a pair
     * leaves the other unchanged.
     */
    String classa;
    String engine;
    String abbr;//城市简称
    String city_code;//城市代码
    String classno;//车架号

    public String getRegist() {
        return regist;
    }

    public void setRegist(String regist) {
        this.regist = regist;
    }

    public String getRegistno() {
        return registno;
    }

    public void setRegistno(String registno) {
        this.registno = registno;
    }

    String regist;
    String registno;//车辆登陆证书号

    public String getAbbr() {
        return abbr;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getClassa() {
        return classa;
    }

    public String getClassno() {
        return classno;
    }

    public String getEngine() {
        return engine;
    }

    public String getEngineno() {
        return engineno;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClassa(String classa) {
        this.classa = classa;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    /**
     * Declared last but still starts as null with the other fields when an instance is created.
     */
    String engineno;
}
