/*
 * Setters and invalidateAll record dirty bits under the binding's lock and request a rebind.
 * executeBindings later takes those bits and refreshes only the views whose inputs changed: the
 * exam drives the header image and the toolbar title. The handlers are never bound to a view; the
 * click callback reads them at tap time.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BindingAdapterKt;
import me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl;
import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener;
import me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener;

/**
 * Binds an exam and handlers to the pre-test result layout. It is its own click listener, with
 * source id 1 for back.
 */
public class FragmentPreTestResultBindingImpl extends FragmentPreTestResultBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id only, and the constructor leaves their tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // holds all changed states for each field
    private long mDirtyFlags = -1L;

    public FragmentPreTestResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPreTestResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppBarLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the views that take bound values after mapBindings has used them to
        // locate those views.
        this.back.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // The first pass must attach the back listener and bind the exam, which may still be null,
        // so all bindings are marked dirty before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone is enough for a full pass: the 0x4 test attaches the listener, and the
            // 0x6 test includes 0x4, so the exam views refresh too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the handlers and id 4 is the exam; any other id changes nothing and
        // returns false.
        if (6 == variableId) {
            setHandlers((me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener) variable);
        }
        else if (4 == variableId) {
            setExam((me.belravik.excellence.assessmentandroid.exam.entity.Exam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // No view depends on the 0x1 bit, so a new handler triggers no view update and takes
            // effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setExam(@Nullable me.belravik.excellence.assessmentandroid.exam.entity.Exam Exam) {
        this.mExam = Exam;
        synchronized(this) {
            // The 0x2 bit makes the next executeBindings refresh the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so nothing outside the setters marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Exam exam = mExam;
        String examName = null;
        GoogleApisGlideUrl examImageGlideUrl = null;

        // A null exam leaves the name and image URL null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (exam != null) {
                examImageGlideUrl = exam.getImageGlideUrl();
                examName = exam.getName();
            }
        }
        // The callback object never changes, so it is attached only on a full invalidation. For
        // example, setExam alone gives 0x2, and 0x2 & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.back.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // After setExam alone, 0x2 & 0x6 is nonzero, so both calls run; a null exam passes a
            // null URL and a null title.
            BindingAdapterKt.bindImageUrl(this.header, examImageGlideUrl, (Drawable) null, false);
            TextViewBindingAdapter.setText(this.toolbarTitle, examName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Back closes the result. It does nothing without handlers.
        // localize variables for thread safety
        CloseExamResultListener handlers = mHandlers;
        // The source id is not checked because back is the only callback this binding creates.
        boolean handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {
            handlers.onExamResultClose();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): exam
        flag 2 (0x4L): null
    flag mapping end*/
}
