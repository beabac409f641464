/*
 * Pairs one GongYingBean supplier with a list of GongYingInfoGoodsBean products. Setters store the
 * given references as they are, and either may be null.
 */
package com.evnolix.neg.bean;

import java.util.ArrayList;

public class GongYingInfoBean {

	private GongYingBean supplier;
	private ArrayList<GongYingInfoGoodsBean> products;

	public GongYingBean getSupplier() {
		return supplier;
	}

	public void setSupplier(GongYingBean supplier) {
		this.supplier = supplier;
	}

	public ArrayList<GongYingInfoGoodsBean> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<GongYingInfoGoodsBean> products) {
		this.products = products;
	}

}
