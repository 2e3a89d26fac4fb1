/*
 * Integer ids for bindable names. The data-binding classes pass them to setVariable and
 * notifyPropertyChanged, and _all (0) is the only field id their onFieldChange accepts.
 */
package com.rainy.base;

public class BR {
  public static final int _all = 0;

  public static final int descColor = 1;

  public static final int detail = 2;

  public static final int feedDto = 3;

  public static final int goneImage = 4;

  public static final int goneRight = 5;

  public static final int icon = 6;

  public static final int icon_next = 7;

  public static final int isGone = 8;

  public static final int item = 9;

  public static final int lineColor = 10;

  public static final int title = 11;

  public static final int titleColor = 12;

  public static final int userVM = 13;

  public static final int viewModel = 14;
}
