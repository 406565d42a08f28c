/*
 * Maps this module's data-binding layouts to their generated binding classes. Each layout resource
 * id is first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the expected layout string before the matching BindingImpl is
 * constructed. InnerLayoutIdLookup does the reverse, from tag to resource id, and InnerBrLookup
 * turns BR variable ids into names. collectDependencies lists the library mappers that handle
 * layouts this one does not know.
 */
package business.com.rallezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.databinding.CustomBubbleAttachPopupBindingImpl;
import business.com.rallezo.databinding.DialogGradDetailBindingImpl;
import business.com.rallezo.databinding.DialogRemarkBindingImpl;
import business.com.rallezo.databinding.FragmentHomeGoodsBindingImpl;
import business.com.rallezo.databinding.IncludeHomeIndexHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMBUBBLEATTACHPOPUP = 1;

  private static final int LAYOUT_DIALOGGRADDETAIL = 2;

  private static final int LAYOUT_DIALOGREMARK = 3;

  private static final int LAYOUT_FRAGMENTHOMEGOODS = 4;

  private static final int LAYOUT_INCLUDEHOMEINDEXHEAD = 5;

  /**
   * Maps resource id to internal code. Codes start at 1, so the SparseIntArray.get default of 0
   * means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_bubble_attach_popup, LAYOUT_CUSTOMBUBBLEATTACHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grad_detail, LAYOUT_DIALOGGRADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remark, LAYOUT_DIALOGREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_goods, LAYOUT_FRAGMENTHOMEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_index_head, LAYOUT_INCLUDEHOMEINDEXHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules get 0 here and fall through to null, which leaves them to another
    // mapper.
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, because the layout id has already matched
      // one of this module's layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMBUBBLEATTACHPOPUP: {
          // Only the _0 variant tag is accepted for each layout. Any other tag value throws
          // IllegalArgumentException.
          if("layout/custom_bubble_attach_popup_0".equals(tag)) {
            return new CustomBubbleAttachPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_bubble_attach_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGRADDETAIL: {
          if("layout/dialog_grad_detail_0".equals(tag)) {
            return new DialogGradDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMARK: {
          if("layout/dialog_remark_0".equals(tag)) {
            return new DialogRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEGOODS: {
          if("layout/fragment_home_goods_0".equals(tag)) {
            return new FragmentHomeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOMEINDEXHEAD: {
          if("layout/include_home_index_head_0".equals(tag)) {
            return new IncludeHomeIndexHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home_index_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root views arrive here. A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a recognised layout whose first view has a tag returns
      // null from this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, the same not-found value SparseIntArray uses. For
    // example, "layout/dialog_remark_0" yields R.layout.dialog_remark.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Library mappers that are consulted for layouts and BR ids this module does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zg.basebiz.DataBinderMapperImpl());
    result.add(new com.zg.common.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by BR id. Entries 0 and 1 are written as literals, but they equal BR._all and
   * BR.viewModel.
   */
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

  /**
   * Inverse of the tag check in getDataBinder: each accepted tag string maps to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/custom_bubble_attach_popup_0", R.layout.custom_bubble_attach_popup);
      sKeys.put("layout/dialog_grad_detail_0", R.layout.dialog_grad_detail);
      sKeys.put("layout/dialog_remark_0", R.layout.dialog_remark);
      sKeys.put("layout/fragment_home_goods_0", R.layout.fragment_home_goods);
      sKeys.put("layout/include_home_index_head_0", R.layout.include_home_index_head);
    }
  }
}
