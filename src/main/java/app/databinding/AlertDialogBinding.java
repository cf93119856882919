/*
 * Gives typed access to the views of the alert dialog layout: an icon, a title and a message, a
 * spacer, two button rows and four text labels. A caller gets an instance through inflate and may
 * supply a parent and an attach flag. The three-argument form fills in DataBindingUtil's default
 * component and forwards to the four-argument form, which performs the inflation. Every field is
 * final and assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.Space spacer;

    @NonNull
    public final android.widget.LinearLayout firstButtonLayout;

    @NonNull
    public final android.widget.LinearLayout secondButtonLayout;

    @NonNull
    public final android.widget.TextView positiveText;

    @NonNull
    public final android.widget.TextView negativeText;

    @NonNull
    public final android.widget.TextView neutralText;

    @NonNull
    public final android.widget.TextView extraText;

    /**
     * Ten views arrive by position. Six TextViews and two LinearLayouts share their types, so a
     * misordered argument compiles but quietly puts, for example, the negative label in
     * positiveText.
     */
    protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView icon, android.widget.TextView titleText,
            android.widget.TextView messageText, android.widget.Space spacer,
            android.widget.LinearLayout firstButtonLayout,
            android.widget.LinearLayout secondButtonLayout, android.widget.TextView positiveText,
            android.widget.TextView negativeText, android.widget.TextView neutralText,
            android.widget.TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.spacer = spacer;
        this.firstButtonLayout = firstButtonLayout;
        this.secondButtonLayout = secondButtonLayout;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.extraText = extraText;
    }

    /**
     * A non-null root with attachToRoot false still lets the layout root's attributes become
     * LayoutParams for that parent, while leaving attachment to the caller.
     */
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates dialog_alert through data binding and returns it as this
        // binding type, so all callers end up at this single inflation point.
        return inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, bindingComponent);
    }
}
