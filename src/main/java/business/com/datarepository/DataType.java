/*
 * Chooses the backend: net maps to HttpManage and sp to SPHelper.
 */
package business.com.datarepository;

public enum  DataType {
    net,
    sp,
}
