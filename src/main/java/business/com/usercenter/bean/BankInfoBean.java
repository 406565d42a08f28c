/*
 * Serializable holder for a single name string, with no accessors.
 */
package business.com.usercenter.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable {
    private String name;

}
