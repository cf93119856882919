/*
 * Turns one int variant into the look of a sync-status panel. setVariantId stores the value, sets
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, then, when either bit is set, works out the status text, text colour,
 * visibilities and progress drawable, and applies them all at once. Variant 0 shows the updating
 * text with the animation visible; variant 2 shows the failed text in the error colour with the
 * progress layout, bar drawable and end images shown instead; any other value shows the syncing
 * text with the updating look.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.trocandofraldas.R;

public class SyncStatusBinding extends LottieProgressBinding {
  /**
   * No included layouts; slots 0 to 6 are bound views and slots 7 and 8 come from the id table.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The two action views are found by id and only handed to the parent, since no expression
    // touches them.
    sViewsWithIds.put(R.id.actionCancel, 7);
    sViewsWithIds.put(R.id.actionRetry, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView statusText;

  @NonNull
  private final LinearLayout progressLayout;

  /**
   * All bits start set, but the constructor's invalidateAll replaces this with 0x2.
   */
  private long dirtyFlags = -1L;

  public SyncStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the highest one, 8, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SyncStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because the variant is a plain int with no observable to watch;
    // the parent stores cancel 7, retry 8, progress bar 4, animation 1, start image 2 and end
    // image 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ProgressBar) bindings[4]
        , (LottieAnimationView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    this.progressLayout = (LinearLayout) bindings[6];
    this.progressLayout.setTag(null);
    // These four views are fields stored by the parent, and their tags are cleared here just like
    // the ones kept locally.
    this.progressBar.setTag(null);
    this.animationView.setTag(null);
    this.imageStart.setTag(null);
    this.imageEnd.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass computes the panel for the variant's starting value.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setVariantId(int variantId) {
    // The value is stored before the flag is set, so a pass triggered by this change reads the new
    // variant.
    this.mVariantId = variantId;
    synchronized (this) {
      // Bit 0x1 is ORed in, keeping any pending 0x2 so both causes are served by one pass.
      dirtyFlags |= 0x1L;
    }
    // Observers of this property are told before the rebind is scheduled.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and zeroed together under the lock; a setVariantId after this point
      // sets a fresh bit and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int variantId = this.mVariantId;
    // variant 0 shows the updating state, variant 2 the failed state
    boolean updating;
    boolean failed = false;
    int statusTextColor;
    int animationVisibility;
    int progressVisibility;
    Drawable progressDrawable;

    // Either cause, a new variant (0x1) or a full invalidation (0x2), leads to a full recompute,
    // since every output depends only on the variant.
    if ((dirtyFlags & 0x3L) != 0) {
      updating = variantId == 0;
      failed = variantId == 2;
      if (updating) {
        // These higher bits exist only on the local copy and only choose which title branch runs
        // below; they never reach the field.
        dirtyFlags |= 0x2000L;
      } else {
        dirtyFlags |= 0x1000L;
      }
      // For variant 1, updating is false, so 0x1000 is set and the sync title is the
      // syncing-updated string rather than the failed one.
      if ((dirtyFlags & 0x1000L) != 0) {
        dirtyFlags |= failed ? 0x8L : 0x4L;
      }
      if (failed) {
        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
      } else {
        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
      }
      // The colour is resolved through the status text view's resources, so it follows that view's
      // theme.
      statusTextColor = ViewDataBinding.getColorFromResource(statusText,
          failed ? R.color.error : R.color.text_black_light6);
      // Animation and progress visibilities are always opposite: failed shows the progress layout,
      // bar and images; all other variants show only the animation.
      animationVisibility = failed ? View.INVISIBLE : View.VISIBLE;
      progressVisibility = failed ? View.VISIBLE : View.INVISIBLE;
      progressDrawable = failed
          ? AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.progress_sync_data_failed)
          : AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.progress_sync_data);
    } else {
      // Placeholder values for when neither bit is set; they are never applied, because the same
      // check guards the view updates below.
      updating = false;
      statusTextColor = 0;
      animationVisibility = 0;
      progressVisibility = 0;
      progressDrawable = null;
    }

    // 0x1000 is set only when the variant is not 0, so for variant 0 this stays null and the
    // updating string is used instead.
    String syncTitle = (dirtyFlags & 0x1000L) != 0
        ? statusText.getResources().getString(failed ? R.string.failed : R.string.syncing_updated_data)
        : null;
    // Worked example: variant 2 gives failed true and updating false, so the title is the failed
    // string; variant 0 gives the updating-data string.
    String statusTitle = (dirtyFlags & 0x3L) != 0
        ? (updating ? statusText.getResources().getString(R.string.updating_data) : syncTitle)
        : null;

    // Views are written only when something changed, and all seven are written together so the
    // panel never mixes states.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, statusTitle);
      this.statusText.setTextColor(statusTextColor);
      this.progressLayout.setVisibility(progressVisibility);
      this.progressBar.setProgressDrawable(progressDrawable);
      this.animationView.setVisibility(animationVisibility);
      // Both images share the progress layout's visibility, so they appear only in the failed
      // state.
      this.imageStart.setVisibility(progressVisibility);
      this.imageEnd.setVisibility(progressVisibility);
    }
  }
}
