package com.lorrevan.discountgas.home.bean;

import java.io.Serializable;

/**
 * A home banner. action 1 opens url in a web view; 91, 92 and 93 open the recharge, meal and
 * authentication screens.
 */
public class BannerBean implements Serializable {
    int action;
    String image;
    String url;

    public int getAction() {
        return action;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
