/*
 * Gives typed access to six views of item_exam_session_completed: assessmentRoot, a card, an
 * image, two text views and the skillCheck button. It also holds the same two bindable variables
 * as the in-progress session item, an ExamSession and an ExamSessionAdapter. The setters are
 * abstract, so a concrete subclass decides how values reach the views, while the getters return
 * the stored fields and give null until they are set. Static inflate and bind factories add the
 * default component where the caller gives none and route to ViewDataBinding with the
 * item_exam_session_completed layout id.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;

@SuppressWarnings("unchecked")
public abstract class ItemExamSessionCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assessmentRoot;

  @NonNull
  public final TextView examLevelName;

  @NonNull
  public final CardView examSessionCard;

  @NonNull
  public final ImageView examSessionImage;

  @NonNull
  public final TextView examSessionName;

  @NonNull
  public final Button skillCheck;

  /**
   * Null until setAssessment runs; getAssessment returns this field directly.
   */
  @Bindable
  protected ExamSession mAssessment;

  /**
   * Null until setAdapter runs; it has the same adapter type used by the in-progress session item.
   */
  @Bindable
  protected ExamSessionAdapter mAdapter;

  /**
   * All six views arrive already cast and are kept in final fields for the binding's life.
   */
  protected ItemExamSessionCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout assessmentRoot, TextView examLevelName,
      CardView examSessionCard, ImageView examSessionImage, TextView examSessionName,
      Button skillCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRoot = assessmentRoot;
    this.examLevelName = examLevelName;
    this.examSessionCard = examSessionCard;
    this.examSessionImage = examSessionImage;
    this.examSessionName = examSessionName;
    this.skillCheck = skillCheck;
  }

  /**
   * Left abstract, so storing the value and refreshing the views is the subclass's job; the getter
   * only sees what that subclass writes to mAssessment.
   */
  public abstract void setAssessment(@Nullable ExamSession assessment);

  @Nullable
  public ExamSession getAssessment() {
    return mAssessment;
  }

  public abstract void setAdapter(@Nullable ExamSessionAdapter adapter);

  @Nullable
  public ExamSessionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemExamSessionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through with the layout id, and the returned object is the
    // subclass ViewDataBinding builds for item_exam_session_completed.
    return ViewDataBinding.<ItemExamSessionCompletedBinding>inflateInternal(inflater, R.layout.item_exam_session_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamSessionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates parentless and unattached, leaving the caller to add the root view to a hierarchy.
    return ViewDataBinding.<ItemExamSessionCompletedBinding>inflateInternal(inflater, R.layout.item_exam_session_completed, null, false, component);
  }

  public static ItemExamSessionCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExamSessionCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (ItemExamSessionCompletedBinding)bind(component, view, R.layout.item_exam_session_completed);
  }
}
