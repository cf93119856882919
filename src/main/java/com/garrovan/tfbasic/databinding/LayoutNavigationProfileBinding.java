/*
 * Binds a User onto the navigation profile header: a profile image, a name label and a close
 * button. Setters store the variable, mark a dirty bit under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, derives the placeholder drawable, image
 * URL, name text and name visibility from the user, and writes them to the views. The static
 * inflate and bind helpers all end in the constructor, which maps the views and marks everything
 * dirty so the first pass fills every view.
 */
package com.garrovan.tfbasic.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.utils.ImageBindingAdapter;

public class LayoutNavigationProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array, so
     * actionClose lands at index 3 without any value being bound to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionClose, 3);
    }

    @NonNull
    public final ImageView actionClose;
    /**
     * Bit 2 means the user changed and bit 4 means a full invalidate; executeBindings touches the
     * views only when one of them (mask 6) is set.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private int mCurrentWeek;
    @Nullable
    private User mUser;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView userName;

    public LayoutNavigationProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root frame (0), profile image (1), name label (2) and close button
        // (3), matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionClose = (ImageView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags on the bound views drops the binding markers once they have been
        // mapped, so the views carry no leftover tag.
        this.mboundView0.setTag((Object) null);
        this.profileImage = (ImageView) bindings[1];
        this.profileImage.setTag((Object) null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag((Object) null);
        this.setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes every view even if no
        // user is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits, which is harmless because bit 4
            // already forces every view to update.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a generic variable id to the typed setter and returns false for ids this layout
     * doesn't declare, so callers can tell an unknown variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.setCurrentWeek((Integer) variable);
        } else if (10 == variableId) {
            this.setUser((User) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCurrentWeek(int CurrentWeek) {
        this.mCurrentWeek = CurrentWeek;
    }

    public int getCurrentWeek() {
        return this.mCurrentWeek;
    }

    /**
     * Only setUser marks a dirty bit and requests a rebind; passing null still triggers a pass,
     * which resets the views to their empty state.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return this.mUser;
    }

    /**
     * No bound value is an observable field, so there is no field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a setUser that runs during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String userProfilePicUrl = null;
        int userGender = 0;
        Drawable profileDrawable = null;
        String userFullName = null;
        User user = this.mUser;
        int nameVisibility = 0;
        // With a null user the locals keep their defaults, so the pass shows the female
        // placeholder, loads a null URL and hides the name.
        if ((6L & dirtyFlags) != 0L) {
            if (user != null) {
                userProfilePicUrl = user.getProfilePicUrl();
                userGender = user.getGender();
                userFullName = user.getFullName();
            }

            boolean isMale;
            // Only gender 1 selects the user_male drawable; any other value, including the default
            // 0 for a null user, selects user_female.
            if (userGender == 1) {
                isMale = true;
            } else {
                isMale = false;
            }

            boolean isFullNameEmpty = TextUtils.isEmpty(userFullName);
            if ((6L & dirtyFlags) != 0L) {
                if (isMale) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (isMale) {
                profileDrawable = getDrawableFromResource(this.profileImage, R.drawable.user_male);
            } else {
                profileDrawable = getDrawableFromResource(this.profileImage, R.drawable.user_female);
            }

            boolean hasFullName;
            if (!isFullNameEmpty) {
                hasFullName = true;
            } else {
                hasFullName = false;
            }

            if ((6L & dirtyFlags) != 0L) {
                if (hasFullName) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so an empty or null full name removes the
            // label from the layout instead of leaving a blank gap.
            if (hasFullName) {
                nameVisibility = 0;
            } else {
                nameVisibility = 8;
            }
        }

        // The background holds the gender placeholder, and the loader draws the picture URL over
        // it, so the placeholder stays visible when there is no URL.
        if ((6L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.profileImage, profileDrawable);
            ImageBindingAdapter.loadCircleImage(this.profileImage, userProfilePicUrl);
            TextViewBindingAdapter.setText(this.userName, userFullName);
            this.userName.setVisibility(nameVisibility);
        }

    }

    @NonNull
    public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout resource id so the data-binding library builds this class through the
        // tag check in bind.
        return (LayoutNavigationProfileBinding) DataBindingUtil.inflate(inflater, R.layout.layout_navigation_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_navigation_profile, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutNavigationProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which marks it as inflated from the bound layout;
        // any other view throws rather than being mapped with wrong casts.
        if (!"layout/layout_navigation_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutNavigationProfileBinding(bindingComponent, view);
        }
    }
}
