/*
 * Holds the payee details attached to a carrier order as strings: record and payee ids, account
 * type, an auth tip, bank card number and bank name, an enabled value and the payee name. Every
 * accessor reads or overwrites one field without checks.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

public class OrderPayeeInfo implements Serializable {

	private String carrierOrderId;
	/**
	 * id and payeeId are separate fields; neither is filled from the other.
	 */
	private String id;
	private String payeeAccountType;
	private String payeeAuthTip;
	/**
	 * Kept as text, so leading zeros and long digit runs survive that a numeric type could lose.
	 */
	private String payeeBankCardNumber;
	private String payeeBankName;
	/**
	 * payeeEnabled is a string rather than a boolean, so callers must compare its value
	 * themselves.
	 */
	private String payeeEnabled;
	private String payeeId;
	private String payeeName;

	public String getCarrierOrderId() {
		return carrierOrderId;
	}

	public void setCarrierOrderId(String carrierOrderId) {
		this.carrierOrderId = carrierOrderId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPayeeAccountType() {
		return payeeAccountType;
	}

	public void setPayeeAccountType(String payeeAccountType) {
		this.payeeAccountType = payeeAccountType;
	}

	public String getPayeeAuthTip() {
		return payeeAuthTip;
	}

	public void setPayeeAuthTip(String payeeAuthTip) {
		this.payeeAuthTip = payeeAuthTip;
	}

	public String getPayeeBankCardNumber() {
		return payeeBankCardNumber;
	}

	public void setPayeeBankCardNumber(String payeeBankCardNumber) {
		this.payeeBankCardNumber = payeeBankCardNumber;
	}

	public String getPayeeBankName() {
		return payeeBankName;
	}

	public void setPayeeBankName(String payeeBankName) {
		this.payeeBankName = payeeBankName;
	}

	public String getPayeeEnabled() {
		return payeeEnabled;
	}

	public void setPayeeEnabled(String payeeEnabled) {
		this.payeeEnabled = payeeEnabled;
	}

	public String getPayeeId() {
		return payeeId;
	}

	public void setPayeeId(String payeeId) {
		this.payeeId = payeeId;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
}
