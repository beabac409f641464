/*
 * Models a two-level category tree: a list of first-level categories, each with a name, a unit
 * string and its own list of second-level categories. Each second-level category has a name and an
 * id. SubListAdapter displays the second-level names for the chosen first-level category.
 */
package com.evnolix.neg.bean;

import java.util.List;

/**
 * 品类（两级）
 */
public class CateGoryBean {

    private List<CategoryOne> levelOne;

    public List<CategoryOne> getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(List<CategoryOne> levelOne) {
        this.levelOne = levelOne;
    }

    /**
     * 一级品类；unit 为以 "|" 分隔的单位
     */
    public static class CategoryOne {

        private String name;
        private String unit;
        /**
         * SubListAdapter.setData takes a list of this type, and if the list is null the adapter
         * shows no rows.
         */
        private List<CategoryTwo> levelTwo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<CategoryTwo> getLevelTwo() {
            return levelTwo;
        }

        public void setLevelTwo(List<CategoryTwo> levelTwo) {
            this.levelTwo = levelTwo;
        }
    }

    /**
     * 二级品类
     */
    public static class CategoryTwo {

        private String name;
        /**
         * SubListAdapter does not display this id; it shows only the name.
         */
        private String categoryId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }
}
