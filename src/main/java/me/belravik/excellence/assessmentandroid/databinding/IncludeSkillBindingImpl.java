/*
 * Shows one Score in the skill row: caption text, icon, a tinted progress bar, a percentage label,
 * and visibility of the whole row. setScore or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings then takes the bits under the lock, reads each value from the score once
 * (falling back to 0, null or false when the score is null) and writes them to the views. No
 * observable fields are watched, so a change inside an existing Score is shown only after setScore
 * or invalidateAll runs again.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeSkillBindingImpl extends IncludeSkillBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With sViewsWithIds null, all five views are located through their tags by mapBindings,
        // none by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the icon, 2 the caption, 3 the progress
        // bar and 4 the value label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.caption.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 a new score. Both fall in the same 0x3
                // mask, so either one redoes every view.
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
        // Id 9 goes to setScore and any other id returns false. A non-Score value makes the cast
        // throw, while null clears the score.
        if (9 == variableId) {
            setScore((me.belravik.excellence.assessmentandroid.exam.entity.Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable me.belravik.excellence.assessmentandroid.exam.entity.Score Score) {
        this.mScore = Score;
        synchronized(this) {
            // Marks the score bit before notifying property 9 and scheduling the rebind, so the
            // pass that follows sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scoreTintColor = 0;
        int scorePercentage = 0;
        java.lang.String scoreCaption = null;
        java.lang.String scorePercentagePercent = null;
        boolean scoreVisible = false;
        me.belravik.excellence.assessmentandroid.exam.entity.Score Score = mScore;
        android.graphics.drawable.Drawable scoreIcon = null;

        // With a null score every value falls back: percentage 0, tint 0, caption and icon null,
        // visibility false, and the label reads "0%". With a percentage of 75, the bar is set to
        // 75 and the label to "75%".
        if ((dirtyFlags & 0x3L) != 0) {



                    // read score != null ? score.getPercentage() : 0
                    scorePercentage = (Score != null) ? Score.getPercentage() : 0;
                    // read score != null ? score.getTintColor() : 0
                    scoreTintColor = (Score != null) ? Score.getTintColor() : 0;
                    // read score != null ? score.getCaption() : null
                    scoreCaption = (Score != null) ? Score.getCaption() : null;
                    // read score != null ? score.getIcon() : null
                    scoreIcon = (Score != null) ? Score.getIcon() : null;
                    // read score != null ? score.getVisible() : false
                    scoreVisible = (Score != null) ? Score.getVisible() : false;


                    // read score.percentage + "%"
                    scorePercentagePercent = scorePercentage + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, scoreCaption);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, scoreIcon);
            // The row's root takes the score's visible flag, so with no score bindIsVisible gets
            // false for the whole row.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.mboundView0, scoreVisible);
            this.progress.setProgress(scorePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, scorePercentagePercent);

            // setProgressTintList exists from API 21, so earlier platforms keep the bar's default
            // tint. The int tint is wrapped into a ColorStateList first, so even a tint of 0 is
            // applied.
            if(getBuildSdkInt() >= 21) {

                    this.progress.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(scoreTintColor));
            }
        }
    }
}
