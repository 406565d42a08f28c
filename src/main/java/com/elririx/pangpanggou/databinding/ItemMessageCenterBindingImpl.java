/*
 * Fills one message row from a MessageData: the title, subtitle and date texts, the date
 * background, the visibility flags of the new-mark views and the red tag, and the card's click
 * handler. Setting the item sets bit 0x1 and invalidation sets 0x2. executeBindings snapshots
 * those bits, reads each field from the item once, and applies all views together, since both bits
 * fall under the same 0x3 mask. No LiveData or observable fields are tracked, so the row changes
 * only through setItemData or invalidateAll.
 */
package com.elririx.pangpanggou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elririx.pangpanggou.R;

public class ItemMessageCenterBindingImpl extends ItemMessageCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is found by id, at slot 8; slots 0 to 7 hold the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvSubTitle;
    @NonNull
    private final android.view.View viewNewMark;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvNewMark;
    @NonNull
    private final android.view.View viewRedTag;
    // listeners
    private OnClickListenerImpl mMsgClickListener;

    public ItemMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor casts out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle = (android.widget.TextView) bindings[4];
        this.tvSubTitle.setTag(null);
        this.viewNewMark = (android.view.View) bindings[5];
        this.viewNewMark.setTag(null);
        this.tvNewMark = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvNewMark.setTag(null);
        this.viewRedTag = (android.view.View) bindings[7];
        this.viewRedTag.setTag(null);
        this.tvMsgDate.setTag(null);
        this.tvMsgTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the first pass binds every view even before
                // any item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id this binding maps to itemData; any other id returns false.
        if (4 == variableId) {
            setItemData((com.zg.basebiz.bean.message.MessageData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.zg.basebiz.bean.message.MessageData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x1 also satisfies the 0x3 mask, so setting a new item refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an item set during this pass raises
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zg.basebiz.bean.message.MessageData itemData = mItemData;
        java.lang.String itemDataSubTitle = null;
        java.lang.String itemDataMsgDetailUrl = null;
        OnClickListenerImpl itemDataMsgClickAndroidViewViewOnClickListener = null;
        java.lang.String itemDataMsgData = null;
        int itemDataMsgDetailUrlLength = 0;
        boolean itemDataMsgDetailUrlJavaLangObjectNull = false;
        boolean itemDataIsToday = false;
        boolean msgDetailUrlLengthPositive = false;
        boolean msgDetailUrlNotEmpty = false;
        java.lang.String itemDataMsgTitle = null;
        boolean itemDataShowRedTag = false;
        boolean showNewMark = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingGetDrawableFromResourceTvMsgDateItemDataIsTodayR2DrawableShapeMsgDateBgR2DrawableShapeTransparent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null texts and listener, false
                // visibility flags, and isToday false. The shared OnClickListenerImpl is otherwise
                // rebound to the current item on each pass.
                if (itemData != null) {
                    // read itemData.subTitle
                    itemDataSubTitle = itemData.subTitle;
                    // read itemData.msgDetailUrl
                    itemDataMsgDetailUrl = itemData.msgDetailUrl;
                    // read itemData::msgClick
                    itemDataMsgClickAndroidViewViewOnClickListener = (((mMsgClickListener == null) ? (mMsgClickListener = new OnClickListenerImpl()) : mMsgClickListener).setValue(itemData));
                    // read itemData.msgData
                    itemDataMsgData = itemData.getMsgData();
                    // read itemData.showRedTag()
                    itemDataShowRedTag = itemData.showRedTag();
                    // read itemData.msgTitle
                    itemDataMsgTitle = itemData.msgTitle;
                    // read itemData.isToday()
                    itemDataIsToday = itemData.isToday();
                }


                // Records the isToday branch as bit 0x8 or 0x4 in the local copy only. isToday
                // also chooses the date background: shape_msg_date_bg when it is true and
                // shape_transparent when it is false.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemDataIsToday) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read (itemData.msgDetailUrl != null)
            itemDataMsgDetailUrlJavaLangObjectNull = (itemDataMsgDetailUrl) != (null);
            // Bit 0x20 marks a non-null URL and 0x10 a null one. Only 0x20 lets the length be read
            // below, which keeps length() from being called on a null string.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataMsgDetailUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.getDrawableFromResource(itemData.isToday() ? tvMsgDate, R.drawable.shape_msg_date_bg : tvMsgDate, R.drawable.shape_transparent)
            androidxDatabindingViewDataBindingGetDrawableFromResourceTvMsgDateItemDataIsTodayR2DrawableShapeMsgDateBgR2DrawableShapeTransparent = itemDataIsToday? androidx.databinding.ViewDataBinding.getDrawableFromResource(tvMsgDate, R.drawable.shape_msg_date_bg):androidx.databinding.ViewDataBinding.getDrawableFromResource(tvMsgDate, R.drawable.shape_transparent);
        }

        // Example: an empty URL is non-null, so 0x20 is set, the length is 0 and the result is
        // false. A URL of three characters gives 3 > 0, which is true.
        if ((dirtyFlags & 0x20L) != 0) {

                if (itemDataMsgDetailUrl != null) {
                    // read itemData.msgDetailUrl.length()
                    itemDataMsgDetailUrlLength = itemDataMsgDetailUrl.length();
                }


                // read (itemData.msgDetailUrl.length()) > (0)
                msgDetailUrlLengthPositive = (itemDataMsgDetailUrlLength) > (0);
        }
        // A null URL takes the false branch without reading msgDetailUrlLengthPositive, so the
        // new-mark flag is true only for a non-empty URL.
        if((dirtyFlags & 0x3L) != 0) {
            // read (itemData.msgDetailUrl != null) ? ((itemData.msgDetailUrl.length()) > (0)) : false
            msgDetailUrlNotEmpty = itemDataMsgDetailUrlJavaLangObjectNull ? msgDetailUrlLengthPositive : false;
            // read boolean showNewMark = (itemData.msgDetailUrl != null) ? ((itemData.msgDetailUrl.length()) > (0)) : false
            showNewMark = msgDetailUrlNotEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item passes a null listener here, because setValue is never reached in that
            // case.
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.cardView, (android.view.View.OnClickListener) itemDataMsgClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, itemDataSubTitle);
            // viewNewMark and tvNewMark share one flag and change together, while viewRedTag
            // follows itemData.showRedTag() on its own.
            com.zg.common.binding.CommonBindingUtils.setVisible(this.viewNewMark, showNewMark, (java.lang.Boolean) null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.tvNewMark, showNewMark, (java.lang.Boolean) null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.viewRedTag, itemDataShowRedTag, (java.lang.Boolean) null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMsgDate, androidxDatabindingViewDataBindingGetDrawableFromResourceTvMsgDateItemDataIsTodayR2DrawableShapeMsgDateBgR2DrawableShapeTransparent);
            // The date text comes from getMsgData(), which is read in the same snapshot as the
            // isToday choice behind the background set just before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgDate, itemDataMsgData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTitle, itemDataMsgTitle);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zg.basebiz.bean.message.MessageData value;
        public OnClickListenerImpl setValue(com.zg.basebiz.bean.message.MessageData value) {
            this.value = value;
            // Returns null for a null item, so the card gets no listener instead of one that would
            // dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
          // The NBSActionInstrumentation enter and exit calls wrap the VdsAgent notification and
          // the forwarded msgClick call.
          NBSActionInstrumentation.onClickEventEnter(arg0, this);
          VdsAgent.onClick(this, arg0);
          value.msgClick(arg0);
          NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
