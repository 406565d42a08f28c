/*
 * Integer ids for the bindable names that binding classes switch on.
 */
package business.com.orderbusiness;

public class BR {
  public static final int _all = 0;

  public static final int item = 2;

  public static final int viewModel = 1;

  public static final int itemData = 4;

  public static final int model = 3;
}
