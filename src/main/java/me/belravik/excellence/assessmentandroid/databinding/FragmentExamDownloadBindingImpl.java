/*
 * Keeps the exam download screen's views in step with an ExamViewModel. The constructor finds the
 * views and setViewModel stores the model. The model's two LiveData sources, the download view
 * state and the exam session, are then observed. Each source change, model change or full
 * invalidation sets a bit in mDirtyFlags. executeBindings later takes those bits, reads the
 * current values and pushes them only to the views fed by the sources that changed. State-driven
 * views get texts, visibilities, progress numbers and the start button's mode tag, while
 * session-driven views get the exam name and image.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentExamDownloadBindingImpl extends FragmentExamDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get fixed slots after the bound ones: the
        // toolbar takes slot 8 and the back button slot 9 of the ten-slot array that mapBindings
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.back, 9);
    }

    public FragmentExamDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 10 entries indexed by slot number,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentExamDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable sources this binding tracks, matching registration ids
        // 0 (view state) and 1 (exam session) in executeBindings and onFieldChange. The casts
        // follow slot order, so slot 0 is the root ConstraintLayout and slot 9 the back button.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the view is held in a field; the start
        // button's tag is later reused to carry the current button mode.
        this.containerExamDownload.setTag(null);
        this.examDownloadImg.setTag(null);
        this.message.setTag(null);
        this.percentageText.setTag(null);
        this.progress.setTag(null);
        this.start.setTag(null);
        this.title.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // A full rebind is scheduled at once, so every view gets first values even before a model
        // is set; with no model, texts are null, visibility flags false and progress zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x8 alone falls in both executeBindings masks 0xd
                // and 0xe, so both the state views and the session views are rebound, which makes
                // any earlier bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed; bits are
            // cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted; any other id stores nothing and returns false, and an
     * object of the wrong type for id 11 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model rereads both LiveData getters
            // and moves both observer registrations onto the new model's sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration: 0 for the view
        // state, 1 for the session; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelAssessment((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState> ViewModelViewState, int fieldId) {
        // Only field id 0 counts, setting bit 0x1, which only mask 0xd contains, so just the
        // state-driven views rebind; returning true asks for a rebind, false leaves flags
        // untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAssessment(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession> ViewModelAssessment, int fieldId) {
        // Field id 0 sets bit 0x2, which only mask 0xe contains, so a new session value refreshes
        // just the toolbar title and the exam image.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed in one locked step, so a change flagged while this pass runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateProgressTotal = 0;
        int viewModelViewStateProgress = 0;
        boolean viewModelViewStateProgressTitleIsVisible = false;
        java.lang.String viewModelViewStateTitle = null;
        boolean viewModelViewStateProgressIsVisible = false;
        java.lang.String viewModelAssessmentExamName = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl viewModelAssessmentExamImageGlideUrl = null;
        boolean viewModelViewStateProgressIsIndeterminate = false;
        boolean viewModelViewStateMessageIsVisible = false;
        me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel viewModel = mViewModel;
        java.lang.String viewModelViewStateMessage = null;
        java.lang.String viewModelViewStateButtonTitle = null;
        boolean viewModelViewStateButtonIsVisible = false;
        me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState.ButtonMode viewModelViewStateButtonMode = null;
        java.lang.String viewModelViewStateProgressTitle = null;
        boolean viewModelViewStateTitleIsVisible = false;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState> viewModelViewState = null;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession> viewModelAssessment = null;
        me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession viewModelAssessmentValue = null;
        me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState viewModelViewStateValue = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Exam viewModelAssessmentExam = null;

        // The apply blocks below use the same 0xd and 0xe masks, so values left unread here at
        // their defaults are never pushed to the views.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Re-registering on every pass keeps slot 0 observing whichever LiveData the
                    // current model returns; with a null source, slot 0 ends up observing nothing.
                    updateLiveDataRegistration(0, viewModelViewState);


                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = ((viewModelViewState != null) ? viewModelViewState.getValue() : null);


                    // With a null model, null LiveData or null current value, every state field
                    // keeps its default, so texts become null, every visibility adapter gets false
                    // and the progress bar gets max and progress 0.
                    if (viewModelViewStateValue != null) {
                        // read viewModel.viewState.getValue().getProgressIsIndeterminate()
                        viewModelViewStateProgressIsIndeterminate = viewModelViewStateValue.getProgressIsIndeterminate();
                        // read viewModel.viewState.getValue().getProgressTitleIsVisible()
                        viewModelViewStateProgressTitleIsVisible = viewModelViewStateValue.getProgressTitleIsVisible();
                        // read viewModel.viewState.getValue().getTitleIsVisible()
                        viewModelViewStateTitleIsVisible = viewModelViewStateValue.getTitleIsVisible();
                        // read viewModel.viewState.getValue().getButtonMode()
                        viewModelViewStateButtonMode = viewModelViewStateValue.getButtonMode();
                        // read viewModel.viewState.getValue().getMessageIsVisible()
                        viewModelViewStateMessageIsVisible = viewModelViewStateValue.getMessageIsVisible();
                        // read viewModel.viewState.getValue().getProgressTitle()
                        viewModelViewStateProgressTitle = viewModelViewStateValue.getProgressTitle();
                        // read viewModel.viewState.getValue().getProgress()
                        viewModelViewStateProgress = viewModelViewStateValue.getProgress();
                        // read viewModel.viewState.getValue().getButtonIsVisible()
                        viewModelViewStateButtonIsVisible = viewModelViewStateValue.getButtonIsVisible();
                        // read viewModel.viewState.getValue().getButtonTitle()
                        viewModelViewStateButtonTitle = viewModelViewStateValue.getButtonTitle();
                        // read viewModel.viewState.getValue().getTitle()
                        viewModelViewStateTitle = viewModelViewStateValue.getTitle();
                        // read viewModel.viewState.getValue().getMessage()
                        viewModelViewStateMessage = viewModelViewStateValue.getMessage();
                        // read viewModel.viewState.getValue().getProgressTotal()
                        viewModelViewStateProgressTotal = viewModelViewStateValue.getProgressTotal();
                        // read viewModel.viewState.getValue().getProgressIsVisible()
                        viewModelViewStateProgressIsVisible = viewModelViewStateValue.getProgressIsVisible();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assessment
                        viewModelAssessment = viewModel.getAssessment();
                    }
                    // The session source is registered in slot 1, following the same rules as slot
                    // 0.
                    updateLiveDataRegistration(1, viewModelAssessment);

                    // read viewModel.assessment.getValue()
                    viewModelAssessmentValue = ((viewModelAssessment != null) ? viewModelAssessment.getValue() : null);


                    // Name and image stay null unless both the session and its exam are present,
                    // and those nulls are still pushed to the toolbar title and image.
                    if (viewModelAssessmentValue != null) {
                        // read viewModel.assessment.getValue().getExam()
                        viewModelAssessmentExam = viewModelAssessmentValue.getExam();
                    }


                    if (viewModelAssessmentExam != null) {
                        // read viewModel.assessment.getValue().getExam().getName()
                        viewModelAssessmentExamName = viewModelAssessmentExam.getName();
                        // read viewModel.assessment.getValue().getExam().getImageGlideUrl()
                        viewModelAssessmentExamImageGlideUrl = viewModelAssessmentExam.getImageGlideUrl();
                    }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.examDownloadImg, viewModelAssessmentExamImageGlideUrl, (android.graphics.drawable.Drawable) null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelAssessmentExamName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelViewStateMessage);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.message, viewModelViewStateMessageIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentageText, viewModelViewStateProgressTitle);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.percentageText, viewModelViewStateProgressTitleIsVisible);
            this.progress.setIndeterminate(viewModelViewStateProgressIsIndeterminate);
            // Max must be set before progress because a ProgressBar clamps progress to its current
            // max: with an old max of 100, setting 150 first would store 100 and raising max to
            // 200 would leave it there, while this order shows 150 of 200.
            this.progress.setMax(viewModelViewStateProgressTotal);
            this.progress.setProgress(viewModelViewStateProgress);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelViewStateProgressIsVisible);
            // The button's tag holds the current ButtonMode, so anything reading the tag sees the
            // mode that matches the title bound just below.
            this.start.setTag(viewModelViewStateButtonMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, viewModelViewStateButtonTitle);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.start, viewModelViewStateButtonIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelViewStateTitle);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.title, viewModelViewStateTitleIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.assessment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
