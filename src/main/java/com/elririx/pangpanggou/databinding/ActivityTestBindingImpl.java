/*
 * Keeps the test screen's text field and two click targets in step with a TestViewModel.
 * setViewModel and the LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and updates just the views they
 * cover. Text typed into the field flows back through the inverse listener into
 * viewModel.userMsgId, whose change marks bit 0x1 and pushes the text back on the next pass.
 */
package com.elririx.pangpanggou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.test.TestViewModel;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar is located by id, into slot 3 of the bindings array; slots 0 to 2 are
        // filled from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final AppCompatEditText mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelHideKeyboardAndroidViewViewOnClickListener;
    /**
     * Like the field above, this listener is created on the first pass that has a view model and
     * reused afterwards; executeBindings only re-points it at the current view model.
     */
    private OnClickListenerImpl1 mViewModelSendWeekReportNotificationAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.userMsgId
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            TestViewModel viewModel = mViewModel;
            // The text is written back only when both the view model and its userMsgId LiveData
            // exist; otherwise it stays in the view alone. setValue notifies the observer, which
            // sets flag 0x1 and schedules a pass.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelUserMsgId = viewModel.userMsgId;

                boolean viewModelUserMsgIdJavaLangObjectNull = (viewModelUserMsgId) != (null);
                if (viewModelUserMsgIdJavaLangObjectNull) {
                    viewModelUserMsgId.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root container, 1 text field, 2 send button, 3 toolbar, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, here only viewModel.userMsgId with local id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[3]
            );
        this.btnSendNotification01.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Instance initializers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks in executeBindings, so a full
                // pass rebinds everything. It is also the only bit that installs the text watcher.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside masks 0x7 and 0x6, so a new view model re-reads userMsgId, moves the
            // LiveData observer and re-points both click listeners, but does not reinstall the
            // text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserMsgId((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserMsgId(MutableLiveData<java.lang.String> ViewModelUserMsgId, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1; the boolean tells the caller
        // whether a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> localizedViewModelUserMsgId = null;
        TestViewModel viewModel = mViewModel;
        java.lang.String viewModelUserMsgIdGetValue = null;
        OnClickListenerImpl viewModelHideKeyboard = null;
        OnClickListenerImpl1 viewModelSendWeekReportNotification = null;

        // Example: a userMsgId change leaves only 0x1 set. 0x1 & 0x7 is nonzero, so the text is
        // re-read, while 0x1 & 0x6 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userMsgId
                    localizedViewModelUserMsgId = viewModel.userMsgId;
                }
                // Moves the observer for local field 0 to the current LiveData, or drops it when
                // the view model or its field is null.
                updateLiveDataRegistration(0, localizedViewModelUserMsgId);

                if (localizedViewModelUserMsgId != null) {
                    // read viewModel.userMsgId.getValue()
                    viewModelUserMsgIdGetValue = localizedViewModelUserMsgId.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model both locals stay null, and the setters below remove the
                // click listeners.
                if (viewModel != null) {
                    // read (viewModel::hideKeyboard)
                    viewModelHideKeyboard = (((mViewModelHideKeyboardAndroidViewViewOnClickListener == null) ? (mViewModelHideKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelHideKeyboardAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::sendWeekReportNotification)
                    viewModelSendWeekReportNotification = (((mViewModelSendWeekReportNotificationAndroidViewViewOnClickListener == null) ? (mViewModelSendWeekReportNotificationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSendWeekReportNotificationAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSendNotification01.setOnClickListener(viewModelSendWeekReportNotification);
            this.container.setOnClickListener(viewModelHideKeyboard);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is already shown, which
            // keeps the write-back from the inverse listener from looping.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserMsgIdGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, so view model or text changes never attach further
            // watchers.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TestViewModel value;

        /**
         * Stores the view model and returns this, or returns null for a null view model so the
         * view ends up with no listener.
         */
        public OnClickListenerImpl1 setValue(TestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // The view model call is surrounded by the instrumentation hooks; value is whatever
            // the latest binding pass stored.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            VdsAgent.onClick(this, arg0);
            this.value.sendWeekReportNotification(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TestViewModel value;

        public OnClickListenerImpl setValue(TestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            VdsAgent.onClick(this, arg0);
            this.value.hideKeyboard(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userMsgId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
