/*
 * Integer ids of data-binding variables; DataBinderMapperImpl maps each id back to its name.
 */
package com.zg.basebiz;

public class BR {
  public static final int _all = 0;

  public static final int item = 2;

  public static final int itemData = 4;

  public static final int model = 3;

  public static final int viewModel = 1;
}
