/*
 * Resolves the app module's five binding layouts for the data-binding runtime and names the other
 * modules' mappers. A layout resource id is narrowed to a local id from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must then match that layout before its
 * binding class is built. TAG_LOOKUP runs the other way, from tag to resource id, and
 * convertBrIdToString turns the BR ids this module uses into names.
 */
package com.elririx.pangpanggou;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.pangpanggou.databinding.ActivityMainBindingImpl;
import com.elririx.pangpanggou.databinding.ActivityTestBindingImpl;
import com.elririx.pangpanggou.databinding.AlertDialogLayoutBindingImpl;
import com.elririx.pangpanggou.databinding.FragmentMessageCenterBindingImpl;
import com.elririx.pangpanggou.databinding.ItemMessageCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layout resource ids to their binding classes; the other modules' mappers
 * are its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 since SparseIntArray.get answers 0 for an unknown key.
   */
  private static final int LAYOUT_ALERTDIALOGLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYTEST = 3;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 4;

  private static final int LAYOUT_ITEMMESSAGECENTER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * The keys are the root tags of the form "layout/<name>_0", and the values are the matching
   * resource ids.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_layout, LAYOUT_ALERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    TAG_LOOKUP.put("layout/alert_dialog_layout_0", R.layout.alert_dialog_layout);
    TAG_LOOKUP.put("layout/activity_main_0", R.layout.activity_main);
    TAG_LOOKUP.put("layout/activity_test_0", R.layout.activity_test);
    TAG_LOOKUP.put("layout/fragment_message_center_0", R.layout.fragment_message_center);
    TAG_LOOKUP.put("layout/item_message_center_0", R.layout.item_message_center);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 2, so the tag must be "layout/activity_main_0" and
    // an ActivityMainBindingImpl is built. A layout of another module gives 0 and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so it fails at once rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ALERTDIALOGLAYOUT:
          if ("layout/alert_dialog_layout_0".equals(tag)) {
            return new AlertDialogLayoutBindingImpl(component, view);
          }
          // This is reached only when the tag differs, because a match returns first.
          throw new IllegalArgumentException("The tag for alert_dialog_layout is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYTEST:
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTMESSAGECENTER:
          if ("layout/fragment_message_center_0".equals(tag)) {
            return new FragmentMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
        case LAYOUT_ITEMMESSAGECENTER:
          if ("layout/item_message_center_0".equals(tag)) {
            return new ItemMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every layout id gives null here, whatever the views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag that is not in TAG_LOOKUP both give 0.
    Integer tmpVal = tag == null ? null : TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 1 and 4 are named: for example, 4 gives "itemData", while 2 and 3 give null.
    return localId == 0 ? "_all" : localId == 1 ? "viewModel" : localId == 4 ? "itemData" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers are listed, and the merged mapper consults them as well whenever this one has
    // no answer.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new business.com.balancebusiness.DataBinderMapperImpl());
    result.add(new business.com.loginandregister.DataBinderMapperImpl());
    result.add(new business.com.orderbusiness.DataBinderMapperImpl());
    result.add(new business.com.rallezo.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zg.basebiz.DataBinderMapperImpl());
    result.add(new com.zg.common.library.DataBinderMapperImpl());
    return result;
  }
}
