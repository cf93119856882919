/*
 * Wraps the single TextView of the pregnancy mother-info layout. The one-argument inflate supplies
 * DataBindingUtil's default component to the two-argument form. That form inflates
 * layout_pregnancy_cycle_view_mom_info with no parent, so the caller must attach the returned root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class PregnancyMomInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView infoText;

    protected PregnancyMomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
    }

    /**
     * Shortcut used when no custom binding component is needed.
     */
    public static PregnancyMomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @UiThread
    @Deprecated
    public static PregnancyMomInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // A null parent and false mean the layout root's own layout attributes have no parent to
        // produce LayoutParams; the container the caller adds it to decides the sizing.
        return inflateInternal(inflater, R.layout.layout_pregnancy_cycle_view_mom_info, null, false, bindingComponent);
    }
}
