package com.rallezo.models;

/**
 * 筛选项: code is sent to the server, name is shown, selected is the chip state. The goods list
 * names it in this package; the fields are basebiz's FilterBean.
 */
public class FilterBean extends com.zg.basebiz.bean.FilterBean {
}
