/*
 * Binds a card holding an editable text field, a hint row and drag, add, remove and info icons.
 * mapBindings finds ten views by id and stores them in slots 1 to 10 of an eleven-slot array, with
 * the root frame in slot 0. The private constructor casts slots 1 to 10 for the superclass, clears
 * the root tag and stores itself on the root. No includes or observed fields exist, so the three
 * lifecycle methods only set, read and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class SymptomEditorBinding extends DayInfoNoteBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.cardView, 1);
		viewIdMap.put(R.id.cardRootLayout, 2);
		viewIdMap.put(R.id.actionInfo, 3);
		viewIdMap.put(R.id.layoutHint, 4);
		viewIdMap.put(R.id.icon, 5);
		viewIdMap.put(R.id.layoutEditor, 6);
		viewIdMap.put(R.id.text, 7);
		viewIdMap.put(R.id.dragImageView, 8);
		viewIdMap.put(R.id.actionAdd, 9);
		viewIdMap.put(R.id.actionRemove, 10);
	}

	private final FrameLayout rootFrame;

	private long dirtyFlags = -1L;

	public SymptomEditorBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
				includedLayouts, viewIdMap));
	}

	private SymptomEditorBinding(DataBindingComponent bindingComponent, View root,
								 Object[] bindings) {
		// Argument order differs from slot order: slot 9 (actionAdd) goes first and slot 7 (text)
		// last as the EditText. Each cast must match the view type in the layout.
		super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[3],
				(ImageView) bindings[10], (LinearLayout) bindings[2], (CardView) bindings[1],
				(ImageView) bindings[8], (ImageView) bindings[5], (LinearLayout) bindings[6],
				(LinearLayout) bindings[4], (EditText) bindings[7]
		);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
