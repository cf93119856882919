/*
 * Holds every view of the my-account screen as a public final field and inflates that layout. A
 * caller gets an instance through inflate, which hands the layout id to the data binding library.
 * The library builds the concrete subclass, which passes each mapped view to the protected
 * constructor. After that the fields never change, so screens can attach listeners to the rows and
 * change their images directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the fragment_my_account layout.
 */
public abstract class MyAccountFragmentBinding extends ViewDataBinding {
  /**
   * Rows are the LinearLayout fields named ...Item, and most have a matching arrow and icon
   * ImageView. The sets differ, though: there is arrowSendLog without iconSendLog, iconSecure
   * without a secureItem, and accessCodeItem with neither an arrow nor an icon.
   */
  @NonNull
  public final android.widget.LinearLayout aboutItem;

  @NonNull
  public final android.widget.LinearLayout accessCodeItem;

  @NonNull
  public final android.widget.ImageView arrowAbout;

  @NonNull
  public final android.widget.ImageView arrowCourses;

  @NonNull
  public final android.widget.ImageView arrowGraphs;

  @NonNull
  public final android.widget.ImageView arrowNoop;

  @NonNull
  public final android.widget.ImageView arrowPregnancy;

  @NonNull
  public final android.widget.ImageView arrowProfile;

  @NonNull
  public final android.widget.ImageView arrowRate;

  @NonNull
  public final android.widget.ImageView arrowReminders;

  @NonNull
  public final android.widget.ImageView arrowSecure;

  @NonNull
  public final android.widget.ImageView arrowSendLog;

  @NonNull
  public final android.widget.ImageView arrowSupport;

  @NonNull
  public final android.widget.ImageView arrowTellFriends;

  @NonNull
  public final android.widget.ImageView arrowThermometer;

  /**
   * coursesDivider, registerBanner and topBanner are declared as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final android.view.View coursesDivider;

  @NonNull
  public final android.widget.LinearLayout coursesItem;

  @NonNull
  public final android.widget.LinearLayout graphsItem;

  @NonNull
  public final android.widget.ImageView iconAbout;

  @NonNull
  public final android.widget.ImageView iconCourses;

  @NonNull
  public final android.widget.ImageView iconGraphs;

  @NonNull
  public final android.widget.ImageView iconPregnancy;

  @NonNull
  public final android.widget.ImageView iconProfile;

  @NonNull
  public final android.widget.ImageView iconRate;

  @NonNull
  public final android.widget.ImageView iconReminders;

  @NonNull
  public final android.widget.ImageView iconSecure;

  @NonNull
  public final android.widget.ImageView iconSupport;

  @NonNull
  public final android.widget.ImageView iconTellFriends;

  @NonNull
  public final android.widget.LinearLayout noopItem;

  @NonNull
  public final android.widget.LinearLayout pregnancyItem;

  @NonNull
  public final android.widget.LinearLayout profileItem;

  @NonNull
  public final android.widget.LinearLayout rateItem;

  @NonNull
  public final android.view.View registerBanner;

  @NonNull
  public final android.widget.LinearLayout remindersItem;

  @NonNull
  public final android.widget.LinearLayout sendLogItem;

  @NonNull
  public final android.widget.LinearLayout supportItem;

  @NonNull
  public final android.widget.LinearLayout tellFriendsItem;

  @NonNull
  public final android.widget.LinearLayout thermometerItem;

  @NonNull
  public final android.view.View topBanner;

  @NonNull
  public final android.widget.ImageView topBarImage;

  protected MyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout aboutItem,
      android.widget.LinearLayout accessCodeItem,
      android.widget.ImageView arrowAbout,
      android.widget.ImageView arrowCourses,
      android.widget.ImageView arrowGraphs,
      android.widget.ImageView arrowNoop,
      android.widget.ImageView arrowPregnancy,
      android.widget.ImageView arrowProfile,
      android.widget.ImageView arrowRate,
      android.widget.ImageView arrowReminders,
      android.widget.ImageView arrowSecure,
      android.widget.ImageView arrowSendLog,
      android.widget.ImageView arrowSupport,
      android.widget.ImageView arrowTellFriends,
      android.widget.ImageView arrowThermometer,
      android.view.View coursesDivider,
      android.widget.LinearLayout coursesItem,
      android.widget.LinearLayout graphsItem,
      android.widget.ImageView iconAbout,
      android.widget.ImageView iconCourses,
      android.widget.ImageView iconGraphs,
      android.widget.ImageView iconPregnancy,
      android.widget.ImageView iconProfile,
      android.widget.ImageView iconRate,
      android.widget.ImageView iconReminders,
      android.widget.ImageView iconSecure,
      android.widget.ImageView iconSupport,
      android.widget.ImageView iconTellFriends,
      android.widget.LinearLayout noopItem,
      android.widget.LinearLayout pregnancyItem,
      android.widget.LinearLayout profileItem,
      android.widget.LinearLayout rateItem,
      android.view.View registerBanner,
      android.widget.LinearLayout remindersItem,
      android.widget.LinearLayout sendLogItem,
      android.widget.LinearLayout supportItem,
      android.widget.LinearLayout tellFriendsItem,
      android.widget.LinearLayout thermometerItem,
      android.view.View topBanner,
      android.widget.ImageView topBarImage) {
    // The base constructor runs first, and then each argument is stored in the field of the same
    // name. Many parameters share a type, so two swapped arguments would still compile but would
    // wire the wrong rows, icons or arrows.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutItem = aboutItem;
    this.accessCodeItem = accessCodeItem;
    this.arrowAbout = arrowAbout;
    this.arrowCourses = arrowCourses;
    this.arrowGraphs = arrowGraphs;
    this.arrowNoop = arrowNoop;
    this.arrowPregnancy = arrowPregnancy;
    this.arrowProfile = arrowProfile;
    this.arrowRate = arrowRate;
    this.arrowReminders = arrowReminders;
    this.arrowSecure = arrowSecure;
    this.arrowSendLog = arrowSendLog;
    this.arrowSupport = arrowSupport;
    this.arrowTellFriends = arrowTellFriends;
    this.arrowThermometer = arrowThermometer;
    this.coursesDivider = coursesDivider;
    this.coursesItem = coursesItem;
    this.graphsItem = graphsItem;
    this.iconAbout = iconAbout;
    this.iconCourses = iconCourses;
    this.iconGraphs = iconGraphs;
    this.iconPregnancy = iconPregnancy;
    this.iconProfile = iconProfile;
    this.iconRate = iconRate;
    this.iconReminders = iconReminders;
    this.iconSecure = iconSecure;
    this.iconSupport = iconSupport;
    this.iconTellFriends = iconTellFriends;
    this.noopItem = noopItem;
    this.pregnancyItem = pregnancyItem;
    this.profileItem = profileItem;
    this.rateItem = rateItem;
    this.registerBanner = registerBanner;
    this.remindersItem = remindersItem;
    this.sendLogItem = sendLogItem;
    this.supportItem = supportItem;
    this.tellFriendsItem = tellFriendsItem;
    this.thermometerItem = thermometerItem;
    this.topBanner = topBanner;
    this.topBarImage = topBarImage;
  }

  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    // root supplies layout parameters, and with attachToRoot true the new view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the caller's component to inflateInternal, which inflates the
    // layout and returns the binding as this type. Both public inflate paths end here.
    return ViewDataBinding.<MyAccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
  }
}
