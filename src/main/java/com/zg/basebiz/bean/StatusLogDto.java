package com.zg.basebiz.bean;

import java.io.Serializable;

/**
 * 运单状态日志; no field is read yet.
 */
public class StatusLogDto implements Serializable {
}
