/*
 * Declares one shared constant: an intent action string for received messages.
 */
package com.privelio;

public interface OrderConstant {
    String MESSAGE_RECEIVED_ACTION = "com.elririx.pangpanggou.toCarDispatchAddActivity.intent.MESSAGE_RECEIVED";
}
