/*
 * Binds a profile screen's views to three variables, a BabyInfo, a User and a Context, and pushes
 * their values into text fields, visibility flags and the profile image. Each setter stores its
 * value, sets one bit in mDirtyFlags (0x1 baby info, 0x2 user, 0x4 context) and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and refreshes only the views that
 * depend on a changed variable. Views are looked up once in the constructor from the slot array
 * that mapBindings returns. Every static inflate and bind path ends in the constructor after the
 * root view's tag is checked.
 */
package com.tormezo.trocandofraldas.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.garrovan.tfbasic.data.model.User;
import com.garrovan.tfbasic.ui.view.BlockDescendantsLinearLayout;
import com.tormezo.trocandofraldas.R;
import com.tormezo.trocandofraldas.data.model.BabyInfo;

public class ActivityAppMyProfileBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutBirthDate, 9);
        sViewsWithIds.put(R.id.layoutLocationCEP, 10);
        sViewsWithIds.put(R.id.layoutBabyBirthDate, 11);
        sViewsWithIds.put(R.id.layoutBabyGender, 12);
        sViewsWithIds.put(R.id.layoutBabyName, 13);
        sViewsWithIds.put(R.id.actionSave, 14);
        sViewsWithIds.put(R.id.actionClearPregnancyData, 15);
        sViewsWithIds.put(R.id.actionChangeWeek, 16);
    }
    // views
    @NonNull
    public final android.widget.TextView actionChangeWeek;
    @NonNull
    public final android.widget.TextView actionClearPregnancyData;
    @NonNull
    public final android.widget.TextView actionSave;
    @NonNull
    public final android.widget.EditText babyGenderEditText;
    @NonNull
    public final android.widget.EditText babyNameEditText;
    @NonNull
    public final android.widget.EditText birthDateEditText;
    @NonNull
    public final android.widget.EditText cepEditText;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final BlockDescendantsLinearLayout layoutBabyBirthDate;
    @NonNull
    public final BlockDescendantsLinearLayout layoutBabyGender;
    @NonNull
    public final android.widget.LinearLayout layoutBabyName;
    @NonNull
    public final BlockDescendantsLinearLayout layoutBirthDate;
    @NonNull
    public final android.widget.LinearLayout layoutLocationCEP;
    // variables
    @Nullable
    private BabyInfo mBabyInfo;
    @Nullable
    private User mUser;
    @Nullable
    private android.content.Context mContext;

    @NonNull
    private final android.widget.EditText babyBirthDateEditText;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.ScrollView rootLayout;
    @NonNull
    public final android.widget.TextView userName;
    /**
     * Starts with every bit set, so anything checked before the constructor's invalidateAll sees
     * all views as dirty. Bits 0x1, 0x2 and 0x4 track the three variables and 0x8 forces a full
     * refresh; higher bits are only set on a local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityAppMyProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count and must exceed the highest index used below, which is 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionChangeWeek = (android.widget.TextView) bindings[16];
        this.actionClearPregnancyData = (android.widget.TextView) bindings[15];
        this.actionSave = (android.widget.TextView) bindings[14];
        this.babyGenderEditText = (android.widget.EditText) bindings[7];
        // Once the view has been mapped, the tag that located it is cleared.
        this.babyGenderEditText.setTag(null);
        this.babyNameEditText = (android.widget.EditText) bindings[8];
        this.babyNameEditText.setTag(null);
        this.birthDateEditText = (android.widget.EditText) bindings[4];
        this.birthDateEditText.setTag(null);
        this.cepEditText = (android.widget.EditText) bindings[5];
        this.cepEditText.setTag(null);
        this.email = (android.widget.TextView) bindings[3];
        this.email.setTag(null);
        this.layoutBabyBirthDate = (BlockDescendantsLinearLayout) bindings[11];
        this.layoutBabyGender = (BlockDescendantsLinearLayout) bindings[12];
        this.layoutBabyName = (android.widget.LinearLayout) bindings[13];
        this.layoutBirthDate = (BlockDescendantsLinearLayout) bindings[9];
        this.layoutLocationCEP = (android.widget.LinearLayout) bindings[10];
        this.babyBirthDateEditText = (android.widget.EditText) bindings[6];
        this.babyBirthDateEditText.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[1];
        this.profileImage.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.userName = (android.widget.TextView) bindings[2];
        this.userName.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first bind fills every view even when no variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x8, and every mask in executeBindings (0xd, 0x9, 0xa) includes
                // it, so this makes every view refresh on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a setter or from invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 1 for BabyInfo, 10 for User and 2 for Context. Any other id
     * returns false and stores nothing. A value of the wrong type for a known id fails its cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBabyInfo((BabyInfo) variable);
        }
        else if (10 == variableId) {
            setUser((User) variable);
        }
        else if (2 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; this only marks bit 0x1 and schedules executeBindings.
     * Setting the same object again still marks it dirty.
     */
    public void setBabyInfo(@Nullable BabyInfo BabyInfo) {
        this.mBabyInfo = BabyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BabyInfo getBabyInfo() {
        return mBabyInfo;
    }
    /**
     * Marks bit 0x2, which refreshes every user-driven view on the next bind.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }
    /**
     * Marks bit 0x4. The context is only read for the baby gender text, so only that field depends
     * on it.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a setter that
        // runs during this pass leaves its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLocationCEP = null;
        java.lang.String babyBirthDateText = null;
        BabyInfo babyInfo = mBabyInfo;
        java.lang.String formattedBabyBirthDate = null;
        java.lang.String formattedUserBirthDate = null;
        String userProfilePicUrl = null;
        int emailVisibility = 0;
        int userGender = 0;
        boolean hasUserBirthDate = false;
        java.lang.String userEmail = null;
        java.lang.String userFullName = null;
        String babyInfoBabyName = null;
        java.lang.String babyGenderString = null;
        User user = mUser;
        java.lang.String userBirthDateText = null;
        android.graphics.drawable.Drawable profileImageDrawable = null;
        int userNameVisibility = 0;
        long babyInfoBabyBirthDate = 0;
        boolean hasBabyBirthDate = false;
        android.content.Context context = mContext;
        long userBirthDate = 0;

        // Mask 0xd covers baby info, context and full refresh, because the gender text needs both
        // babyInfo and context. Mask 0x9 below leaves out context, because name and birth date do
        // not use it.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (babyInfo != null) {
                    // read babyInfo.getBabyName()
                    babyInfoBabyName = babyInfo.getBabyName();
                    // read babyInfo.getBabyBirthDate()
                    babyInfoBabyBirthDate = babyInfo.getBabyBirthDate();
                }

                // read (babyInfo.getBabyBirthDate()) > (0)
                hasBabyBirthDate = (babyInfoBabyBirthDate) > (0);
                // A birth date of 0 or less counts as unset. Bit 0x20 marks that it will be
                // formatted and 0x10 that it will not. For example, a date of 0 sets 0x10 and the
                // field is later cleared.
                if((dirtyFlags & 0x9L) != 0) {
                    if(hasBabyBirthDate) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // With a null babyInfo, babyGenderString stays null and the gender field is cleared.
            if (babyInfo != null) {
                // read babyInfo.getBabyGenderString(context)
                babyGenderString = babyInfo.getBabyGenderString(context);
            }
        }
        // Mask 0xa covers a user change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null user every read keeps its default: null strings, gender 0 and birth date
            // 0. The trace then gives the female placeholder drawable, a hidden email and name,
            // and cleared CEP and birth-date fields.
            if (user != null) {
                // read user.getLocationCEP()
                userLocationCEP = user.getLocationCEP();
                // read user.getProfilePicUrl()
                userProfilePicUrl = user.getProfilePicUrl();
                // read user.getGender()
                userGender = user.getGender();
                // read user.getEmail()
                userEmail = user.getEmail();
                // read user.getFullName()
                userFullName = user.getFullName();
                // read user.getBirthDate()
                userBirthDate = user.getBirthDate();
            }

            // read user.getGender() == 1
            boolean isBoy = userGender == 1;
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the matching
            // view below.
            boolean emailEmpty = android.text.TextUtils.isEmpty(userEmail);
            boolean fullNameEmpty = android.text.TextUtils.isEmpty(userFullName);
            // As with the baby's date, only a positive timestamp is formatted.
            hasUserBirthDate = (userBirthDate) > (0);

            if ((dirtyFlags & 0xaL) != 0) {
                // Only gender 1 picks the male drawable; 0, 2 or any other value gives the female
                // one. Bits 0x800 and 0x400 record which branch was taken.
                if (isBoy) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasUserBirthDate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read user.getGender() == 1 ? R.drawable.user_male : R.drawable.user_female
            profileImageDrawable = isBoy ? getDrawableFromResource(profileImage, R.drawable.user_male) : getDrawableFromResource(profileImage, R.drawable.user_female);

            // Bits 0x80/0x40 and 0x2000/0x1000 below record the email and name branches in the
            // same way as the gender and date bits.
            boolean hasEmail = !emailEmpty;
            boolean hasFullName = !fullNameEmpty;
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasEmail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasFullName) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read !TextUtils.isEmpty(user.getEmail()) ? View.VISIBLE : View.GONE
            emailVisibility = ((hasEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !TextUtils.isEmpty(user.getFullName()) ? View.VISIBLE : View.GONE
            userNameVisibility = ((hasFullName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // DateUtils.dateFormat is called only when bit 0x20 was set above, so an unset baby date
        // never reaches the formatter.
        if ((dirtyFlags & 0x20L) != 0) {

            // read DateUtils.dateFormat(babyInfo.getBabyBirthDate())
            formattedBabyBirthDate = com.garrovan.tfbasic.utils.DateUtils.dateFormat(babyInfoBabyBirthDate);
        }
        // Bit 0x200 was set only when user.getBirthDate() is positive.
        if ((dirtyFlags & 0x200L) != 0) {

            // read DateUtils.dateFormat(user.getBirthDate())
            formattedUserBirthDate = com.garrovan.tfbasic.utils.DateUtils.dateFormat(userBirthDate);
        }
        // A null result clears the baby birth-date field instead of leaving old text in it.
        if ((dirtyFlags & 0x9L) != 0) {

            // read babyInfo.getBabyBirthDate() > 0 ? DateUtils.dateFormat(babyInfo.getBabyBirthDate()) : null
            babyBirthDateText = ((hasBabyBirthDate) ? (formattedBabyBirthDate) : (null));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // read user.getBirthDate() > 0 ? DateUtils.dateFormat(user.getBirthDate()) : null
            userBirthDateText = ((hasUserBirthDate) ? (formattedUserBirthDate) : (null));
        }

        // The gender text is written whenever baby info, context or a full refresh is dirty.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.babyGenderEditText, babyGenderString);
        }
        // Name and birth date do not depend on context, so a context-only change skips them.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.babyNameEditText, babyInfoBabyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.babyBirthDateEditText, babyBirthDateText);
        }
        // All user-driven views are written together, so one user change refreshes all seven of
        // them.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateEditText, userBirthDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cepEditText, userLocationCEP);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            this.email.setVisibility(emailVisibility);
            // The gender placeholder is set as the background on every user bind, before the
            // picture URL is handed to loadCircleImage.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.profileImage, profileImageDrawable);
            com.garrovan.tfbasic.utils.ImageBindingAdapter.loadCircleImage(this.profileImage, userProfilePicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userFullName);
            this.userName.setVisibility(userNameVisibility);
        }
    }

    /**
     * Inflates the binding, attaching the view to root if attachToRoot is set.
     */
    @NonNull
    public static ActivityAppMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding, attaching the view to root if attachToRoot is set.
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityAppMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class for it.
        return (ActivityAppMyProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, com.tormezo.trocandofraldas.R.layout.activity_app_my_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the binding without a parent.
     */
    @NonNull
    public static ActivityAppMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the binding without a parent.
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityAppMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(com.tormezo.trocandofraldas.R.layout.activity_app_my_profile, null, false), bindingComponent);
    }
    /**
     * This view should be use as the root view of the generated Binding class.
     * @param view View which has tag pattern as "layout/Xxx_yyy"
     */
    @NonNull
    public static ActivityAppMyProfileBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This view should be use as the root view of the generated Binding class.
     * @param view View which has tag pattern as "layout/Xxx_yyy"
     * @param bindingComponent DataBindingComponent to be used to create bindings
     */
    @NonNull
    public static ActivityAppMyProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view that carries this layout's tag is accepted. Any other tag, including
        // null, throws a RuntimeException before any view lookup happens.
        if (!"layout/activity_app_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppMyProfileBinding(bindingComponent, view);
    }
}
