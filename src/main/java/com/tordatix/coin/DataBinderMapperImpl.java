/*
 * Lets the Android data binding runtime turn an inflated layout into its generated binding class
 * for the thirteen layouts of this module. getDataBinder converts the large R.layout resource id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string and
 * builds the matching binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns binding property ids into names. collectDependencies returns the
 * mappers of library modules, which the runtime also queries for layouts this class does not know.
 */
package com.tordatix.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.databinding.ActBuyBindingImpl;
import com.tordatix.coin.databinding.ActInputQqBindingImpl;
import com.tordatix.coin.databinding.ActInputWxBindingImpl;
import com.tordatix.coin.databinding.ActMainBindingImpl;
import com.tordatix.coin.databinding.ActSplashBindingImpl;
import com.tordatix.coin.databinding.DialogFreeAdBindingImpl;
import com.tordatix.coin.databinding.DialogTagDeleteBindingImpl;
import com.tordatix.coin.databinding.FgCadBindingImpl;
import com.tordatix.coin.databinding.FgHistoryBindingImpl;
import com.tordatix.coin.databinding.FgHomeBindingImpl;
import com.tordatix.coin.databinding.FgMineBindingImpl;
import com.tordatix.coin.databinding.ItemCadCacheBindingImpl;
import com.tordatix.coin.databinding.ItemPriceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here. Adding a layout needs a new code, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an entry in InnerLayoutIdLookup, all kept in
   * step.
   */
  public static final int LAYOUT_ACTBUY = 1;

  public static final int LAYOUT_ACTINPUTQQ = 2;

  public static final int LAYOUT_ACTINPUTWX = 3;

  public static final int LAYOUT_ACTMAIN = 4;

  public static final int LAYOUT_ACTSPLASH = 5;

  public static final int LAYOUT_DIALOGFREEAD = 6;

  public static final int LAYOUT_DIALOGTAGDELETE = 7;

  public static final int LAYOUT_FGCAD = 8;

  public static final int LAYOUT_FGHISTORY = 9;

  public static final int LAYOUT_FGHOME = 10;

  public static final int LAYOUT_FGMINE = 11;

  public static final int LAYOUT_ITEMCADCACHE = 12;

  public static final int LAYOUT_ITEMPRICE = 13;

  /**
   * Keyed by R.layout resource id with the local code as value; the initial capacity of 13 matches
   * the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The static block runs once, on first use of the class, so the table is filled before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_buy, LAYOUT_ACTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_input_qq, LAYOUT_ACTINPUTQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_input_wx, LAYOUT_ACTINPUTWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_ad, LAYOUT_DIALOGFREEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tag_delete, LAYOUT_DIALOGTAGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_cad, LAYOUT_FGCAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_history, LAYOUT_FGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_home, LAYOUT_FGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_mine, LAYOUT_FGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cad_cache, LAYOUT_ITEMCADCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.act_buy maps to 1 and reaches the LAYOUT_ACTBUY case. A resource id
    // from another module maps to 0, skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a binding layout carries a tag of the form "layout/<name>_0", and each case
      // compares against that exact string. A known layout whose root has no tag is a hard error,
      // not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so control leaves the switch normally
      // only for a code with no case. That cannot happen while every code put into
      // INTERNAL_LAYOUT_ID_LOOKUP has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTBUY: {
          // Calling equals on the literal means a tag that is not a String, or names a different
          // layout, falls through to the IllegalArgumentException below rather than failing on a
          // cast.
          if("layout/act_buy_0".equals(tag)) {
            return new ActBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINPUTQQ: {
          if("layout/act_input_qq_0".equals(tag)) {
            return new ActInputQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_input_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINPUTWX: {
          if("layout/act_input_wx_0".equals(tag)) {
            return new ActInputWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_input_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREEAD: {
          if("layout/dialog_free_ad_0".equals(tag)) {
            return new DialogFreeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAGDELETE: {
          if("layout/dialog_tag_delete_0".equals(tag)) {
            return new DialogTagDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tag_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCAD: {
          if("layout/fg_cad_0".equals(tag)) {
            return new FgCadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_cad is invalid. Received: " + tag);
        }
        case  LAYOUT_FGHISTORY: {
          if("layout/fg_history_0".equals(tag)) {
            return new FgHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FGHOME: {
          if("layout/fg_home_0".equals(tag)) {
            return new FgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE: {
          if("layout/fg_mine_0".equals(tag)) {
            return new FgMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCADCACHE: {
          if("layout/item_cad_cache_0".equals(tag)) {
            return new ItemCadCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cad_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout, so it can try the mappers from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout id belongs to this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because auto-unboxing a missing value from the HashMap would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, so callers get null rather than an
    // exception for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven mappers are added, matching the initial capacity. The data binding base adapters come
    // first, then one mapper per library module that has its own layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rainy.base.DataBinderMapperImpl());
    result.add(new com.rainy.base.basic.DataBinderMapperImpl());
    result.add(new com.rainy.base.china.DataBinderMapperImpl());
    result.add(new com.rainy.login.DataBinderMapperImpl());
    result.add(new com.rainy.pay_alibaba.DataBinderMapperImpl());
    result.add(new com.rainy.qq.DataBinderMapperImpl());
    result.add(new com.rainy.ui.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.ui.mvvm.DataBinderMapperImpl());
    result.add(new com.rainy.ui.view.DataBinderMapperImpl());
    result.add(new com.rainy.wechat_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding property ids 0 through 18 to their names, 19 entries in all. Id 0 is the "_all"
   * entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "descColor");
      sKeys.put(2, "detail");
      sKeys.put(3, "");
      sKeys.put(4, "");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "icon");
      sKeys.put(8, "icon_next");
      sKeys.put(9, "isGone");
      sKeys.put(10, "item");
      sKeys.put(11, "itemPrice");
      sKeys.put(12, "lineColor");
      sKeys.put(13, "");
      sKeys.put(14, "shareVM");
      sKeys.put(15, "title");
      sKeys.put(16, "titleColor");
      sKeys.put(17, "userVM");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Keys must be exactly the tag strings compared in getDataBinder, or getLayoutId returns 0 for a
   * layout that getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/act_buy_0", R.layout.act_buy);
      sKeys.put("layout/act_input_qq_0", R.layout.act_input_qq);
      sKeys.put("layout/act_input_wx_0", R.layout.act_input_wx);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/dialog_free_ad_0", R.layout.dialog_free_ad);
      sKeys.put("layout/dialog_tag_delete_0", R.layout.dialog_tag_delete);
      sKeys.put("layout/fg_cad_0", R.layout.fg_cad);
      sKeys.put("layout/fg_history_0", R.layout.fg_history);
      sKeys.put("layout/fg_home_0", R.layout.fg_home);
      sKeys.put("layout/fg_mine_0", R.layout.fg_mine);
      sKeys.put("layout/item_cad_cache_0", R.layout.item_cad_cache);
      sKeys.put("layout/item_price_0", R.layout.item_price);
    }
  }
}
