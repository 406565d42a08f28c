/*
 * Extra keys shared by senders and receivers; SimpleRoute puts the container fragment tag under
 * FRAGMENT_PAGE_ROUTER and the login Bundle under KEY_DATA.
 */
package com.zg.router.utils;

public interface IntentKeyConst {

    String FRAGMENT_PAGE_ROUTER = "fragment_page_router_tag";
    String ORDER_DETAIL_DATA = "order_detail_data_tag";

    String KEY_FROM = "key_from";
    String KEY_TYPE = "key_type";
    String KEY_DATA = "key_data";

}
