/*
 * Describes one city with its numeric id, its province's numeric id, several name forms and a zip
 * code, all private and reached only through getters and setters. The int fields start at 0 when
 * never set, so a stored 0 cannot be told apart from a missing value.
 */
package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

public class LocationCityBean implements Serializable {
    private int cityId;
    private String name;

    public int getCityId() {
        return cityId;
    }

    public String getEname() {
        return ename;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getShortName() {
        return shortName;
    }

    public int getZipCode() {
        return zipCode;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }

    private String ename;

    private String letter;
    private int provinceId;
    private String shortName;
    /**
     * As an int the zip code keeps only its numeric value, so a code written as 010100 is held as
     * 10100.
     */
    private int zipCode;
}
