/*
 * Assigns integer ids to data-binding variable names; the setVariable implementations compare
 * against them, as ItemPriceBindingImpl does with itemPrice (11) and ItemCadCacheBindingImpl with
 * db (3). _all, 0, stands for every property.
 */
package com.tordatix.coin;

public class BR {
  public static final int _all = 0;

  public static final int descColor = 1;

  public static final int detail = 2;

  public static final int db = 3;

  public static final int feedDto = 4;

  public static final int goneImage = 5;

  public static final int goneRight = 6;

  public static final int icon = 7;

  public static final int icon_next = 8;

  public static final int isGone = 9;

  public static final int item = 10;

  public static final int itemPrice = 11;

  public static final int lineColor = 12;

  public static final int priceVM = 13;

  public static final int shareVM = 14;

  public static final int title = 15;

  public static final int titleColor = 16;

  public static final int userVM = 17;

  public static final int viewModel = 18;
}
