/*
 * Describes one product a supplier offers. Category, description, origin, pictures and unit are
 * kept as text, while price, start count and express fee are numbers. It also carries a count
 * field that is not part of the product data. The class is Serializable, so it can move between
 * screens with that count included.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

/**
 * 供应商品；count 为购买数量，仅客户端使用
 */
public class GongYingInfoGoodsBean implements Serializable {

    private String productId;
    private String categoryId;
    private String categoryName;
    private String productDes;
    private String place;
    private String pictures;
    private String unit;
    /**
     * Unlike the string-only beans, price and expressFee are floats and can be used in arithmetic
     * without parsing.
     */
    private float price;
    /**
     * An int holding the starting quantity as given; this class does not check count against it.
     */
    private int startCount;
    private float expressFee;
    /**
     * Starts at 0 on a new object. It is not transient, so a count that has been set survives
     * serialization along with the product.
     */
    private int count;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public float getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(float expressFee) {
        this.expressFee = expressFee;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
