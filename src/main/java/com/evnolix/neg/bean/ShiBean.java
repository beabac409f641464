/*
 * City name plus its district names; setArea and getArea share one list object, so edits made
 * through either are seen by the bean.
 */
package com.evnolix.neg.bean;

import java.util.ArrayList;

/**
 * 市，及其下属区县
 */
public class ShiBean {

    private String name;
    private ArrayList<String> area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getArea() {
        return area;
    }

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }
}
