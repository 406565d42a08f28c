package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 货物明细行 of a transport line; no field is read yet.
 */
public class GoodsDto implements Serializable {
}
