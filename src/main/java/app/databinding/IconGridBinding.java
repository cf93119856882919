/*
 * Holds an ImageView, a LinearLayout and five more ImageViews of an icon layout as final fields.
 * No inflate method is declared, so instances come only from a subclass that maps the views and
 * passes them by position to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;

    /**
     * The base constructor records the root view and binding component first; the fields are then
     * filled from the matching parameters, which are ordered by position, not by type.
     */
    protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView iconImage, TextView textOne,
                                         LinearLayout contentLayout, ImageView iconTwo,
                              ImageView iconThree, ImageView iconFour,
                              ImageView iconFive, ImageView iconSix,
                              TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
    }
}
