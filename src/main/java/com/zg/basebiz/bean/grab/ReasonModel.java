package com.zg.basebiz.bean.grab;

import java.io.Serializable;

/**
 * 驳回原因; no field is read yet.
 */
public class ReasonModel implements Serializable {
}
