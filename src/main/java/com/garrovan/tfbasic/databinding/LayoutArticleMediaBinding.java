/*
 * Shows an article's media from a single url variable. The root is hidden when the url is empty,
 * the inner ImageView gets an image, and the youtubeVideo frame is visible only for YouTube links.
 * setUrl, or setVariable with id 9, stores the url, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings recomputes everything when either bit is set.
 * It uses the video thumbnail as the image for YouTube urls and the url itself otherwise, and
 * passes that to ImageBindingAdapter.loadCornerImage.
 */
package com.garrovan.tfbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrovan.tfbasic.utils.ImageBindingAdapter;
import app.util.AppUtils;
import com.tormezo.trocandofraldas.R;

public class LayoutArticleMediaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views are reached through binding tags rather than ids, so no id table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final FrameLayout youtubeVideo;
    // variables
    @Nullable
    private String mUrl;
    /**
     * Bit 0x1 marks a url change and 0x2 a full invalidation; executeBindings masks with 0x3, so
     * either one triggers a full recompute. Bits 0x4 to 0x80 are only set on executeBindings'
     * local copy to record which way each condition went.
     */
    private long mDirtyFlags = -1L;

    public LayoutArticleMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.youtubeVideo = (FrameLayout) bindings[2];
        this.youtubeVideo.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated binding id of the "url" variable
        if (9 == variableId) {
            setUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the url, sets bit 0x1 under the lock, notifies observers of property 9 and schedules
     * a rebind. A null url is allowed: TextUtils.isEmpty treats it as empty, so the next pass
     * hides the root.
     */
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String youTubeThumbnail = null;
        String imageUrl = null;
        int youtubeVideoVisibility = 0;
        boolean isYouTubeUrl = false;
        String url = mUrl;
        int rootVisibility = 0;

        // The url is read once into a local and both conditions are evaluated from it. For
        // example, with a null url isUrlEmpty is true, so rootVisibility becomes GONE whatever
        // isYoutubeUrl returns.
        if ((dirtyFlags & 0x3L) != 0) {
            // read AppUtils.isYoutubeUrl(url)
            isYouTubeUrl = AppUtils.isYoutubeUrl(url);
            // read TextUtils.isEmpty(url)
            boolean isUrlEmpty = TextUtils.isEmpty(url);
            // Bit 0x8 records the YouTube branch and gates the thumbnail lookup below; 0x4 records
            // the other branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(isYouTubeUrl) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isUrlEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            youtubeVideoVisibility = isYouTubeUrl ? View.VISIBLE : View.GONE;
            rootVisibility = isUrlEmpty ? View.GONE : View.VISIBLE;
        }

        // The thumbnail is built only on the YouTube branch, so extractYoutubeId is not called for
        // other urls and youTubeThumbnail stays null for them.
        if((dirtyFlags & 0x8L) != 0) {
                // read AppUtils.youtubeThumbnailUrl(AppUtils.extractYoutubeId(url))
                youTubeThumbnail = AppUtils.youtubeThumbnailUrl(AppUtils.extractYoutubeId(url));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // YouTube links show the video thumbnail, other links are loaded directly
                imageUrl = isYouTubeUrl ? youTubeThumbnail : url;
        }
        // All three updates share one mask, so each pass resets both visibilities and reloads the
        // image, even when invalidateAll runs with an unchanged url.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            ImageBindingAdapter.loadCornerImage(this.mboundView1, imageUrl);
            this.youtubeVideo.setVisibility(youtubeVideoVisibility);
        }
    }
    @NonNull
    public static LayoutArticleMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutArticleMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutArticleMediaBinding>inflate(inflater, R.layout.layout_article_media, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutArticleMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutArticleMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_article_media, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutArticleMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutArticleMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the layout_article_media root tag raises a RuntimeException.
        if (!"layout/layout_article_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutArticleMediaBinding(bindingComponent, view);
    }
}
