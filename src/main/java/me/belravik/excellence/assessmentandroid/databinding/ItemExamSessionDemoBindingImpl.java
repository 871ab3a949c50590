/*
 * Fills one demo exam session row. Each bind pass copies the exam's image and name into the card
 * and passes the session's canBeStarted to bindIsVisible for letsDoItButton. A button click goes
 * through one callback to the adapter's onStartExam with the session held at that moment. The
 * dirty bits set by the setters and invalidateAll under the instance lock decide, in
 * executeBindings, whether the data views, the listener or both are refreshed.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

public class ItemExamSessionDemoBindingImpl extends ItemExamSessionDemoBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are the tagged views cleared below. assessment_root is found by id and
        // takes slot 4, so 5 slots are requested.
        sViewsWithIds.put(R.id.assessment_root, 4);
    }
    // listeners
    private final View.OnClickListener mCallback34;

    public ItemExamSessionDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array: card at 0, image at 1, name at 2 and button at 3
        // by binding tag, and the root at 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExamSessionDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow that slot order; a mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.examSessionCard.setTag(null);
        this.examSessionImage.setTag(null);
        this.examSessionName.setTag(null);
        this.letsDoItButton.setTag(null);
        // Marks the root so DataBindingUtil can find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback34 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // Field initialisation left every bit set; this narrows it to 0x4 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means refresh everything, alongside 0x1 for the adapter and 0x2 for the
                // assessment. It alone attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are adapter and assessment. Any other id returns false, and an object of the
        // wrong type throws ClassCastException.
        if (1 == variableId) {
            setAdapter((me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter) variable);
        }
        else if (2 == variableId) {
            setAssessment((me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter is read only when the button is clicked, so no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAssessment(@Nullable me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession Assessment) {
        this.mAssessment = Assessment;
        synchronized(this) {
            // Either the 0x2 or the 0x4 bit makes the next pass reread the whole session.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter running during this pass sets
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean assessmentCanBeStarted = false;
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession assessment = mAssessment;
        java.lang.String assessmentExamName = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Exam assessmentExam = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl assessmentExamImageGlideUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null assessment keeps canBeStarted false, so bindIsVisible receives false for
                // the button.
                if (assessment != null) {
                    // read assessment.canBeStarted
                    assessmentCanBeStarted = assessment.getCanBeStarted();
                    // read assessment.exam
                    assessmentExam = assessment.getExam();
                }


                // No exam means a null image URL and a null name text.
                if (assessmentExam != null) {
                    // read assessment.exam.imageGlideUrl
                    assessmentExamImageGlideUrl = assessmentExam.getImageGlideUrl();
                    // read assessment.exam.name
                    assessmentExamName = assessmentExam.getName();
                }
        }
        // For example, setAssessment alone gives 0x2: image, name and button visibility update,
        // but the listener block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.examSessionImage, assessmentExamImageGlideUrl, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examSessionName, assessmentExamName);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.letsDoItButton, assessmentCanBeStarted);
        }
        // The listener is attached only on a full refresh; the same mCallback34 instance is reused
        // each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.letsDoItButton.setOnClickListener(mCallback34);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is always 1 here because mCallback34 is the only callback. The assessment and
     * adapter are read at click time, not bind time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // assessment
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession assessment = mAssessment;
        // Adapter
        me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter adapter = mAdapter;
        // Adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            // A null adapter drops the click; the session passed may be null.
            adapter.onStartExam(callbackArg_0, assessment);
        }
    }
}
