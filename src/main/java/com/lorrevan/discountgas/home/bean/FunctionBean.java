package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

/**
 * A home grid entry. url is a web address, "activity://<class>" or "map://<keyword>"; iconUrl is
 * an image URL or a drawable id written as digits.
 */
public class FunctionBean implements Serializable {
    String name;
    String url;
    String iconUrl;

    public FunctionBean(String name, String url, String iconUrl) {
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
