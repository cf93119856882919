/*
 * Resolves layout resources to their generated binding classes for the data binding runtime.
 * getLayoutId turns a view tag string into a layout resource id. getDataBinder turns that id plus
 * a root view into the matching binding by calling the binding class's static bind.
 * convertBrIdToString turns a numeric bindable-property id back into its name through a fixed
 * table. Layout ids come from two R classes and bindings from two databinding packages, so one
 * switch covers the layouts of both. An unknown id, tag or property number gives null or 0 instead
 * of an exception.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }
    /**
     * Dispatches on layoutId and passes view and bindingComponent to the static bind of the
     * matching binding class, returning whatever that bind produces. The case labels must be
     * compile-time constants and must all differ, so two layouts sharing one id value would stop
     * this class from compiling. An id with no case leaves the switch and reaches the null return
     * below. A caller holding a tag should first convert it with getLayoutId and then call this
     * method with the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        switch(layoutId) {
                case com.tormezo.trocandofraldas.R.layout.activity_about_us:
                    return com.garrovan.tfbasic.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_app_my_profile:
                    return com.tormezo.trocandofraldas.databinding.ActivityAppMyProfileBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_article_detail:
                    return com.garrovan.tfbasic.databinding.ActivityArticleDetailBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_change_week:
                    return com.tormezo.trocandofraldas.databinding.ActivityChangeWeekBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_email_login:
                    return com.garrovan.tfbasic.databinding.ActivityEmailLoginBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_home:
                    return com.garrovan.tfbasic.databinding.ActivityHomeBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_login:
                    return com.garrovan.tfbasic.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_main:
                    return com.tormezo.trocandofraldas.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_my_profile:
                    return com.garrovan.tfbasic.databinding.ActivityMyProfileBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_notification_popup:
                    return com.garrovan.tfbasic.databinding.ActivityNotificationPopupBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_register_user:
                    return com.garrovan.tfbasic.databinding.ActivityRegisterUserBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_save_birth_date:
                    return com.tormezo.trocandofraldas.databinding.ActivitySaveBirthDateBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_search:
                    return com.garrovan.tfbasic.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.activity_web_url_view:
                    return com.garrovan.tfbasic.databinding.ActivityWebUrlViewBinding.bind(view, bindingComponent);
                // Layout labels name either of the two R classes, so adding a layout means using
                // the R class in which that layout's id is declared; the binding class to return
                // is chosen per case, independently of the label's R class.
                case com.tormezo.trocandofraldas.R.layout.fragment_tools:
                    return com.tormezo.trocandofraldas.databinding.FragmentToolsBinding.bind(view, bindingComponent);
                case com.garrovan.tfbasic.R.layout.fragment_web_view:
                    return com.garrovan.tfbasic.databinding.FragmentWebViewBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.fragment_week_page:
                    return com.tormezo.trocandofraldas.databinding.FragmentWeekPageBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.layout_app_navigation_profile:
                    return com.tormezo.trocandofraldas.databinding.LayoutAppNavigationProfileBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.layout_article_media:
                    return com.garrovan.tfbasic.databinding.LayoutArticleMediaBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.layout_ask_email_dialog:
                    return com.garrovan.tfbasic.databinding.LayoutAskEmailDialogBinding.bind(view, bindingComponent);
                case com.garrovan.tfbasic.R.layout.layout_drawer_items:
                    return com.garrovan.tfbasic.databinding.LayoutDrawerItemsBinding.bind(view, bindingComponent);
                case com.garrovan.tfbasic.R.layout.layout_internet_error:
                    return com.garrovan.tfbasic.databinding.LayoutInternetErrorBinding.bind(view, bindingComponent);
                case com.garrovan.tfbasic.R.layout.layout_navigation_profile:
                    return com.garrovan.tfbasic.databinding.LayoutNavigationProfileBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.layout_product_of_week:
                    return com.tormezo.trocandofraldas.databinding.LayoutProductOfWeekBinding.bind(view, bindingComponent);
                case com.tormezo.trocandofraldas.R.layout.layout_week_page_card:
                    return com.tormezo.trocandofraldas.databinding.LayoutWeekPageCardBinding.bind(view, bindingComponent);
        }
        // Reached for every id without a case above. Returning null instead of throwing lets the
        // caller test whether a layout has a binding in this mapper.
        return null;
    }
    /**
     * Overload for a binding built from several root views. It returns null for every layoutId, so
     * none of the layouts listed above is bound through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
        return null;
    }
    /**
     * Maps a view tag of the form "layout/<layout name>_0" to that layout's resource id. It
     * returns 0 for a null tag and for any tag not listed below, so callers must treat 0 as "no
     * match".
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash first narrows the tag to at most one candidate case with a cheap
        // int comparison. The equals check inside each case is still needed because different
        // strings can share a hash. A tag that matches a case's hash but not its text breaks out
        // of the switch to the final return of 0. For example, "layout/activity_main_0" lands in
        // the case whose constant is its hashCode, passes equals and yields the activity_main id.
        // A new tag needs a case keyed by its own hashCode, or it can never be found.
        final int code = tag.hashCode();
        switch(code) {
            case 2107265: {
                if(tag.equals("layout/fragment_week_page_0")) {
                    return com.tormezo.trocandofraldas.R.layout.fragment_week_page;
                }
                break;
            }
            case -2064270517: {
                if(tag.equals("layout/fragment_web_view_0")) {
                    return com.garrovan.tfbasic.R.layout.fragment_web_view;
                }
                break;
            }
            case 740768575: {
                if(tag.equals("layout/layout_navigation_profile_0")) {
                    return com.garrovan.tfbasic.R.layout.layout_navigation_profile;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_search;
                }
                break;
            }
            case -1347914926: {
                if(tag.equals("layout/layout_ask_email_dialog_0")) {
                    return com.tormezo.trocandofraldas.R.layout.layout_ask_email_dialog;
                }
                break;
            }
            case -203964749: {
                if(tag.equals("layout/layout_drawer_items_0")) {
                    return com.garrovan.tfbasic.R.layout.layout_drawer_items;
                }
                break;
            }
            case -1439348755: {
                if(tag.equals("layout/activity_register_user_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_register_user;
                }
                break;
            }
            case -370017710: {
                if(tag.equals("layout/activity_my_profile_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_my_profile;
                }
                break;
            }
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_home;
                }
                break;
            }
            case -203784147: {
                if(tag.equals("layout/layout_product_of_week_0")) {
                    return com.tormezo.trocandofraldas.R.layout.layout_product_of_week;
                }
                break;
            }
            case 129225035: {
                if(tag.equals("layout/layout_internet_error_0")) {
                    return com.garrovan.tfbasic.R.layout.layout_internet_error;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_login;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_main;
                }
                break;
            }
            case -429926602: {
                if(tag.equals("layout/layout_week_page_card_0")) {
                    return com.tormezo.trocandofraldas.R.layout.layout_week_page_card;
                }
                break;
            }
            case 1580813238: {
                if(tag.equals("layout/activity_save_birth_date_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_save_birth_date;
                }
                break;
            }
            case 1331253900: {
                if(tag.equals("layout/activity_email_login_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_email_login;
                }
                break;
            }
            case -703715908: {
                if(tag.equals("layout/layout_article_media_0")) {
                    return com.tormezo.trocandofraldas.R.layout.layout_article_media;
                }
                break;
            }
            case -247323372: {
                if(tag.equals("layout/activity_notification_popup_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_notification_popup;
                }
                break;
            }
            case 1095907702: {
                if(tag.equals("layout/activity_article_detail_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_article_detail;
                }
                break;
            }
            case -116205207: {
                if(tag.equals("layout/activity_change_week_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_change_week;
                }
                break;
            }
            case 1826112546: {
                if(tag.equals("layout/fragment_tools_0")) {
                    return com.tormezo.trocandofraldas.R.layout.fragment_tools;
                }
                break;
            }
            case 1480796720: {
                if(tag.equals("layout/activity_app_my_profile_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_app_my_profile;
                }
                break;
            }
            case -1561452804: {
                if(tag.equals("layout/activity_web_url_view_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_web_url_view;
                }
                break;
            }
            case 1915445917: {
                if(tag.equals("layout/layout_app_navigation_profile_0")) {
                    return com.tormezo.trocandofraldas.R.layout.layout_app_navigation_profile;
                }
                break;
            }
            case 1018757388: {
                if(tag.equals("layout/activity_about_us_0")) {
                    return com.tormezo.trocandofraldas.R.layout.activity_about_us;
                }
                break;
            }
        }
        return 0;
    }
    /**
     * Converts a bindable-property id into its name by indexing the sKeys table. Ids below 0 or at
     * or past the table length return null instead of throwing. For example, 0 gives "_all", 10
     * gives "user", and 14 gives null because the table holds 14 names at indices 0 to 13.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Keeps the name table in a nested holder class, so the array is built only when
     * convertBrIdToString first reads it, under the JVM's class-initialization rules.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position in this array is its property id, so the entries must stay in id
         * order. Inserting, removing or reordering a name would make every later id resolve to the
         * wrong name.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"babyInfo"
            ,"context"
            ,"currentDay"
            ,"currentWeek"
            ,"day"
            ,"loginButtonEnabled"
            ,"remainingDays"
            ,"totalDaysLeft"
            ,"url"
            ,"user"
            ,"week"
            ,"weekDay"
            ,"weekPage"};
    }
}
