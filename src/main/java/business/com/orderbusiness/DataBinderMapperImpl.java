/*
 * Maps layout resource ids and view tags to this module's concrete binding classes, and maps
 * bindable ids to their names. getDataBinder first turns the resource id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the string
 * registered for that layout before it builds the binding. getLayoutId and convertBrIdToString
 * read two nested holder classes, and collectDependencies lists other libraries' mappers so their
 * layouts resolve too. A null or zero result means the layout, tag or id is not known here.
 */
package business.com.orderbusiness;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.orderbusiness.databinding.ActivityCarDispatchListG7BindingImpl;
import business.com.orderbusiness.databinding.ActivityUploadBillBindingImpl;
import business.com.orderbusiness.databinding.CardispatchBottomBarBindingImpl;
import business.com.orderbusiness.databinding.DialogSideFilterBindingImpl;
import business.com.orderbusiness.databinding.DialogTakeDeliveryBindingImpl;
import business.com.orderbusiness.databinding.FragmentMainTabOrderBindingImpl;
import business.com.orderbusiness.databinding.FragmentTabOrderBindingImpl;
import business.com.orderbusiness.databinding.OrderFilterItem2BindingImpl;
import business.com.orderbusiness.databinding.UploadBillContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 9 name the nine layouts; they start at 1 because SparseIntArray.get returns 0
   * for an unknown key, and getDataBinder reads 0 as "not this mapper's layout".
   */
  private static final int LAYOUT_ACTIVITYCARDISPATCHLISTG7 = 1;

  private static final int LAYOUT_ACTIVITYUPLOADBILL = 2;

  private static final int LAYOUT_CARDISPATCHBOTTOMBAR = 3;

  private static final int LAYOUT_DIALOGSIDEFILTER = 4;

  private static final int LAYOUT_DIALOGTAKEDELIVERY = 5;

  private static final int LAYOUT_FRAGMENTMAINTABORDER = 6;

  private static final int LAYOUT_FRAGMENTTABORDER = 7;

  private static final int LAYOUT_ORDERFILTERITEM2 = 8;

  private static final int LAYOUT_UPLOADBILLCONTENT = 9;

  /**
   * Keyed by R.layout id and valued by the local codes above; sized for its nine entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_dispatch_list_g7, LAYOUT_ACTIVITYCARDISPATCHLISTG7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_bill, LAYOUT_ACTIVITYUPLOADBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardispatch_bottom_bar, LAYOUT_CARDISPATCHBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_side_filter, LAYOUT_DIALOGSIDEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_delivery, LAYOUT_DIALOGTAKEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab_order, LAYOUT_FRAGMENTMAINTABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_order, LAYOUT_FRAGMENTTABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_filter_item2, LAYOUT_ORDERFILTERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_bill_content, LAYOUT_UPLOADBILLCONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get yields 0, the branch is skipped
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id is recognised, a root with no tag is an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDISPATCHLISTG7: {
          // The tag must equal the exact string that InnerLayoutIdLookup maps to the same layout;
          // any other value throws IllegalArgumentException quoting the tag received.
          if("layout/activity_car_dispatch_list_g7_0".equals(tag)) {
            return new ActivityCarDispatchListG7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_dispatch_list_g7 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADBILL: {
          if("layout/activity_upload_bill_0".equals(tag)) {
            return new ActivityUploadBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDISPATCHBOTTOMBAR: {
          if("layout/cardispatch_bottom_bar_0".equals(tag)) {
            return new CardispatchBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardispatch_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIDEFILTER: {
          if("layout/dialog_side_filter_0".equals(tag)) {
            return new DialogSideFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_side_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAKEDELIVERY: {
          if("layout/dialog_take_delivery_0".equals(tag)) {
            return new DialogTakeDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_take_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTABORDER: {
          if("layout/fragment_main_tab_order_0".equals(tag)) {
            return new FragmentMainTabOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tab_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABORDER: {
          if("layout/fragment_tab_order_0".equals(tag)) {
            return new FragmentTabOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFILTERITEM2: {
          if("layout/order_filter_item2_0".equals(tag)) {
            return new OrderFilterItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_filter_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADBILLCONTENT: {
          if("layout/upload_bill_content_0".equals(tag)) {
            return new UploadBillContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_bill_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty root array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first root's tag is checked; no layout here is bound from
    // several roots, so the method returns null either way.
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
    // Inverse of the tag check in getDataBinder: returns the R.layout id for a tag, or 0 for a
    // null or unknown tag. For example, "layout/order_filter_item2_0" gives
    // R.layout.order_filter_item2.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id maps to null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers from four other libraries, in this order; the list capacity matches the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zg.basebiz.DataBinderMapperImpl());
    result.add(new com.zg.common.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Loaded only when convertBrIdToString first touches it, because a nested holder class is
     * initialised on first use.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The literal keys 0, 1 and 2 must stay equal to BR._all, BR.viewModel and BR.item; the last
      // two entries use the BR constants directly.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "item");
      sKeys.put(BR.itemData, "itemData");
      sKeys.put(BR.model, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same nine tags that getDataBinder checks; a tag changed in one place but not the
     * other breaks the round trip.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_car_dispatch_list_g7_0", R.layout.activity_car_dispatch_list_g7);
      sKeys.put("layout/activity_upload_bill_0", R.layout.activity_upload_bill);
      sKeys.put("layout/cardispatch_bottom_bar_0", R.layout.cardispatch_bottom_bar);
      sKeys.put("layout/dialog_side_filter_0", R.layout.dialog_side_filter);
      sKeys.put("layout/dialog_take_delivery_0", R.layout.dialog_take_delivery);
      sKeys.put("layout/fragment_main_tab_order_0", R.layout.fragment_main_tab_order);
      sKeys.put("layout/fragment_tab_order_0", R.layout.fragment_tab_order);
      sKeys.put("layout/order_filter_item2_0", R.layout.order_filter_item2);
      sKeys.put("layout/upload_bill_content_0", R.layout.upload_bill_content);
    }
  }
}
