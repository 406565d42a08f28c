/*
 * Maps layout resource ids to the generated binding classes for this module's data-binding
 * layouts. A layout id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag must then match the expected string before the binding is built. getLayoutId
 * goes the other way, from tag to layout id, and convertBrIdToString turns a BR id into its
 * variable name. collectDependencies lists the mappers of the libraries this module's bindings
 * rely on.
 */
package com.zg.basebiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.databinding.ActivityFragmentContainerBindingImpl;
import com.zg.basebiz.databinding.DialogFragmentTakePhotoOldBindingImpl;
import com.zg.basebiz.databinding.DialogShareNewBindingImpl;
import com.zg.basebiz.databinding.DialogTakePhotoBindingImpl;
import com.zg.basebiz.databinding.DialogTypeChoiceBindingImpl;
import com.zg.basebiz.databinding.DialogVersionNew3BindingImpl;
import com.zg.basebiz.databinding.ItemUploadImageLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 1;

  private static final int LAYOUT_DIALOGFRAGMENTTAKEPHOTOOLD = 2;

  private static final int LAYOUT_DIALOGSHARENEW = 3;

  private static final int LAYOUT_DIALOGTAKEPHOTO = 4;

  private static final int LAYOUT_DIALOGTYPECHOICE = 5;

  private static final int LAYOUT_DIALOGVERSIONNEW3 = 6;

  private static final int LAYOUT_ITEMUPLOADIMAGELAYOUT = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_take_photo_old, LAYOUT_DIALOGFRAGMENTTAKEPHOTOOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_new, LAYOUT_DIALOGSHARENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_photo, LAYOUT_DIALOGTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type_choice, LAYOUT_DIALOGTYPECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_new3, LAYOUT_DIALOGVERSIONNEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_image_layout, LAYOUT_ITEMUPLOADIMAGELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_share_new yields 3, the tag must then be
    // "layout/dialog_share_new_0", and a DialogShareNewBindingImpl is returned; an unknown layout
    // id yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so it fails outright rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(component, view);
          }
          // A tag that differs from the expected string means the view was not inflated from this
          // layout, so no binding is built.
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTAKEPHOTOOLD: {
          if ("layout/dialog_fragment_take_photo_old_0".equals(tag)) {
            return new DialogFragmentTakePhotoOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_take_photo_old is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARENEW: {
          if ("layout/dialog_share_new_0".equals(tag)) {
            return new DialogShareNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAKEPHOTO: {
          if ("layout/dialog_take_photo_0".equals(tag)) {
            return new DialogTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPECHOICE: {
          if ("layout/dialog_type_choice_0".equals(tag)) {
            return new DialogTypeChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSIONNEW3: {
          if ("layout/dialog_version_new3_0".equals(tag)) {
            return new DialogVersionNew3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version_new3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADIMAGELAYOUT: {
          if ("layout/item_upload_image_layout_0".equals(tag)) {
            return new ItemUploadImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_image_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so even a known layout id ends in null here after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers are built fresh on every call and returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zg.common.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The name table is built only when this nested class is first used, which happens from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys 0 and 1 are written as literals; they equal BR._all and BR.viewModel, and the
      // remaining keys come from BR directly.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.itemData, "itemData");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by the tag string, also built only on first use
   * from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/dialog_fragment_take_photo_old_0", R.layout.dialog_fragment_take_photo_old);
      sKeys.put("layout/dialog_share_new_0", R.layout.dialog_share_new);
      sKeys.put("layout/dialog_take_photo_0", R.layout.dialog_take_photo);
      sKeys.put("layout/dialog_type_choice_0", R.layout.dialog_type_choice);
      sKeys.put("layout/dialog_version_new3_0", R.layout.dialog_version_new3);
      sKeys.put("layout/item_upload_image_layout_0", R.layout.item_upload_image_layout);
    }
  }
}
