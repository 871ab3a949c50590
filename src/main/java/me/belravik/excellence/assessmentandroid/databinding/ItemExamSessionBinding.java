/*
 * Declares the item_exam_session binding: seven typed view references (assessmentRoot, the card,
 * the image, three text views and the start button), plus two bindable variables, an ExamSession
 * and an ExamSessionAdapter. Setters for those variables are abstract, so the concrete subclass
 * decides how values reach the views. The getters only return the stored fields and give null
 * before any set. Static inflate and bind factories add the default component when none is given
 * and delegate to ViewDataBinding with R.layout.item_exam_session.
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
public abstract class ItemExamSessionBinding extends ViewDataBinding {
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
  public final Button letsDoItButton;

  @NonNull
  public final TextView statusText;

  /**
   * Protected so the concrete setter can store it; null until setAssessment runs, and read both
   * when views are refreshed and when the start button is clicked.
   */
  @Bindable
  protected ExamSession mAssessment;

  /**
   * Null until setAdapter runs; it receives the start-button click.
   */
  @Bindable
  protected ExamSessionAdapter mAdapter;

  /**
   * Takes the views already cast by the subclass; each one is stored once in a final field.
   */
  protected ItemExamSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assessmentRoot, TextView examLevelName, CardView examSessionCard,
      ImageView examSessionImage, TextView examSessionName, Button letsDoItButton,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRoot = assessmentRoot;
    this.examLevelName = examLevelName;
    this.examSessionCard = examSessionCard;
    this.examSessionImage = examSessionImage;
    this.examSessionName = examSessionName;
    this.letsDoItButton = letsDoItButton;
    this.statusText = statusText;
  }

  /**
   * The subclass records the session in mAssessment and schedules a rebind, so getAssessment
   * reflects the latest call.
   */
  public abstract void setAssessment(@Nullable ExamSession assessment);

  @Nullable
  public ExamSession getAssessment() {
    return mAssessment;
  }

  /**
   * Same contract as setAssessment: the implementation writes mAdapter, which getAdapter then
   * returns.
   */
  public abstract void setAdapter(@Nullable ExamSessionAdapter adapter);

  @Nullable
  public ExamSessionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemExamSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamSessionBinding>inflateInternal(inflater, R.layout.item_exam_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemExamSessionBinding>inflateInternal(inflater, R.layout.item_exam_session, null, false, component);
  }

  public static ItemExamSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExamSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding class built for view.
    return (ItemExamSessionBinding)bind(component, view, R.layout.item_exam_session);
  }
}
