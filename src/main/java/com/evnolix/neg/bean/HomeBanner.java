/*
 * Holds one home-screen banner as two strings, a picture path and an optional url value, and only
 * stores them.
 */
package com.evnolix.neg.bean;

/**
 * 首页轮播图：picpath 为图片相对路径，url 非空时为供应商 userId
 */
public class HomeBanner {

    private String picpath;
    private String url;

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
