// Stand-in for the real-person verification SDK's RPResult (not served by any registry).
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
