/*
 * Maps layout resource ids and root-view tags to the concrete binding classes that the Android
 * data-binding runtime asks for. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local constant from 1 to 9. A miss yields 0, and getDataBinder then returns null. For a
 * hit, the root view's tag must equal that layout's exact "layout/<name>_0" string, or an
 * exception is thrown. getLayoutId runs the other way, from tag to resource id,
 * convertBrIdToString turns BR ids into names, and collectDependencies adds the library's
 * base-adapters mapper.
 */
package com.tallavik.gujaratistatus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallavik.gujaratistatus.databinding.ActivityCatDetailListBindingImpl;
import com.tallavik.gujaratistatus.databinding.ActivityMainBindingImpl;
import com.tallavik.gujaratistatus.databinding.ActivityStatusViewBindingImpl;
import com.tallavik.gujaratistatus.databinding.CatFragmentBindingImpl;
import com.tallavik.gujaratistatus.databinding.FragmentLatestBindingImpl;
import com.tallavik.gujaratistatus.databinding.InflatorCatItemBindingImpl;
import com.tallavik.gujaratistatus.databinding.LatestItemBindingImpl;
import com.tallavik.gujaratistatus.databinding.StatusViewItemBindingImpl;
import com.tallavik.gujaratistatus.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * can mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCATDETAILLIST = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSTATUSVIEW = 3;

  private static final int LAYOUT_CATFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTLATEST = 5;

  private static final int LAYOUT_INFLATORCATITEM = 6;

  private static final int LAYOUT_LATESTITEM = 7;

  private static final int LAYOUT_STATUSVIEWITEM = 8;

  private static final int LAYOUT_TOOLBAR = 9;

  /**
   * The capacity of 9 matches the nine layouts registered below. Keys are R.layout ids and values
   * are the local constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_detail_list, LAYOUT_ACTIVITYCATDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_view, LAYOUT_ACTIVITYSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cat_fragment, LAYOUT_CATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest, LAYOUT_FRAGMENTLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflator_cat_item, LAYOUT_INFLATORCATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_item, LAYOUT_LATESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_view_item, LAYOUT_STATUSVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Bindings are matched by the tag on the layout's root view, so an untagged view fails fast
      // instead of quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag. For example, a root tagged "layout/cat_fragment_0" with
      // cat_fragment's id yields CatFragmentBindingImpl, and any other tag raises
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATDETAILLIST: {
          if("layout/activity_cat_detail_list_0".equals(tag)) {
            return new ActivityCatDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSVIEW: {
          if("layout/activity_status_view_0".equals(tag)) {
            return new ActivityStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATFRAGMENT: {
          if("layout/cat_fragment_0".equals(tag)) {
            return new CatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATEST: {
          if("layout/fragment_latest_0".equals(tag)) {
            return new FragmentLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATORCATITEM: {
          if("layout/inflator_cat_item_0".equals(tag)) {
            return new InflatorCatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflator_cat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LATESTITEM: {
          if("layout/latest_item_0".equals(tag)) {
            return new LatestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for latest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSVIEWITEM: {
          if("layout/status_view_item_0".equals(tag)) {
            return new StatusViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the nine, because the lookup returns either 0 or one of
    // the switch's cases.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag. No case builds a binding
    // from several views, so every path past the check returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A reverse lookup from tag to resource id, for example "layout/toolbar_0" gives
    // R.layout.toolbar. Unboxing is guarded because HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the only dependency, so the list is sized to 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: the table is built only when convertBrIdToString first touches sKeys. Its ids
   * must mirror BR._all and BR.item.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Uses the same lazy holder. Each key is the exact tag that getDataBinder compares against, so
   * this table and the switch must change together when a layout is added or renamed.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_cat_detail_list_0", com.tallavik.gujaratistatus.R.layout.activity_cat_detail_list);
      sKeys.put("layout/activity_main_0", com.tallavik.gujaratistatus.R.layout.activity_main);
      sKeys.put("layout/activity_status_view_0", com.tallavik.gujaratistatus.R.layout.activity_status_view);
      sKeys.put("layout/cat_fragment_0", com.tallavik.gujaratistatus.R.layout.cat_fragment);
      sKeys.put("layout/fragment_latest_0", com.tallavik.gujaratistatus.R.layout.fragment_latest);
      sKeys.put("layout/inflator_cat_item_0", com.tallavik.gujaratistatus.R.layout.inflator_cat_item);
      sKeys.put("layout/latest_item_0", com.tallavik.gujaratistatus.R.layout.latest_item);
      sKeys.put("layout/status_view_item_0", com.tallavik.gujaratistatus.R.layout.status_view_item);
      sKeys.put("layout/toolbar_0", com.tallavik.gujaratistatus.R.layout.toolbar);
    }
  }
}
