/*
 * Fills one completed exam session row. Each bind pass copies the session's level name and its
 * exam's image and name into the card, and passes the inverse of forSchools to bindIsInvisible for
 * the level name. A click on skill_check goes through one callback to the adapter's
 * onCheckExamResult with the session held at that moment. Setters and invalidateAll set dirty bits
 * under the instance lock and request a rebind; executeBindings takes and clears the bits and
 * updates only the views they cover.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

public class ItemExamSessionCompletedBindingImpl extends ItemExamSessionCompletedBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 are the tagged views cleared below. assessment_root is found by id and
        // takes slot 5, so 6 slots are requested.
        sViewsWithIds.put(R.id.assessment_root, 5);
    }
    // listeners
    private final View.OnClickListener mCallback33;

    public ItemExamSessionCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array from the layout's binding tags and the id table
        // above, and the private constructor casts each slot into its base field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExamSessionCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no bound object is observed for its own changes, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // The binding tags are needed only for lookup during mapBindings; setRootTag instead marks
        // the root so this binding can be found from it later.
        this.examLevelName.setTag(null);
        this.examSessionCard.setTag(null);
        this.examSessionImage.setTag(null);
        this.examSessionName.setTag(null);
        this.skillCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // The first pass then fills every view and attaches the listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object of the wrong type fails its cast with ClassCastException, and an unknown id
        // returns false.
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
            // The adapter is read only when skill_check is clicked, so no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAssessment(@Nullable me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession Assessment) {
        this.mAssessment = Assessment;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the whole session.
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
        // Taking and zeroing the bits under the lock means a setter called during this pass marks
        // bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assessmentLevelName = null;
        boolean assessmentForSchools = false;
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession assessment = mAssessment;
        boolean assessmentForSchoolsInverse = false;
        java.lang.String assessmentExamName = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Exam assessmentExam = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl assessmentExamImageGlideUrl = null;

        // For example, after setAssessment alone dirtyFlags is 0x2: this block and the view block
        // run, but the 0x4 listener block does not. After setAdapter alone (0x1), neither block
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null assessment leaves levelName and exam null and forSchools false.
                if (assessment != null) {
                    // read assessment.levelName
                    assessmentLevelName = assessment.getLevelName();
                    // read assessment.forSchools
                    assessmentForSchools = assessment.getForSchools();
                    // read assessment.exam
                    assessmentExam = assessment.getExam();
                }


                // read !assessment.forSchools
                assessmentForSchoolsInverse = !assessmentForSchools;
                // Without an exam, the URL and name stay null, so the image gets a null URL and
                // the name text is set to null.
                if (assessmentExam != null) {
                    // read assessment.exam.imageGlideUrl
                    assessmentExamImageGlideUrl = assessmentExam.getImageGlideUrl();
                    // read assessment.exam.name
                    assessmentExamName = assessmentExam.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examLevelName, assessmentLevelName);
            // When forSchools is false, including for a null assessment, true is passed here.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsInvisible(this.examLevelName, assessmentForSchoolsInverse);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.examSessionImage, assessmentExamImageGlideUrl, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examSessionName, assessmentExamName);
        }
        // Only a full refresh attaches the listener, so it is set after construction and after
        // each invalidateAll, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.skillCheck.setOnClickListener(mCallback33);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is always 1 here because mCallback33 is the only callback. The assessment and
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




            // A null adapter drops the click; a null assessment is still passed on.
            adapter.onCheckExamResult(callbackArg_0, assessment);
        }
    }
}
