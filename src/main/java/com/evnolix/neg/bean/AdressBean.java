/*
 * Holds one delivery address: the recipient's name and phone, plus province, city, district and
 * street as separate strings. It also carries the address's own id and its owner's uid. The class
 * is Serializable, so a whole address can be put into an Intent or Bundle and passed between
 * screens.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

/**
 * 收货地址；market 为市，distinguish 为区县，uid 为所属用户
 */
public class AdressBean implements Serializable {

    /**
     * uid has no getter or setter, so it is set only through the eight-argument constructor, and
     * nothing in this class reads it.
     */
    private String uid;
    private String id;
    private String name;
    private String tel;
    private String province;
    private String market;
    private String distinguish;
    private String street;

    /**
     * Leaves every field null. The setters can then fill every field except uid.
     */
    public AdressBean() {
    }

    public AdressBean(String uid, String id, String name, String tel, String province, String market, String distinguish, String street) {
        this.uid = uid;
        this.id = id;
        this.name = name;
        this.tel = tel;
        this.province = province;
        this.market = market;
        this.distinguish = distinguish;
        this.street = street;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getDistinguish() {
        return distinguish;
    }

    public void setDistinguish(String distinguish) {
        this.distinguish = distinguish;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
