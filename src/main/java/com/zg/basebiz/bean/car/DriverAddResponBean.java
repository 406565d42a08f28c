package com.zg.basebiz.bean.car;

import com.zg.common.base.BaseResponse;

/**
 * 添加/修改司机的结果; callers only read the common status fields.
 */
public class DriverAddResponBean extends BaseResponse {
}
