/*
 * One-method callback that hands an int selection tag to its implementer.
 */
package com.privelio.cysinterface;

public interface ICallBack {
    void callback(int selectTag);

}
