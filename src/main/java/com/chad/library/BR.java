/*
 * Five fixed integer ids, 0 to 4, one public constant per name.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int item = 2;

  public static final int model = 3;

  public static final int itemData = 4;
}
