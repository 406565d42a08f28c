package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 地址位置; no field is read yet.
 */
public class Position implements Serializable {
}
