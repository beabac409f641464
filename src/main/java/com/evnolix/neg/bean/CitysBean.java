/*
 * Pairs one province name with the ArrayList of its cities, each held as a ShiBean; the list stays
 * null until setCity is called.
 */
package com.evnolix.neg.bean;

import java.util.ArrayList;

/**
 * 省，及其下属市（res/raw/citys）
 */
public class CitysBean {

    private String name;
    private ArrayList<ShiBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ShiBean> getCity() {
        return city;
    }

    public void setCity(ArrayList<ShiBean> city) {
        this.city = city;
    }
}
