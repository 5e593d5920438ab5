/*
 * Declares the typed binding for the questioning layout: twelve view fields filled once by the
 * constructor, plus a view model and a click handler that a subclass sets. The static inflate and
 * bind methods route to ViewDataBinding with the activity_questioning layout id, so callers get a
 * binding whose fields already point at the inflated views. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated variants.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.viewmodel.QuestioningViewModel;

public abstract class ActivityQuestioningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAuth;

  @NonNull
  public final Button questButtonEnter;

  @NonNull
  public final TextView questCity;

  @NonNull
  public final ConstraintLayout questCityLayout;

  @NonNull
  public final TextView questCountry;

  @NonNull
  public final ConstraintLayout questCountryLayout;

  @NonNull
  public final TextView questGarden;

  @NonNull
  public final ConstraintLayout questGardenLayout;

  @NonNull
  public final TextView questRegion;

  @NonNull
  public final ConstraintLayout questRegionLayout;

  @NonNull
  public final ImageButton regFinishBack;

  @NonNull
  public final TextView textQuest;

  /**
   * Held here but written only through the abstract setter, so the subclass decides whether a
   * change marks the binding dirty.
   */
  @Bindable
  protected QuestioningViewModel mViewModel;

  /**
   * Click target for the screen's views. It may be null, and getHandler returns whatever was last
   * set.
   */
  @Bindable
  protected QuestioningActivity.ClickHandler mHandler;

  /**
   * The view arguments arrive already cast by the concrete class, in this fixed order. Several
   * share a type, so swapping two of them would still compile but bind the wrong view.
   */
  protected ActivityQuestioningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAuth, Button questButtonEnter, TextView questCity,
      ConstraintLayout questCityLayout, TextView questCountry,
      ConstraintLayout questCountryLayout, TextView questGarden,
      ConstraintLayout questGardenLayout, TextView questRegion, ConstraintLayout questRegionLayout,
      ImageButton regFinishBack, TextView textQuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAuth = imageAuth;
    this.questButtonEnter = questButtonEnter;
    this.questCity = questCity;
    this.questCityLayout = questCityLayout;
    this.questCountry = questCountry;
    this.questCountryLayout = questCountryLayout;
    this.questGarden = questGarden;
    this.questGardenLayout = questGardenLayout;
    this.questRegion = questRegion;
    this.questRegionLayout = questRegionLayout;
    this.regFinishBack = regFinishBack;
    this.textQuest = textQuest;
  }

  public abstract void setViewModel(@Nullable QuestioningViewModel viewModel);

  @Nullable
  public QuestioningViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable QuestioningActivity.ClickHandler handler);

  @Nullable
  public QuestioningActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityQuestioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_questioning into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityQuestioningBinding>inflateInternal(inflater, R.layout.activity_questioning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestioningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityQuestioningBinding>inflateInternal(inflater, R.layout.activity_questioning, null, false, component);
  }

  public static ActivityQuestioningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestioningBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of an
    // activity_questioning layout.
    return (ActivityQuestioningBinding)bind(component, view, R.layout.activity_questioning);
  }
}
