/*
 * Turns a layout resource id, or a root view's tag string, into the binding for one of this
 * module's two layouts. getDataBinder maps the resource id to a small internal number, checks the
 * root view's tag against the tag expected for that layout, and builds the concrete binding;
 * getLayoutId goes the other way, from tag to resource id.
 */
package com.zg.common.library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zg.common.library.databinding.DialogSimpleMessageBindingImpl;
import com.zg.common.library.databinding.LoadingDialogBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layout resource ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGSIMPLEMESSAGE = 1;

  private static final int LAYOUT_LOADINGDIALOG = 2;

  /**
   * A SparseIntArray returns 0 for a missing key, which is why the internal numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_message, LAYOUT_DIALOGSIMPLEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    TAG_LOOKUP.put("layout/dialog_simple_message_0", R.layout.dialog_simple_message);
    TAG_LOOKUP.put("layout/loading_dialog_0", R.layout.loading_dialog);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from outside this module gives 0 here, skips the whole block and gets null rather
    // than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this fails instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGSIMPLEMESSAGE:
          if ("layout/dialog_simple_message_0".equals(tag)) {
            return new DialogSimpleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_message is invalid. Received: " + tag);
        case LAYOUT_LOADINGDIALOG:
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form matches none of this module's layouts and always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = tag == null ? null : TAG_LOOKUP.get(tag);
    // An unknown or null tag yields 0, the same value the id lookup treats as no match.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here.
    return localId == 0 ? "_all" : null;
  }
}
