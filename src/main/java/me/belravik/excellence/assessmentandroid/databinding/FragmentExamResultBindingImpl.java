/*
 * Shows an exam result: setResult and setFragment store the two variables, and executeBindings
 * copies the result's exam name, header and badge images and six skill scores into the views,
 * handing each score to one nested skill-row binding. Back and start clicks arrive through two
 * OnClickListener wrappers that call _internalCallbackOnClick with source ids 1 and 2. That method
 * reads the fragment and result at click time and calls closeExamResult or checkBadge. Only the
 * result bit and the full-invalidation bit in mDirtyFlags decide what is rebound here, while the
 * nested rows rebind at the end of each pass. Invalidation, pending checks and lifecycle owners
 * are passed on to all six rows.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentExamResultBindingImpl extends FragmentExamResultBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all: slot 3, the inner ConstraintLayout, holds six include_skill
        // layouts in slots 7 to 12, which the constructor casts as 7 writing, 8 language, 9
        // speaking, 10 reading, 11 listening and 12 overall.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"include_skill", "include_skill", "include_skill", "include_skill", "include_skill", "include_skill"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {me.belravik.excellence.assessmentandroid.R.layout.include_skill,
                me.belravik.excellence.assessmentandroid.R.layout.include_skill,
                me.belravik.excellence.assessmentandroid.R.layout.include_skill,
                me.belravik.excellence.assessmentandroid.R.layout.include_skill,
                me.belravik.excellence.assessmentandroid.R.layout.include_skill,
                me.belravik.excellence.assessmentandroid.R.layout.include_skill});
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar and title have ids but no bound values, so they take the last two slots, 13 and
        // 14.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.title, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public FragmentExamResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentExamResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves one observable slot per nested skill binding; in onFieldChange those slots
        // are 0 listening, 1 writing, 2 language, 3 speaking, 4 overall and 5 reading, an order
        // unlike the view slots.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[8]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[11]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[12]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[10]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) bindings[7]
            );
        this.back.setTag(null);
        this.badge.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.start.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // The integer given to each wrapper is the source id that _internalCallbackOnClick
        // switches on: 1 for back, 2 for start.
        mCallback41 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 2);
        // Must run after the wrappers exist, since the first pass it triggers is the one that
        // attaches them to the back and start buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit and lies in both masks 0x100 and 0x180, so it
                // reattaches the click listeners and rebinds every result-driven view.
                mDirtyFlags = 0x100L;
        }
        // Each nested row is invalidated as well, so it rebinds all its own views when
        // executeBindingsOn runs for it.
        writing.invalidateAll();
        language.invalidateAll();
        speaking.invalidateAll();
        reading.invalidateAll();
        listening.invalidateAll();
        overall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending when this binding is clean but any skill row holds
        // unbound changes.
        if (writing.hasPendingBindings()) {
            return true;
        }
        if (language.hasPendingBindings()) {
            return true;
        }
        if (speaking.hasPendingBindings()) {
            return true;
        }
        if (reading.hasPendingBindings()) {
            return true;
        }
        if (listening.hasPendingBindings()) {
            return true;
        }
        if (overall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets the fragment and id 8 the result; any other id stores nothing and returns
        // false.
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.exam.result.ExamResultFragment) variable);
        }
        else if (8 == variableId) {
            setResult((me.belravik.excellence.assessmentandroid.exam.entity.ExamResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.exam.result.ExamResultFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is in neither mask tested by executeBindings, so a new fragment changes no
            // view; the click handler reads mFragment when clicked, so the new value takes effect
            // on the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setResult(@Nullable me.belravik.excellence.assessmentandroid.exam.entity.ExamResult Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x80 lies in mask 0x180, so a new result reruns every result read and view
            // update, but not the listener setup, which needs 0x100.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested row gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        writing.setLifecycleOwner(lifecycleOwner);
        language.setLifecycleOwner(lifecycleOwner);
        speaking.setLifecycleOwner(lifecycleOwner);
        reading.setLifecycleOwner(lifecycleOwner);
        listening.setLifecycleOwner(lifecycleOwner);
        overall.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported by a nested row arrives with its slot number, and field id 0 sets that
        // row's bit, 0x1 to 0x20. executeBindings tests none of these bits; setting one only makes
        // hasPendingBindings true and leads to a pass whose closing executeBindingsOn calls update
        // the rows.
        switch (localFieldId) {
            case 0 :
                return onChangeListening((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
            case 1 :
                return onChangeWriting((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
            case 2 :
                return onChangeLanguage((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
            case 3 :
                return onChangeSpeaking((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
            case 4 :
                return onChangeOverall((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
            case 5 :
                return onChangeReading((me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListening(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Listening, int fieldId) {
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
    private boolean onChangeWriting(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Writing, int fieldId) {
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
    private boolean onChangeLanguage(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Language, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSpeaking(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Speaking, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOverall(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Overall, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReading(me.belravik.excellence.assessmentandroid.databinding.IncludeSkillBinding Reading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change flagged mid-pass leads
            // to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.exam.result.ExamResultFragment fragment = mFragment;
        java.lang.String resultBadgeImageUrl = null;
        me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl resultGoogleApisGlideUrl = null;
        boolean resultHasBadgeUrl = false;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsSpeaking = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsListening = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsLanguage = null;
        boolean resultHasBadgeImageUrl = false;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsReading = null;
        java.lang.String resultExamName = null;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsOverall = null;
        me.belravik.excellence.assessmentandroid.exam.entity.ExamResult result = mResult;
        me.belravik.excellence.assessmentandroid.exam.entity.Score resultSkillsWriting = null;
        me.belravik.excellence.assessmentandroid.exam.entity.ScoreSet resultSkills = null;

        // With a null result every value keeps its default: badge and start visibility false, no
        // images or exam name, and null scores handed to all six rows.
        if ((dirtyFlags & 0x180L) != 0) {



                if (result != null) {
                    // read result.googleApisGlideUrl
                    resultGoogleApisGlideUrl = result.getGoogleApisGlideUrl();
                    // read result.badgeImageUrl
                    resultBadgeImageUrl = result.getBadgeImageUrl();
                    // read result.hasBadgeImageUrl
                    resultHasBadgeImageUrl = result.getHasBadgeImageUrl();
                    // read result.skills
                    resultSkills = result.getSkills();
                    // read result.examName
                    resultExamName = result.getExamName();
                    // read result.hasBadgeUrl
                    resultHasBadgeUrl = result.getHasBadgeUrl();
                }


                if (resultSkills != null) {
                    // read result.skills.language
                    resultSkillsLanguage = resultSkills.getLanguage();
                    // read result.skills.listening
                    resultSkillsListening = resultSkills.getListening();
                    // read result.skills.writing
                    resultSkillsWriting = resultSkills.getWriting();
                    // read result.skills.speaking
                    resultSkillsSpeaking = resultSkills.getSpeaking();
                    // read result.skills.overall
                    resultSkillsOverall = resultSkills.getOverall();
                    // read result.skills.reading
                    resultSkillsReading = resultSkills.getReading();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on a full invalidation, which the constructor triggers,
            // because the wrapper objects never change.
            this.back.setOnClickListener(mCallback40);
            this.start.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Badge visibility comes from hasBadgeImageUrl, while the start button's visibility
            // further down comes from the separately read hasBadgeUrl.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.badge, resultHasBadgeImageUrl);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.badge, resultBadgeImageUrl, (android.graphics.drawable.Drawable) null);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageUrl(this.header, resultGoogleApisGlideUrl, (android.graphics.drawable.Drawable) null, false);
            // Each row receives its score here and renders it in the executeBindingsOn calls
            // below, within this same pass.
            this.language.setScore(resultSkillsLanguage);
            this.listening.setScore(resultSkillsListening);
            this.overall.setScore(resultSkillsOverall);
            this.reading.setScore(resultSkillsReading);
            this.speaking.setScore(resultSkillsSpeaking);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.start, resultHasBadgeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, resultExamName);
            this.writing.setScore(resultSkillsWriting);
        }
        // Rows are executed after their scores are set, so each row shows this pass's score rather
        // than the previous one.
        executeBindingsOn(writing);
        executeBindingsOn(language);
        executeBindingsOn(speaking);
        executeBindingsOn(reading);
        executeBindingsOn(listening);
        executeBindingsOn(overall);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        me.belravik.excellence.assessmentandroid.exam.result.ExamResultFragment fragment = mFragment;
        // result
        me.belravik.excellence.assessmentandroid.exam.entity.ExamResult result = mResult;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // result != null
        boolean resultJavaLangObjectNull = false;



        // sourceId is the integer given to the listener wrapper; ids other than 1 and 2 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A back click while no fragment is set is ignored.
                if (fragmentJavaLangObjectNull) {




                    fragment.closeExamResult();
                }
                break;
            }
            // { fragment != null & (result) != (null) }
            case 2: {
                // fragment
                fragment = mFragment;
                // result
                result = mResult;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // result != null
                resultJavaLangObjectNull = (result) != (null);


                // Start acts only when both the fragment and the result are set, so checkBadge is
                // never reached with a badge uri read from a null result; otherwise the click does
                // nothing.
                fragmentJavaLangObjectNull = ((fragmentJavaLangObjectNull) && (resultJavaLangObjectNull));
                if (fragmentJavaLangObjectNull) {

                    // read result.badgeUri
                    fragment.checkBadge(result.getBadgeUri());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listening
        flag 1 (0x2L): writing
        flag 2 (0x4L): language
        flag 3 (0x8L): speaking
        flag 4 (0x10L): overall
        flag 5 (0x20L): reading
        flag 6 (0x40L): fragment
        flag 7 (0x80L): result
        flag 8 (0x100L): null
    flag mapping end*/
}
