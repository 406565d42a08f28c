package com.zg.common;

/**
 * Tells a first load apart from refresh and paging requests.
 */
public enum ReqType {
    FIRST_LOAD,  //首次加载，进行加载状态 显示和隐藏
    PULL_TO_REFRESH, //下拉刷新
    LOAD_MORE  //加载更多
}
