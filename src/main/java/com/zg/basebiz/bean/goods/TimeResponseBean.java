/*
 * Response holding the publish-time filter options, each a TimeModel key/text pair.
 */
package com.zg.basebiz.bean.goods;

import com.zg.common.base.BaseResponse;

import java.util.List;

/**
 * 发布时间筛选项.
 */
public class TimeResponseBean extends BaseResponse {

    private List<TimeModel> timeList;

    public List<TimeModel> getTimeList() {
        return timeList;
    }
}
