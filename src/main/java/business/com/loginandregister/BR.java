/*
 * Integer ids for data-binding variable names, read by DataBinderMapperImpl.
 */
package business.com.loginandregister;

public class BR {
    public static final int _all = 0;

    public static final int item = 2;

    public static final int itemData = 4;

    public static final int model = 3;

    public static final int viewModel = 1;
}
