/*
 * Drives a sync dialog from two variables. stepCount selects the step: 0 fetching, 2 finished, 3
 * failed, and any other value falls back to the syncing texts. showProgress picks the logout or
 * plain wording. Each setter stores its value, marks a dirty bit and schedules a rebind.
 * executeBindings then takes a snapshot of the bits and derives the title, status text and colour,
 * message, button text, progress drawable, and the visibility of about ten views. It writes only
 * the views whose input bits changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SyncDataDialogBinding extends LottieButtonBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel and retry views are found by id. Slots 1 to 10 are views set from
        // expressions, and slot 0 is the root.
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionCancel, 11);
        sViewsWithIds.put(com.tormezo.trocandofraldas.R.id.actionRetry, 12);
    }
    /**
     * Bit 0x1 means stepCount changed, 0x2 means showProgress changed, and 0x4 means a full
     * rebind. Higher bits are only ever set on the local copy inside executeBindings, to record
     * which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView messageText;
    private final android.widget.TextView statusText;
    private final android.widget.LinearLayout retryLayout;

    public SyncDataDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SyncDataDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the lookup tags on every view that expressions write to, including the root and
        // the five views kept only in this class.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[6];
        this.messageText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.retryLayout = (android.widget.LinearLayout) bindings[9];
        this.retryLayout.setTag(null);
        this.progressBar.setTag(null);
        this.animation.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x4 is enough for a full rebind, because the masks 0x5, 0x6 and 0x7
                // tested later all include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStepCount(int StepCount) {
        this.stepCount = StepCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter that runs during the pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses one consistent pair of values.
        int stepCount = this.stepCount;
        boolean showProgress = this.showProgress;
        // Starts invisible and becomes visible only when the step is finished or failed.
        int iconFirstVisibility = View.INVISIBLE;
        boolean stepFinishedStepCount;
        java.lang.String titleTextTitleSyncDataFinishedTitleTextTitleSyncData;
        int actionButtonVisibility;
        int progressBarVisibility;
        boolean stepBeginStepCount;
        boolean stepFailedStepCount;
        int iconSecondVisibility;
        Drawable progressBarAndroidProgressDrawable;
        int statusTextColorErrorStatusTextColor;

        // step 0: fetching, 2: finished, 3: failed
        if ((dirtyFlags & 0x7L) != 0) {
            // Only the value 2 counts as finished. With 1, for instance, the title stays on the
            // sync string, the progress bar stays visible and the status shows the syncing string.
            stepFinishedStepCount = stepCount == 2;
            if ((dirtyFlags & 0x5L) != 0) {
                if(stepFinishedStepCount) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            // 0x8000000 records a step that is not finished. The message text depends on
            // showProgress only in that case.
            if ((dirtyFlags & 0x7L) != 0) {
                if(stepFinishedStepCount) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Worked example with stepCount 2: the finished title is shown, the action button
                // becomes visible and the progress bar becomes invisible.
                titleTextTitleSyncDataFinishedTitleTextTitleSyncData = ((stepFinishedStepCount) ? (titleText.getResources().getString(com.tormezo.trocandofraldas.R.string.title_sync_data_finished)) : (titleText.getResources().getString(com.tormezo.trocandofraldas.R.string.title_sync_data)));
                actionButtonVisibility = (stepFinishedStepCount) ? (View.VISIBLE) : (View.INVISIBLE);
                progressBarVisibility = (stepFinishedStepCount) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            else {
                titleTextTitleSyncDataFinishedTitleTextTitleSyncData = null;
                actionButtonVisibility = 0;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Both checks are redone here because the start and failed steps each change
                // different views than the finished step.
                stepBeginStepCount = stepCount == 0;
                stepFailedStepCount = stepCount == 3;
                if(stepBeginStepCount) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        // 0x20 marks a step other than 0. The status text is then chosen between
                        // the failed and syncing strings further down.
                        dirtyFlags |= 0x20L;
                }
                if(stepFailedStepCount) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if(stepFailedStepCount) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // With stepCount 3, the retry layout and second icon become visible, the progress
                // bar switches to the failed drawable and the status colour becomes the error
                // colour.
                iconSecondVisibility = (stepFailedStepCount) ? (View.VISIBLE) : (View.INVISIBLE);
                progressBarAndroidProgressDrawable = AppCompatResources.getDrawable(progressBar.getContext(),
                    (stepFailedStepCount) ? com.tormezo.trocandofraldas.R.drawable.progress_sync_data_failed : com.tormezo.trocandofraldas.R.drawable.progress_sync_data);
                statusTextColorErrorStatusTextColor = ((stepFailedStepCount) ?
                    ViewDataBinding.getColorFromResource(statusText, com.tormezo.trocandofraldas.R.color.error) :
                    ViewDataBinding.getColorFromResource(statusText, com.tormezo.trocandofraldas.R.color.text_black_light6));
            }
            else {
                progressBarAndroidProgressDrawable = null;
                stepFailedStepCount = false;
                iconSecondVisibility = 0;
                statusTextColorErrorStatusTextColor = 0;
                stepBeginStepCount = false;
            }
        }
        else {
            titleTextTitleSyncDataFinishedTitleTextTitleSyncData = null;
            progressBarAndroidProgressDrawable = null;
            stepFailedStepCount = false;
            actionButtonVisibility = 0;
            stepFinishedStepCount = false;
            iconSecondVisibility = 0;
            statusTextColorErrorStatusTextColor = 0;
            progressBarVisibility = 0;
            stepBeginStepCount = false;
        }
        java.lang.String actionButtonText;
        // The button text depends only on showProgress. With true it reads the continue-logout
        // string, otherwise the continue string.
        if ((dirtyFlags & 0x6L) != 0) {
            if(showProgress) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            actionButtonText = actionButton.getResources().getString((showProgress) ? com.tormezo.trocandofraldas.R.string.action_continue_logout : com.tormezo.trocandofraldas.R.string.action_continue);
        }
        else {
            actionButtonText = null;
        }
        int animationVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // The animation is replaced by the first icon once the step is finished or failed. For
            // example, stepCount 3 hides the animation and shows the icon.
            boolean stepFinishedOrFailed = stepFinishedStepCount || stepFailedStepCount;
            if(stepFinishedOrFailed) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
            }
            animationVisibility = (stepFinishedOrFailed) ? (View.INVISIBLE) : (View.VISIBLE);
            if(stepFinishedOrFailed) {
                iconFirstVisibility = View.VISIBLE;
            }
        }
        else {
            animationVisibility = 0;
            iconFirstVisibility = 0;
        }
        java.lang.String stepMessageTextMsgSyncDataLogoutMessageTextMsgSyncData;
        // The message is chosen only when the step is not finished. showProgress true picks the
        // logout wording and false the plain one.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if(showProgress) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            stepMessageTextMsgSyncDataLogoutMessageTextMsgSyncData = ((showProgress) ? (messageText.getResources().getString(com.tormezo.trocandofraldas.R.string.msg_sync_data_logout)) : (messageText.getResources().getString(com.tormezo.trocandofraldas.R.string.msg_sync_data)));
        }
        else {
            stepMessageTextMsgSyncDataLogoutMessageTextMsgSyncData = null;
        }
        java.lang.String statusTextText;
        if ((dirtyFlags & 0x20L) != 0) {
            // A step that is not 0 shows the failed string for step 3 and the syncing string
            // otherwise.
            statusTextText = statusText.getResources().getString((stepFailedStepCount) ? com.tormezo.trocandofraldas.R.string.failed : com.tormezo.trocandofraldas.R.string.syncing_data);
        }
        else {
            statusTextText = null;
        }
        // Step 0 replaces the status with the fetching string, so the start step never shows the
        // syncing text.
        if ((dirtyFlags & 0x5L) != 0) {
            if(stepBeginStepCount) {
                statusTextText = statusText.getResources().getString(com.tormezo.trocandofraldas.R.string.fetching_data);
            }
        }
        else {
            statusTextText = null;
        }
        // The finished step always shows the finished message. Other steps use the message chosen
        // above, which is null if 0x8000000 was not recorded.
        java.lang.String messageTextText = ((dirtyFlags & 0x7L) != 0)
            ? ((stepFinishedStepCount) ? (messageText.getResources().getString(com.tormezo.trocandofraldas.R.string.msg_sync_data_finished)) : (stepMessageTextMsgSyncDataLogoutMessageTextMsgSyncData))
            : null;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        // The status line shares the progress bar's visibility, so it hides on the finished step.
        // The third icon follows the action button, and the retry layout follows the second icon.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextTitleSyncDataFinishedTitleTextTitleSyncData);
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
            this.statusText.setTextColor(statusTextColorErrorStatusTextColor);
            this.statusText.setVisibility(progressBarVisibility);
            this.retryLayout.setVisibility(iconSecondVisibility);
            this.progressBar.setProgressDrawable(progressBarAndroidProgressDrawable);
            this.progressBar.setVisibility(progressBarVisibility);
            this.animation.setVisibility(animationVisibility);
            this.iconFirst.setVisibility(iconFirstVisibility);
            this.iconSecond.setVisibility(iconSecondVisibility);
            this.iconThird.setVisibility(actionButtonVisibility);
        }
        // Runs on any change, because the message depends on both stepCount and showProgress.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextText);
        }
    }
}
