/*
 * Holds a shared display-text constant for the profile module.
 */
package com.elririx.pangpanggou.module.profile;

public interface MineConst {
    String REPORT_CAR_TEXT = "上报车源";
}
