/*
 * Connects an ExamSession and an ExamSessionAdapter to the session card. Setters mark dirty bits
 * and request a rebind, and executeBindings copies the session's fields into the text, visibility,
 * image and background of the views. A click listener routes the start button to the adapter.
 * State is shared through mDirtyFlags, with bit 0x1 for the adapter, 0x2 for the session and 0x4
 * for a full invalidation, guarded by synchronizing on this.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import me.belravik.excellence.assessmentandroid.R;

public class ItemExamSessionBindingImpl extends ItemExamSessionBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // assessment_root is the only view mapped by id, into slot 6; slots 0 to 5 hold the card
        // and its children, which mapBindings finds without an id entry.
        sViewsWithIds.put(R.id.assessment_root, 6);
    }
    // listeners
    private final View.OnClickListener mCallback5;

    public ItemExamSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card at 0, five bound children at 1 to 5 and assessment_root at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExamSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.examLevelName.setTag(null);
        this.examSessionCard.setTag(null);
        this.examSessionImage.setTag(null);
        this.examSessionName.setTag(null);
        this.letsDoItButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // Invalidating only after mCallback5 exists ensures the first executeBindings attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks tested in executeBindings (0x4 & 0x6 is nonzero, and 0x4
                // & 0x4 is nonzero), so a full invalidation refreshes every view and reattaches
                // the click listener.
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
        // Ids 1 and 2 are the same property ids that setAdapter and setAssessment pass to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails
        // the cast.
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
            // 0x1 & 0x6 and 0x1 & 0x4 are both zero, so changing only the adapter triggers a
            // rebind pass that updates no view; the click handler reads mAdapter when the click
            // happens instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setAssessment(@Nullable me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession Assessment) {
        this.mAssessment = Assessment;
        synchronized(this) {
            // 0x2 matches the 0x6 mask, so a new session refreshes all views but leaves the
            // listener untouched.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs after the copy marks
            // bits for a later pass instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assessmentLevelName = null;
        boolean assessmentForSchools = false;
        java.lang.String assessmentStatusText = null;
        boolean assessmentCanBeStarted = false;
        // The fields are read into locals once, so the whole pass uses one consistent adapter and
        // session.
        me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter adapter = mAdapter;
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession assessment = mAssessment;
        android.graphics.drawable.Drawable assessmentStatusBackground = null;
        boolean assessmentForSchoolsInverse = false;
        boolean assessmentStatusRequired = false;
        java.lang.String assessmentExamName = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Exam assessmentExam = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl assessmentExamImageGlideUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null session leaves the strings null and the booleans false, so the texts are
                // cleared, bindIsVisible gets false for the button and status, and bindIsInvisible
                // gets true for the level name.
                if (assessment != null) {
                    // read assessment.levelName
                    assessmentLevelName = assessment.getLevelName();
                    // read assessment.forSchools
                    assessmentForSchools = assessment.getForSchools();
                    // read assessment.statusText
                    assessmentStatusText = assessment.getStatusText();
                    // read assessment.canBeStarted
                    assessmentCanBeStarted = assessment.getCanBeStarted();
                    // read assessment.exam
                    assessmentExam = assessment.getExam();
                    // read assessment.statusBackground
                    assessmentStatusBackground = assessment.getStatusBackground();
                    // read assessment.statusRequired
                    assessmentStatusRequired = assessment.getStatusRequired();
                }


                // read !assessment.forSchools
                assessmentForSchoolsInverse = !assessmentForSchools;
                // The image and exam name stay null when the session has no exam, even though the
                // other session fields were read.
                if (assessmentExam != null) {
                    // read assessment.exam.imageGlideUrl
                    assessmentExamImageGlideUrl = assessmentExam.getImageGlideUrl();
                    // read assessment.exam.name
                    assessmentExamName = assessmentExam.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examLevelName, assessmentLevelName);
            // Gets the negation of forSchools: a session with forSchools true calls
            // bindIsInvisible with false.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsInvisible(this.examLevelName, assessmentForSchoolsInverse);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.examSessionImage, assessmentExamImageGlideUrl, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examSessionName, assessmentExamName);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.letsDoItButton, assessmentCanBeStarted);
            ViewBindingAdapter.setBackground(this.statusText, assessmentStatusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, assessmentStatusText);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.statusText, assessmentStatusRequired);
        }
        // Only full invalidations carry 0x4, so the listener is set on the first pass and after
        // invalidateAll, not after each setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.letsDoItButton.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is not checked, since this layout registers one callback (id 1); the clicked view
     * is forwarded as the first argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // assessment
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession assessment = mAssessment;
        // Adapter
        me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter adapter = mAdapter;
        // Adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Without an adapter the click does nothing; the session is forwarded as it stands,
        // possibly null, and both values are read at click time rather than from the last pass.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onStartExam(callbackArg_0, assessment);
        }
    }
}
