package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 货物分组 of a transport line; no field is read yet.
 */
public class GoodsGroupDto implements Serializable {
}
