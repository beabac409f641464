/*
 * Groups a count, a double total and a list of FreezeInvesInfoBean rows, each with a getter and
 * setter. Nothing here keeps the count or total consistent with the list's size or contents.
 */
package com.evnolix.neg.bean;

import java.util.ArrayList;

public class FreezeInvesBean {

	private int conunt;

	private ArrayList<FreezeInvesInfoBean> list;

	private double sum_amt;

	public double getSum_amt() {
		return sum_amt;
	}

	public void setSum_amt(double sum_amt) {
		this.sum_amt = sum_amt;
	}

	public int getConunt() {
		return conunt;
	}

	public void setConunt(int conunt) {
		this.conunt = conunt;
	}

	public ArrayList<FreezeInvesInfoBean> getList() {
		return list;
	}

	public void setList(ArrayList<FreezeInvesInfoBean> list) {
		this.list = list;
	}
	
}
