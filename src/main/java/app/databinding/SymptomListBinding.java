/*
 * Binds a card with a title, a symptom list container and drag, add, remove and info icons. Eight
 * id-mapped views fill slots 1 to 8 of a nine-slot array, and the root FrameLayout takes slot 0.
 * The constructor passes slots 1 to 8 to the superclass, clears the root tag and stores itself on
 * the root. With no includes or observed fields, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class SymptomListBinding extends DayInfoSymptomBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.cardView, 1);
		viewIdMap.put(R.id.cardRootLayout, 2);
		viewIdMap.put(R.id.title, 3);
		viewIdMap.put(R.id.actionInfo, 4);
		viewIdMap.put(R.id.symptomList, 5);
		viewIdMap.put(R.id.dragImageView, 6);
		viewIdMap.put(R.id.actionAdd, 7);
		viewIdMap.put(R.id.actionRemove, 8);
	}

	private final FrameLayout rootFrame;

	private long dirtyFlags = -1L;

	public SymptomListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
				includedLayouts, viewIdMap));
	}

	private SymptomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are cast in the superclass's argument order, not slot order: slot 5 (symptomList)
		// arrives as a LinearLayout and slot 3 (title) as a TextView.
		super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[4],
				(ImageView) bindings[8], (LinearLayout) bindings[2], (CardView) bindings[1],
				(ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[3]
		);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
