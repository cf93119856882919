/*
 * Binds a card whose inner container holds nine copies of the same symptom item layout, each with
 * its own child binding. The static tables tell mapBindings where every view and include lands in
 * a 25-slot array. The private constructor hands those slots to the superclass and registers the
 * nine children. invalidateAll, hasPendingBindings and executeBindings then fan out from this
 * binding's own dirty flag to each child, so one rebind refreshes all nine items; no expressions
 * of its own are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public class DayInfoBinding2 extends DayInfoBbtBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// The 25 matches the array size given to mapBindings: slot 0 is the root frame, 1 the
		// container, 2 to 10 the includes, 11 to 24 the id-mapped views.
		includedLayouts = new ViewDataBinding.IncludedLayouts(25);
		// Includes sit inside slot 1, and the three arrays run in parallel, so each entry pairs
		// slot 2 through 10 with the item_day_info_symptom layout.
		includedLayouts.setIncludes(1,
				new String[]{"item_day_info_symptom", "item_day_info_symptom",
						"item_day_info_symptom", "item_day_info_symptom",
						"item_day_info_symptom", "item_day_info_symptom",
						"item_day_info_symptom", "item_day_info_symptom",
						"item_day_info_symptom"},
				new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
				new int[]{R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom,
						R.layout.item_day_info_symptom});
		viewIdMap = new SparseIntArray();
		// Maps view ids to slots; for example the view with id temperature goes to slot 14 and is
		// later cast to EditText.
		viewIdMap.put(R.id.cardView, 11);
		viewIdMap.put(R.id.cardRootLayout, 12);
		viewIdMap.put(R.id.actionInfo, 13);
		viewIdMap.put(R.id.temperature, 14);
		viewIdMap.put(R.id.time, 15);
		viewIdMap.put(R.id.ignoreBBTSwitch, 16);
		viewIdMap.put(R.id.layoutLocation, 17);
		viewIdMap.put(R.id.actionLocationOral, 18);
		viewIdMap.put(R.id.actionLocationVaginal, 19);
		viewIdMap.put(R.id.actionLocationRectal, 20);
		viewIdMap.put(R.id.layoutLifestyle, 21);
		viewIdMap.put(R.id.dragImageView, 22);
		viewIdMap.put(R.id.actionAdd, 23);
		viewIdMap.put(R.id.actionRemove, 24);
	}

	private final FrameLayout rootFrame;

	private final LinearLayout containerLayout;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces it; any non-zero
	 * value means a pass is pending.
	 */
	private long dirtyFlags = -1L;

	public DayInfoBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25,
				includedLayouts, viewIdMap));
	}

	private DayInfoBinding2(DataBindingComponent bindingComponent, View root,
							Object[] bindings) {
		// A layout change that alters a view's type makes the matching cast fail here with
		// ClassCastException.
		super(bindingComponent, root, 9, (ImageView) bindings[23], (ImageView) bindings[13],
				(TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[19],
				(ImageView) bindings[24], (DayInfoItemBinding) bindings[2],
				(LinearLayout) bindings[12], (CardView) bindings[11],
				(ImageView) bindings[22], (DayInfoItemBinding) bindings[3],
				(DayInfoItemBinding) bindings[8], (Switch) bindings[16],
				(DayInfoItemBinding) bindings[10], (DayInfoItemBinding) bindings[9],
				(LinearLayout) bindings[21], (LinearLayout) bindings[17],
				(DayInfoItemBinding) bindings[5], (DayInfoItemBinding) bindings[4],
				(DayInfoItemBinding) bindings[7], (EditText) bindings[14],
				(TextView) bindings[15], (DayInfoItemBinding) bindings[6]
		);
		// Links each item binding to this one as its container; the methods below then reach all
		// nine in turn.
		this.setContainedBinding(this.temperatureInput);
		this.setContainedBinding(this.cervixInput);
		this.setContainedBinding(this.mucusInput);
		this.setContainedBinding(this.bleedingInput);
		this.setContainedBinding(this.pillInput);
		this.rootFrame = (FrameLayout) bindings[0];
		// Clears the tags mapBindings read on the root and container.
		this.rootFrame.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.setContainedBinding(this.sleepInput);
		this.setContainedBinding(this.moodInput);
		this.setContainedBinding(this.painInput);
		this.setContainedBinding(this.activityInput);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Written under the lock, like the reads and clears below, so threads see one
			// consistent flag.
			dirtyFlags = 512;
		}
		temperatureInput.invalidateAll();
		cervixInput.invalidateAll();
		moodInput.invalidateAll();
		sleepInput.invalidateAll();
		activityInput.invalidateAll();
		painInput.invalidateAll();
		mucusInput.invalidateAll();
		pillInput.invalidateAll();
		bleedingInput.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns at the first source of pending work, this flag then each child in order;
			// false only when all ten are clean.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (temperatureInput.hasPendingBindings()) {
			return true;
		}
		if (cervixInput.hasPendingBindings()) {
			return true;
		}
		if (moodInput.hasPendingBindings()) {
			return true;
		}
		if (sleepInput.hasPendingBindings()) {
			return true;
		}
		if (activityInput.hasPendingBindings()) {
			return true;
		}
		if (painInput.hasPendingBindings()) {
			return true;
		}
		if (mucusInput.hasPendingBindings()) {
			return true;
		}
		if (pillInput.hasPendingBindings()) {
			return true;
		}
		if (bleedingInput.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Cleared before the children run, so an invalidateAll arriving mid-pass leaves it
			// non-zero and another pass follows.
			dirtyFlags = 0;
		}
		// Runs each child's pending bindings now, one after another.
		ViewDataBinding.executeBindingsOn(temperatureInput);
		ViewDataBinding.executeBindingsOn(cervixInput);
		ViewDataBinding.executeBindingsOn(moodInput);
		ViewDataBinding.executeBindingsOn(sleepInput);
		ViewDataBinding.executeBindingsOn(activityInput);
		ViewDataBinding.executeBindingsOn(painInput);
		ViewDataBinding.executeBindingsOn(mucusInput);
		ViewDataBinding.executeBindingsOn(pillInput);
		ViewDataBinding.executeBindingsOn(bleedingInput);
	}
}
