/*
 * Serializable record of three Strings, payid, txn_amt and butime, so amounts and times stay as
 * text that readers must parse themselves.
 */
package com.evnolix.neg.bean;

import java.io.Serializable;

public class FreezeInvesInfoBean implements Serializable {

	private String payid;
	private String txn_amt;
	private String butime;

	public String getPayid() {
		return payid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public String getTxn_amt() {
		return txn_amt;
	}

	public void setTxn_amt(String txn_amt) {
		this.txn_amt = txn_amt;
	}

	public String getButime() {
		return butime;
	}

	public void setButime(String butime) {
		this.butime = butime;
	}

}
