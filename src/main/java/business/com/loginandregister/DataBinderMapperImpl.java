/*
 * Maps the login layout to its data-binding class, and maps between binding variable ids and their
 * names. getDataBinder turns a layout resource id into a private small id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds a LayoutLoginNewBindingImpl.
 * getLayoutId goes the other way, from a tag to a resource id. Unknown layouts yield null or 0,
 * and collectDependencies lists the mappers of the libraries this module binds against.
 */
package business.com.loginandregister;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.loginandregister.databinding.LayoutLoginNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTLOGINNEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_new, LAYOUT_LAYOUTLOGINNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout other than layout_login_new
    // gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTLOGINNEW: {
          // The tag must name both the layout and its _0 variant; any other tag on this layout
          // throws instead of returning null.
          if ("layout/layout_login_new_0".equals(tag)) {
            return new LayoutLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from sKeys, such as one for another module's layout, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from sKeys gives null; the keys match the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zg.basebiz.DataBinderMapperImpl());
    result.add(new com.zg.common.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.itemData, "itemData");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_login_new_0", R.layout.layout_login_new);
    }
  }
}
