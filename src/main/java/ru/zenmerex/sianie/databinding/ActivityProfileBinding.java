/*
 * Declares the binding for the profile layout. It only holds typed references to its views and
 * offers static factories to inflate or bind the layout, with no bindable variables or setters.
 * The constructor stores each view argument in its matching final field after passing the
 * component, root and local field count to ViewDataBinding. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the overloads that take one, which hand
 * R.layout.activity_profile to ViewDataBinding.
 */
package ru.zenmerex.sianie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

import ru.zenmerex.sianie.R;
import ru.zenmerex.sianie.customView.CustomCountryCodeView;

/**
 * Has no bindable variables, so a concrete subclass only needs to map views and run the base
 * binding cycle.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnProfileBack;

  @NonNull
  public final Button btnProfileSave;

  /**
   * Typed as a RecyclerView, so its items come from an adapter set elsewhere rather than from this
   * binding.
   */
  @NonNull
  public final RecyclerView countryCodePicker;

  /**
   * Holds the layout's custom country-code view under the field name as spelled here.
   */
  @NonNull
  public final CustomCountryCodeView customCountyCode;

  /**
   * Typed only as View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Comes from the third-party CircularImageView library.
   */
  @NonNull
  public final CircularImageView imgAdditionalAvatar;

  @NonNull
  public final ImageView imgAdditionalAvatarStub;

  @NonNull
  public final AppCompatEditText profileEmailField;

  @NonNull
  public final AppCompatEditText profileLastNameField;

  @NonNull
  public final AppCompatEditText profileMiddleNameField;

  @NonNull
  public final AppCompatEditText profileNameField;

  @NonNull
  public final AppCompatEditText profilePasswordField;

  @NonNull
  public final AppCompatEditText profilePasswordRepeatField;

  @NonNull
  public final AppCompatEditText profilePhoneField;

  @NonNull
  public final ConstraintLayout regCodePicker;

  /**
   * Typed as a ScrollView, so it can hold at most one direct child.
   */
  @NonNull
  public final ScrollView rootProfile;

  @NonNull
  public final SwitchCompat switchProfile1;

  @NonNull
  public final SwitchCompat switchProfile2;

  @NonNull
  public final TextView txtProfile1;

  @NonNull
  public final TextView txtProfile2;

  @NonNull
  public final LinearLayout wrapperContent;

  @NonNull
  public final LinearLayout wrapperEditProfile;

  @NonNull
  public final ConstraintLayout wrapperEditProfileEmail;

  @NonNull
  public final ConstraintLayout wrapperEditProfileLastName;

  @NonNull
  public final ConstraintLayout wrapperEditProfileMiddleName;

  @NonNull
  public final ConstraintLayout wrapperEditProfileName;

  @NonNull
  public final ConstraintLayout wrapperEditProfilePassword;

  @NonNull
  public final ConstraintLayout wrapperEditProfilePasswordRepeat;

  @NonNull
  public final ConstraintLayout wrapperEditProfilePhone;

  @NonNull
  public final RelativeLayout wrapperLoader;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * Every view argument is assigned unchanged to the final field with the same name.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnProfileBack, Button btnProfileSave, RecyclerView countryCodePicker,
      CustomCountryCodeView customCountyCode, View divider, CircularImageView imgAdditionalAvatar,
      ImageView imgAdditionalAvatarStub, AppCompatEditText profileEmailField,
      AppCompatEditText profileLastNameField, AppCompatEditText profileMiddleNameField,
      AppCompatEditText profileNameField, AppCompatEditText profilePasswordField,
      AppCompatEditText profilePasswordRepeatField, AppCompatEditText profilePhoneField,
      ConstraintLayout regCodePicker, ScrollView rootProfile, SwitchCompat switchProfile1,
      SwitchCompat switchProfile2, TextView txtProfile1, TextView txtProfile2,
      LinearLayout wrapperContent, LinearLayout wrapperEditProfile,
      ConstraintLayout wrapperEditProfileEmail, ConstraintLayout wrapperEditProfileLastName,
      ConstraintLayout wrapperEditProfileMiddleName, ConstraintLayout wrapperEditProfileName,
      ConstraintLayout wrapperEditProfilePassword, ConstraintLayout wrapperEditProfilePasswordRepeat,
      ConstraintLayout wrapperEditProfilePhone, RelativeLayout wrapperLoader) {
    // Must come first, as Java requires before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProfileBack = btnProfileBack;
    this.btnProfileSave = btnProfileSave;
    this.countryCodePicker = countryCodePicker;
    this.customCountyCode = customCountyCode;
    this.divider = divider;
    this.imgAdditionalAvatar = imgAdditionalAvatar;
    this.imgAdditionalAvatarStub = imgAdditionalAvatarStub;
    this.profileEmailField = profileEmailField;
    this.profileLastNameField = profileLastNameField;
    this.profileMiddleNameField = profileMiddleNameField;
    this.profileNameField = profileNameField;
    this.profilePasswordField = profilePasswordField;
    this.profilePasswordRepeatField = profilePasswordRepeatField;
    this.profilePhoneField = profilePhoneField;
    this.regCodePicker = regCodePicker;
    this.rootProfile = rootProfile;
    this.switchProfile1 = switchProfile1;
    this.switchProfile2 = switchProfile2;
    this.txtProfile1 = txtProfile1;
    this.txtProfile2 = txtProfile2;
    this.wrapperContent = wrapperContent;
    this.wrapperEditProfile = wrapperEditProfile;
    this.wrapperEditProfileEmail = wrapperEditProfileEmail;
    this.wrapperEditProfileLastName = wrapperEditProfileLastName;
    this.wrapperEditProfileMiddleName = wrapperEditProfileMiddleName;
    this.wrapperEditProfileName = wrapperEditProfileName;
    this.wrapperEditProfilePassword = wrapperEditProfilePassword;
    this.wrapperEditProfilePasswordRepeat = wrapperEditProfilePasswordRepeat;
    this.wrapperEditProfilePhone = wrapperEditProfilePhone;
    this.wrapperLoader = wrapperLoader;
  }

  /**
   * With attachToRoot false, the returned root is sized against root's layout params but is not
   * added to it.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_profile and returns the binding created for its root.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is created without parent layout params.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
