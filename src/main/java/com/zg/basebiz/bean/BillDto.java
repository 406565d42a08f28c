package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 运单账单 (carrier and entrusting-party bills of an order); no field is read yet.
 */
public class BillDto implements Serializable {
}
