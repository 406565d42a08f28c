/*
 * Response type whose only member is the nested GradeItem row, a key/value text pair read through
 * getters. GradeItem is static, so rows can exist without an outer response.
 */
package com.zg.basebiz.bean.my;

import com.zg.common.base.BaseResponse;

import java.io.Serializable;

/**
 * 账号等级说明; the rows are GradeItem key/value pairs.
 */
public class UserGradeResponseBean extends BaseResponse {

    /**
     * 等级说明的一行.
     */
    public static class GradeItem implements Serializable {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
