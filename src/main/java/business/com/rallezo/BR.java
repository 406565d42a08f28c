/*
 * Assigns integer ids to data-binding variable names, which DataBinderMapperImpl maps back to
 * strings.
 */
package business.com.rallezo;

public class BR {
  public static final int _all = 0;

  public static final int item = 2;

  public static final int itemData = 4;

  public static final int model = 3;

  public static final int viewModel = 1;
}
