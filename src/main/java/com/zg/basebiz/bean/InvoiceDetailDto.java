/*
 * Carries one invoice detail line as strings: its own id, the order and carrier-order ids and
 * codes, the order's creation time, a status and an amount. Every accessor reads or overwrites one
 * field without checks, so unset fields read as null.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;

public class InvoiceDetailDto implements Serializable {
	private String orderId;
	private String orderCode;
	/**
	 * orderCreateTime is text in whatever format the source gives; nothing here parses it.
	 */
	private String orderCreateTime;
	private String status;
	private String invoiceDetailId;
	private String carrierOrderCode;
	private String carrierOrderId;
	/**
	 * invoiceAmt is text rather than a number, so any sum or comparison needs parsing by the
	 * caller, and a null or malformed value only fails there.
	 */
	private String invoiceAmt;

	public String getInvoiceDetailId() {
		return invoiceDetailId;
	}

	public void setInvoiceDetailId(String invoiceDetailId) {
		this.invoiceDetailId = invoiceDetailId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getInvoiceAmt() {
		return invoiceAmt;
	}

	public void setInvoiceAmt(String invoiceAmt) {
		this.invoiceAmt = invoiceAmt;
	}

	public String getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(String orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public String getCarrierOrderCode() {
		return carrierOrderCode;
	}

	public void setCarrierOrderCode(String carrierOrderCode) {
		this.carrierOrderCode = carrierOrderCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCarrierOrderId() {
		return carrierOrderId;
	}

	public void setCarrierOrderId(String carrierOrderId) {
		this.carrierOrderId = carrierOrderId;
	}
}
