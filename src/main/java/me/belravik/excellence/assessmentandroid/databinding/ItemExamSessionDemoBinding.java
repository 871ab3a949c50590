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

/**
 * Binding for a demo exam session row: the exam image and name and a start button that the
 * adapter handles.
 */
@SuppressWarnings("unchecked")
public abstract class ItemExamSessionDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assessmentRoot;

  @NonNull
  public final CardView examSessionCard;

  @NonNull
  public final ImageView examSessionImage;

  @NonNull
  public final TextView examSessionName;

  @NonNull
  public final Button letsDoItButton;

  @Bindable
  protected ExamSession mAssessment;

  @Bindable
  protected ExamSessionAdapter mAdapter;

  protected ItemExamSessionDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assessmentRoot, CardView examSessionCard, ImageView examSessionImage,
      TextView examSessionName, Button letsDoItButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentRoot = assessmentRoot;
    this.examSessionCard = examSessionCard;
    this.examSessionImage = examSessionImage;
    this.examSessionName = examSessionName;
    this.letsDoItButton = letsDoItButton;
  }

  public abstract void setAssessment(@Nullable ExamSession assessment);

  @Nullable
  public ExamSession getAssessment() {
    return mAssessment;
  }

  /**
   * The adapter is read when the start button is clicked.
   */
  public abstract void setAdapter(@Nullable ExamSessionAdapter adapter);

  @Nullable
  public ExamSessionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemExamSessionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamSessionDemoBinding>inflateInternal(inflater, R.layout.item_exam_session_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamSessionDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSessionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamSessionDemoBinding>inflateInternal(inflater, R.layout.item_exam_session_demo, null, false, component);
  }

  public static ItemExamSessionDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExamSessionDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_exam_session_demo for this cast to hold.
    return (ItemExamSessionDemoBinding)bind(component, view, R.layout.item_exam_session_demo);
  }
}
