/*
 * Returns a List, not a Map, of ReasonModel entries on top of BaseResponse; the list stays null
 * until setReasonMap runs.
 */
package com.zg.basebiz.bean.grab;

import com.zg.common.base.BaseResponse;

import java.util.List;

public class RejectReasonResponse extends BaseResponse {
    private List<ReasonModel> reasonMap;

    public List<ReasonModel> getReasonMap() {
        return this.reasonMap;
    }

    public void setReasonMap(List<ReasonModel> reasonMap) {
        this.reasonMap = reasonMap;
    }
}
