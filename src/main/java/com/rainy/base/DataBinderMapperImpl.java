/*
 * Maps this module's layout resource ids to their binding classes so the data-binding runtime can
 * build a binding for an inflated view. layoutIndexes turns a resource id into a small local
 * index. getDataBinder switches on that index, checks the root view's tag against the expected
 * layout tag, and then constructs the matching Impl class. LayoutIdMap gives the reverse lookup
 * from tag string to resource id, and BrIdNames turns variable ids back into names.
 * collectDependencies lists the mappers of other modules for the runtime to consult as well.
 */
package com.rainy.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.base.databinding.DialogFeedTypeBindingImpl;
import com.rainy.base.databinding.DialogLoadingBindingImpl;
import com.rainy.base.databinding.DialogPrivacyBindingImpl;
import com.rainy.base.databinding.FgAboutBindingImpl;
import com.rainy.base.databinding.FgFeedBindingImpl;
import com.rainy.base.databinding.ItemFeedRefreshBindingImpl;
import com.rainy.base.databinding.ItemFeedTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout unknown to this mapper in getDataBinder.
   */
  public static final int LAYOUT_DIALOGFEEDTYPE = 1;

  public static final int LAYOUT_DIALOGLOADING = 2;

  public static final int LAYOUT_DIALOGPRIVACY = 3;

  public static final int LAYOUT_FGABOUT = 4;

  public static final int LAYOUT_FGFEED = 5;

  public static final int LAYOUT_ITEMFEEDREFRESH = 6;

  public static final int LAYOUT_ITEMFEEDTYPE = 7;

  /**
   * Keys are layout resource ids and values are the local indexes above. The initial capacity of 7
   * matches the seven entries put in below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(7);

  static {
    layoutIndexes.put(R.layout.dialog_feed_type, LAYOUT_DIALOGFEEDTYPE);
    layoutIndexes.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIndexes.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    layoutIndexes.put(R.layout.fg_about, LAYOUT_FGABOUT);
    layoutIndexes.put(R.layout.fg_feed, LAYOUT_FGFEED);
    layoutIndexes.put(R.layout.item_feed_refresh, LAYOUT_ITEMFEEDREFRESH);
    layoutIndexes.put(R.layout.item_feed_type, LAYOUT_ITEMFEEDTYPE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 fits the five mappers added, and the list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rainy.base.basic.DataBinderMapperImpl());
    result.add(new com.rainy.ui.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.ui.mvvm.DataBinderMapperImpl());
    result.add(new com.rainy.ui.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an unknown resource id yields 0, skips the switch and falls through to return
    // null, while R.layout.fg_feed yields 5 and reaches the LAYOUT_FGFEED case.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view bound through this path must carry its layout tag, and a missing tag is treated as
      // a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFEEDTYPE: {
          // The expected tag is the layout name with a _0 suffix. Calling equals on the literal
          // also rejects tags that are not Strings, and those fall into the
          // IllegalArgumentException below.
          if ("layout/dialog_feed_type_0".equals(tag)) {
            return new DialogFeedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feed_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FGABOUT: {
          if ("layout/fg_about_0".equals(tag)) {
            return new FgAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FGFEED: {
          if ("layout/fg_feed_0".equals(tag)) {
            return new FgFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDREFRESH: {
          if ("layout/item_feed_refresh_0".equals(tag)) {
            return new ItemFeedRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDTYPE: {
          if ("layout/item_feed_type_0".equals(tag)) {
            return new ItemFeedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_type is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from layoutIndexes, because each case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into BrIdNames.
    return BrIdNames.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same not-found value that layoutIndexes uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays and layout ids unknown here return null before any view is touched, so
    // views[0] below always exists.
    if(views == null || views.length == 0 || layoutIndexes.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Once the tag check passes, the method still returns null, since no case is matched for a
    // root made of several views.
    return null;
  }

  public static class LayoutIdMap {

    /**
     * Keys are the same tag strings that getDataBinder compares. A layout added to layoutIndexes
     * also needs an entry here for getLayoutId to find it.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(7);

    static {
      layoutIds.put("layout/dialog_feed_type_0", R.layout.dialog_feed_type);
      layoutIds.put("layout/dialog_loading_0", R.layout.dialog_loading);
      layoutIds.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      layoutIds.put("layout/fg_about_0", R.layout.fg_about);
      layoutIds.put("layout/fg_feed_0", R.layout.fg_feed);
      layoutIds.put("layout/item_feed_refresh_0", R.layout.item_feed_refresh);
      layoutIds.put("layout/item_feed_type_0", R.layout.item_feed_type);
    }
  }

  public static class BrIdNames {

    /**
     * The key is the variable id and the value is its name, with id 0 as the catch-all _all entry.
     * The capacity of 15 matches the entries below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(15);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "descColor");
      brNames.put(2, "detail");
      brNames.put(3, "feedDto");
      brNames.put(4, "goneImage");
      brNames.put(5, "goneRight");
      brNames.put(6, "icon");
      brNames.put(7, "icon_next");
      brNames.put(8, "isGone");
      brNames.put(9, "item");
      brNames.put(10, "lineColor");
      brNames.put(11, "title");
      brNames.put(12, "titleColor");
      brNames.put(13, "userVM");
      brNames.put(14, "viewModel");
    }
  }
}
