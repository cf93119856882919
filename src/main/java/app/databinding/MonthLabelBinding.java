/*
 * Binds a small layout made of a root LinearLayout and one month TextView: mapBindings fills a
 * two-slot array, slot 1 goes to the superclass and slot 0 is kept as the container. With no
 * includes and no observed fields, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class MonthLabelBinding extends PregnancyMomInfoBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.month, 1);
	}

	private final LinearLayout containerLayout;

	private long dirtyFlags = -1L;

	public MonthLabelBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
				includedLayouts, viewIdMap));
	}

	private MonthLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1]
		);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any non-zero value marks a pass pending; executeBindings resets it to zero, with no
			// views to update.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
