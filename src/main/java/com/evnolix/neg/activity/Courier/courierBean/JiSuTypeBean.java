/*
 * Wraps the carrier list: each Child pairs a display name with a type code of the kind
 * JiSuBean.Result carries in its type field.
 */
package com.evnolix.neg.activity.Courier.courierBean;

import java.util.ArrayList;

/**
 * 极速数据快递公司列表
 */
public class JiSuTypeBean {

    /**
     * Stays null until it is set, so iterating it needs a null check first.
     */
    private ArrayList<Child> result;

    public ArrayList<Child> getResult() {
        return result;
    }

    public void setResult(ArrayList<Child> result) {
        this.result = result;
    }

    /**
     * 快递公司：名称与编码
     */
    public static class Child {

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
