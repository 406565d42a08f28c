/*
 * Declares an empty class with no fields or methods, so instances hold nothing.
 */
package com.zg.basebiz.bean;

public class EventSchemeDataInfo {
}
