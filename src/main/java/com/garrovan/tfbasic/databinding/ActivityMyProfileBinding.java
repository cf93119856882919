/*
 * Binds a user profile screen to a User object, copying the name, email, profile picture, gender
 * placeholder, birth date and postal code into the views. setUser stores the user, marks bit 0x1
 * and requests a rebind. executeBindings then reads the user once, derives the visibilities, the
 * placeholder drawable and the date text, and pushes them all to the views together. The context
 * variable is only stored and read back. Bits 0x8 to 0x400 record which branch of each conditional
 * was taken, and the birth-date bit decides whether the date is formatted at all.
 */
package com.garrovan.tfbasic.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.ui.view.BlockDescendantsLinearLayout;
import com.garrovan.tfbasic.utils.DateUtils;
import com.garrovan.tfbasic.utils.ImageBindingAdapter;

public class ActivityMyProfileBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings only needs the id table.
    sIncludes = null;
    // These three views are reached by id and receive no bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutBirthDate, 6);
    sViewsWithIds.put(R.id.layoutLocationCEP, 7);
    sViewsWithIds.put(R.id.actionSave, 8);
  }
  // views
  @NonNull
  public final TextView actionSave;
  @NonNull
  public final EditText birthDateEditText;
  @NonNull
  public final EditText cepEditText;
  @NonNull
  public final TextView email;
  @NonNull
  public final BlockDescendantsLinearLayout layoutBirthDate;
  @NonNull
  public final LinearLayout layoutLocationCEP;
  @NonNull
  public final ImageView profileImage;
  @NonNull
  public final ScrollView rootLayout;
  @NonNull
  public final TextView userName;
  // variables
  @Nullable
  private User mUser;
  @Nullable
  private Context mContext;
  /**
   * All bits are set, so hasPendingBindings is true until the first executeBindings clears the
   * word.
   */
  private long mDirtyFlags = -1L;

  public ActivityMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero local observers are reserved, so nothing is listened to and onFieldChange never has a
    // change to handle.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.actionSave = (TextView) bindings[8];
    this.birthDateEditText = (EditText) bindings[4];
    // Each view that receives a bound value has its mapping tag cleared once it is found.
    this.birthDateEditText.setTag(null);
    this.cepEditText = (EditText) bindings[5];
    this.cepEditText.setTag(null);
    this.email = (TextView) bindings[3];
    this.email.setTag(null);
    this.layoutBirthDate = (BlockDescendantsLinearLayout) bindings[6];
    this.layoutLocationCEP = (LinearLayout) bindings[7];
    this.profileImage = (ImageView) bindings[1];
    this.profileImage.setTag(null);
    this.rootLayout = (ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    this.userName = (TextView) bindings[2];
    this.userName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than 10 or 2 returns false and leaves both variables untouched.
    if (10 == variableId) {
      setUser((User) variable);
    }
    else if (2 == variableId) {
      setContext((Context) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setUser(@Nullable User user) {
    // The field is written before the flag is raised, and executeBindings reads mUser only after
    // taking the flags, so it sees this user.
    this.mUser = user;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on property id 10, the same id that setVariable accepts for the user.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Nullable
  public User getUser() {
    return mUser;
  }
  public void setContext(@Nullable Context context) {
    // The context is only stored; no dirty bit is set, so changing it alone never triggers a
    // rebind.
    this.mContext = context;
  }
  @Nullable
  public Context getContext() {
    return mContext;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every callback reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userLocationCEP = null;
    java.lang.String userBirthDateFormatted = null;
    int userGender = 0;
    boolean userFullNameIsEmpty = false;
    java.lang.String userProfilePicUrl = null;
    boolean userGenderBoy = false;
    java.lang.String userEmail = null;
    boolean userEmailIsEmpty = false;
    Drawable userGenderDrawable = null;
    java.lang.String userFullName = null;
    int userEmailIsEmptyViewVISIBLEViewGONE = 0;
    long userBirthDate = 0L;
    com.garrovan.tfbasic.data.model.User user = mUser;
    int userFullNameIsEmptyViewGONEViewVISIBLE = 0;
    boolean userBirthDateGreaterThanZero = false;
    java.lang.String userBirthDateText = null;

    // 0x5 combines the user bit and the invalidate-all bit, and either one triggers a full read of
    // the user.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null user every value keeps its default (null strings, gender 0, birth date
            // 0), so the name and email end up hidden and the date empty.
            if (user != null) {
                // read user.locationCEP
                userLocationCEP = user.getLocationCEP();
                // read user.profilePicUrl
                userProfilePicUrl = user.getProfilePicUrl();
                // read user.gender
                userGender = user.getGender();
                // read user.email
                userEmail = user.getEmail();
                // read user.fullName
                userFullName = user.getFullName();
                // read user.birthDate
                userBirthDate = user.getBirthDate();
            }


            // read user.gender == 1
            userGenderBoy = (userGender) == (1);
            // read TextUtils.isEmpty(user.email)
            userEmailIsEmpty = android.text.TextUtils.isEmpty(userEmail);
            // read TextUtils.isEmpty(user.getFullName())
            userFullNameIsEmpty = android.text.TextUtils.isEmpty(userFullName);
            // read user.birthDate > 0
            userBirthDateGreaterThanZero = (userBirthDate) > (0L);
        // Records which branch of the gender test was taken: 0x40 for gender 1, 0x20 for any other
        // value.
        if((dirtyFlags & 0x5L) != 0) {
            if(userGenderBoy) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // This branch bit matters later, because 0x100 gates the date formatting; a birthDate
            // of 0 or less sets 0x80 instead.
            if(userBirthDateGreaterThanZero) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read user.gender == 1 ? @drawable/user_male: @drawable/user_female
        userGenderDrawable = getDrawableFromResource(this.profileImage, userGenderBoy ? R.drawable.user_male : R.drawable.user_female);
        // Records the email branch: 0x8 when TextUtils finds it null or zero-length, 0x10
        // otherwise.
        if((dirtyFlags & 0x5L) != 0) {
            if(userEmailIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Records the full-name branch the same way: 0x200 when empty, 0x400 otherwise.
        if((dirtyFlags & 0x5L) != 0) {
            if(userFullNameIsEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // read !TextUtils.isEmpty(user.email) ? View.VISIBLE: View.GONE
        userEmailIsEmptyViewVISIBLEViewGONE = ((userEmailIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read TextUtils.isEmpty(user.getFullName()) ? View.GONE: View.VISIBLE
        userFullNameIsEmptyViewGONEViewVISIBLE = ((userFullNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Formatting runs only when bit 0x100 was set in this pass, meaning the user was read and has
    // a positive birth date; with birthDate 0 the formatter is never called.
    if ((dirtyFlags & 0x100L) != 0) {

            // read DateUtils.dateFormat(user.birthDate)
            userBirthDateFormatted = com.garrovan.tfbasic.utils.DateUtils.dateFormat(userBirthDate);
    }

    // Example: a birthDate of 0 gives null text, which empties the field; a positive value gives
    // the string formatted just above.
    if ((dirtyFlags & 0x5L) != 0) {

            // read user.birthDate > 0 ? DateUtils.dateFormat(user.birthDate): null
            userBirthDateText = userBirthDateGreaterThanZero ? (userBirthDateFormatted) : (null);
    }

    // All views update together, and only on a user change or a full refresh.
    if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.birthDateEditText, userBirthDateText);
                TextViewBindingAdapter.setText(this.cepEditText, userLocationCEP);
                TextViewBindingAdapter.setText(this.email, userEmail);
            // An empty or null email hides the view with GONE, so it takes no space in the layout.
            this.email.setVisibility(userEmailIsEmptyViewVISIBLEViewGONE);
            // Gender 1 selects the male drawable, and any other value, including the 0 left by a
            // null user, selects the female one; it becomes the background of the same view the
            // picture URL is then loaded into.
            ViewBindingAdapter.setBackground(this.profileImage, userGenderDrawable);
          com.garrovan.tfbasic.utils.ImageBindingAdapter.loadCircleImage(this.profileImage, userProfilePicUrl);
                TextViewBindingAdapter.setText(this.userName, userFullName);
            // The name's visibility follows the same rule as the email's: GONE when empty, VISIBLE
            // otherwise.
            this.userName.setVisibility(userFullNameIsEmptyViewGONEViewVISIBLE);
    }
  }
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyProfileBinding>inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent, so the root gets no layout params from a container
    // before bind checks its tag.
    return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_my_profile, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's marker is accepted; any other tag, or none, throws
    // before any slot is mapped.
    if (!"layout/activity_my_profile_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyProfileBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): user
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): TextUtils.isEmpty(user.email)
      flag 4 (0x10L): !TextUtils.isEmpty(user.email)
      flag 5 (0x20L): user.gender != 1
      flag 6 (0x40L): user.gender == 1
      flag 7 (0x80L): user.birthDate <= 0
      flag 8 (0x100L): user.birthDate > 0
      flag 9 (0x200L): TextUtils.isEmpty(user.getFullName())
      flag 10 (0x400L): !TextUtils.isEmpty(user.getFullName())
    flag mapping end*/
}
