/*
 * Resolves the balance module's one binding layout, layout_accounts_month, for the data-binding
 * runtime. A layout resource id is first narrowed to a local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * and the root view's tag then picks the binding class. InnerLayoutIdLookup maps tags back to
 * resource ids, and InnerBrLookup maps BR ids to variable names. collectDependencies names the
 * library modules' mappers that come along with this one.
 */
package business.com.balancebusiness;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.balancebusiness.databinding.LayoutAccountsMonthBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layout (layout_accounts_month) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for a missing key, and 0 marks a
   * layout this module does not own.
   */
  private static final int LAYOUT_LAYOUTACCOUNTSMONTH = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accounts_month, LAYOUT_LAYOUTACCOUNTSMONTH);
  }

  /**
   * Layouts this module does not own are not in the lookup and give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_accounts_month gives 1 and reaches the switch, while any other
    // id gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTACCOUNTSMONTH: {
          // The root's tag must be this exact layout-and-index string, so a tagged root of another
          // layout is rejected rather than bound.
          if ("layout/layout_accounts_month_0".equals(tag)) {
            return new LayoutAccountsMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_accounts_month is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A missing or empty array gives null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layout_accounts_month has a single root, so no merge layout is listed here.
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
    // This reverses the tag check: "layout/layout_accounts_month_0" gives the layout's resource
    // id, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not listed, such as 5.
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
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.item, "item");
      sKeys.put(3, "model");
      sKeys.put(BR.itemData, "itemData");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_accounts_month_0", R.layout.layout_accounts_month);
    }
  }
}
