/*
 * Binds a WeekPage.WeekDay plus day index, day count, weeks left, trimester and highlight state
 * onto a row of views. Each setter stores its value, sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the lock, and recomputes only
 * the expressions whose input bits are set. While it evaluates a condition, it adds extra bits for
 * the branch taken, so dependent values such as the title, button and image spacer are worked out
 * only when needed. Views are finally updated in groups keyed by the same masks.
 */
package app.databinding.week;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.AppUtils;
import app.util.ImageLoadUtils;
import com.tormezo.pregnancytracker.ColorIds;
import com.tormezo.pregnancytracker.DataBindingIds;
import com.tormezo.pregnancytracker.DrawableResourceIds;
import com.tormezo.pregnancytracker.StringIds;
import com.tormezo.pregnancytracker.ViewIds;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;
import com.tormezo.menstrualcycletfapp.ui.view.ShadowView;

public class WeekDayBindingImpl extends WeekDayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views at indexes 16 to 18 have IDs but no expressions, so mapBindings finds them by ID
     * instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageHolder, 16);
        sViewsWithIds.put(ViewIds.contentHolder, 17);
        sViewsWithIds.put(ViewIds.dividerView, 18);
    }
    // views
    @NonNull
    private final Space spaceTop;
    @NonNull
    private final Space spaceBottom;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView weekLabel;
    @NonNull
    private final ShadowView shadowView;

    /**
     * Bits: 0x1 highlighted, 0x2 trimester, 0x4 weekDay, 0x8 dayIndex, 0x10 dayCount, 0x20
     * weeksLeft, 0x40 full invalidation. Higher bits are set inside executeBindings for derived
     * branches. Every view-update mask includes 0x40, so invalidateAll rebinds every view.
     */
    private long mDirtyFlags = -1L;

    public WeekDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots: indexes 0 to 15 are views tagged for expressions, and 16 to 18
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WeekDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[16]
            , (View) bindings[18]
            , (TextView) bindings[13]
            , (RoundRectCornerImageView) bindings[9]
            , (RoundRectCornerImageView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[0]
            , (Space) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[10]
            );
        // mapBindings used each view's tag to place it in the array; clearing the tags leaves them
        // free once the views are mapped.
        this.labelText.setTag(null);
        this.descriptionView.setTag(null);
        this.thumbnailView.setTag(null);
        this.photoView.setTag(null);
        this.imageFrame.setTag(null);
        // Views that are used only inside executeBindings are kept in private fields of this
        // class.
        this.spaceTop = (Space) bindings[1];
        this.spaceTop.setTag(null);
        this.spaceBottom = (Space) bindings[14];
        this.spaceBottom.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.weekLabel = (TextView) bindings[4];
        this.weekLabel.setTag(null);
        this.shadowView = (ShadowView) bindings[6];
        this.shadowView.setTag(null);
        this.buttonView.setTag(null);
        this.container.setTag(null);
        this.imageSpacer.setTag(null);
        this.subtitleView.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until that pass runs, mDirtyFlags stays non-zero, so
        // hasPendingBindings reports true.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full rebind, because every mask tested in executeBindings
            // contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setDayIndex(int DayIndex) {
        // Each setter stores its value before marking the bit, so the pass that requestRebind
        // schedules reads the new value; notifyPropertyChanged then informs observers of this
        // binding.
        this.dayIndex = DayIndex;
        synchronized(this) {
            // dayIndex feeds the current-day test, which drives the icon, title color, labelText,
            // spaceTop and the weeks-left label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(DataBindingIds.dayIndex);
        super.requestRebind();
    }

    @Override
    public void setDayCount(int DayCount) {
        this.dayCount = DayCount;
        synchronized(this) {
            // dayCount appears in almost every mask: it feeds the title, the single- and
            // multiple-day tests, the current-day test and the image choices.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.dayCount);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            // highlighted takes part only in mask 0x53, so it changes nothing but the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.highlighted);
        super.requestRebind();
    }

    @Override
    public void setWeeksLeft(int WeeksLeft) {
        this.weeksLeft = WeeksLeft;
        synchronized(this) {
            // weeksLeft drives the weeks-left label text (0x60) and its visibility (0x78).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(DataBindingIds.weeksLeft);
        super.requestRebind();
    }

    @Override
    public void setTrimester(int Trimester) {
        this.trimester = Trimester;
        synchronized(this) {
            // trimester drives the title, the choice between photo and thumbnail, and whether
            // images show.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.trimester);
        super.requestRebind();
    }

    @Override
    public void setWeekDay(@Nullable WeekPage.WeekDay WeekDay) {
        this.weekDay = WeekDay;
        synchronized(this) {
            // weekDay drives all day-content views (0x44) and the image spacer (0x56).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.weekDay);
        super.requestRebind();
    }

    // Each bit of the dirty flags marks a changed variable or a derived expression that has to be rebound.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets its bit again, so that change waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Highlight is turned into 1 or 0 because it is later subtracted from the trimester to
        // build the title.
        int isHighlighted = highlighted ? 1 : 0;
        int trimesterValue = trimester;
        WeekPage.WeekDay day = weekDay;
        int dayIndexValue = dayIndex;
        int dayCountValue = dayCount;
        int weeksLeftValue = weeksLeft;
        int visibleValue = 0;
        // Mask 0x53 gates the title. A trimester of 4 or more counts as late: trimester 4 sets bit
        // 0x100 and trimester 2 sets 0x80, and these bits pick the late or early title format
        // below.
        long titleFlags = dirtyFlags & 0x53L;
        int lateTrimester;
        if (titleFlags != 0L) {
            if (trimesterValue >= 4) {
                lateTrimester = 1;
            } else {
                lateTrimester = 0;
            }
            if (titleFlags != 0L) {
                if (lateTrimester != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            lateTrimester = 0;
        }
        Spanned subtitleText = null;
        // Day content depends only on weekDay or a full rebind. A null day gives null strings and
        // no video, and hides the whole container (8 is View.GONE, 0 is View.VISIBLE).
        long dayFlags = dirtyFlags & 0x44L;
        String subtitle;
        boolean subtitleEmpty;
        boolean imageLinkEmpty;
        boolean buttonTextEmpty;
        String buttonText;
        int videoVisibility;
        String description;
        int descriptionVisibility;
        int subtitleVisibility;
        int imageVisibility;
        int containerVisibility;
        String imageLink;
        if (dayFlags != 0L) {
            boolean video;
            if (day != null) {
                subtitle = day.getSubtitle();
                imageLink = day.getImageLink();
                buttonText = day.getButtonText();
                video = day.isVideo();
                description = day.getDescription();
            } else {
                subtitle = null;
                imageLink = null;
                buttonText = null;
                description = null;
                video = false;
            }
            if (dayFlags != 0L) {
                dirtyFlags |= video ? 1099511627776L : 549755813888L;
            }
            int dayMissing;
            if (day == null) {
                dayMissing = 1;
            } else {
                dayMissing = 0;
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= dayMissing != 0 ? 268435456L : 134217728L;
            }
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            imageLinkEmpty = TextUtils.isEmpty(imageLink);
            buttonTextEmpty = TextUtils.isEmpty(buttonText);
            videoVisibility = video ? 0 : 8;
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            containerVisibility = dayMissing != 0 ? 8 : 0;
            if ((dirtyFlags & 0x44L) != 0L) {
                if (subtitleEmpty) {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x40000000000000L;
                } else {
                    // A non-empty subtitle sets bit 0x20000000000000, which asks for HTML parsing
                    // of the subtitle further down.
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= imageLinkEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                if (buttonTextEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    // Non-empty button text sets bit 0x200000000, which makes the pass check the
                    // article id; that check can still hide the button.
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= descriptionEmpty ? 16777216L : 8388608L;
            }
            // Each text block is GONE when its string is null or empty, since TextUtils.isEmpty
            // treats both alike; the play button shows only for video days.
            descriptionVisibility = descriptionEmpty ? 8 : 0;
            subtitleVisibility = subtitleEmpty ? 8 : 0;
            imageVisibility = imageLinkEmpty ? 8 : 0;
        } else {
            subtitle = null;
            imageLink = null;
            buttonText = null;
            description = null;
            containerVisibility = 0;
            subtitleEmpty = false;
            imageLinkEmpty = false;
            buttonTextEmpty = false;
            videoVisibility = 0;
            descriptionVisibility = 0;
            subtitleVisibility = 0;
            imageVisibility = 0;
        }
        int multipleDays;
        int isCurrentDay;
        int labelVisibility;
        int singleDay;
        Drawable dayIcon;
        int titleColor;
        // Mask 0x7e covers every input except highlighted; inside it, each derived value is
        // computed under its own narrower mask.
        if ((dirtyFlags & 0x7eL) != 0L) {
            // multipleDays means dayCount is above 1. When it is false, bit 0x2000000 lets the
            // trimester-based image check below run.
            long countFlags = dirtyFlags & 0x56L;
            if (countFlags != 0L) {
                if (dayCountValue > 1) {
                    multipleDays = 1;
                } else {
                    multipleDays = 0;
                }
                if (countFlags != 0L) {
                    if (multipleDays != 0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                multipleDays = 0;
            }
            // isCurrentDay holds when dayIndex equals dayCount, e.g. index 7 of count 7. It picks
            // the icon and title color, and makes labelText and spaceTop visible only on that day.
            if ((dirtyFlags & 0x78L) != 0L) {
                if (dayIndexValue == dayCountValue) {
                    isCurrentDay = 1;
                } else {
                    isCurrentDay = 0;
                }
                if ((dirtyFlags & 0x58L) != 0L) {
                    long updatedFlags;
                    long extraFlags;
                    if (isCurrentDay != 0) {
                        updatedFlags = dirtyFlags | 0x10000L | 0x40000L;
                        extraFlags = 68719476736L;
                    } else {
                        updatedFlags = dirtyFlags | 0x8000L | 0x20000L;
                        extraFlags = 34359738368L;
                    }
                    dirtyFlags = updatedFlags | extraFlags;
                }
                if ((dirtyFlags & 0x78L) != 0L) {
                    // Bit 0x40000000000, set for the current day, is required before the
                    // weeks-left label can show.
                    dirtyFlags |= isCurrentDay != 0 ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x58L) != 0L) {
                    dayIcon = AppCompatResources.getDrawable(this.imageView.getContext(),
                            isCurrentDay != 0 ? DrawableResourceIds.firstResourceId : DrawableResourceIds.secondResourceId);
                    if (isCurrentDay != 0) {
                        titleColor = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.currentDayText);
                    } else {
                        titleColor = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.otherDayText);
                    }
                    if (isCurrentDay != 0) {
                        labelVisibility = 0;
                    } else {
                        labelVisibility = 8;
                    }
                } else {
                    dayIcon = null;
                    titleColor = 0;
                    labelVisibility = 0;
                }
            } else {
                dayIcon = null;
                isCurrentDay = 0;
                titleColor = 0;
                labelVisibility = 0;
            }
            // singleDay means dayCount is exactly 1; it is combined with the late trimester below
            // to choose the photo over the thumbnail.
            long singleDayFlags = dirtyFlags & 0x52L;
            if (singleDayFlags != 0L) {
                if (dayCountValue == 1) {
                    singleDay = 1;
                } else {
                    singleDay = 0;
                }
                if (singleDayFlags != 0L) {
                    dirtyFlags |= singleDay != 0 ? 4503599627370496L : 2251799813685248L;
                }
            } else {
                singleDay = 0;
            }
        } else {
            dayIcon = null;
            singleDay = 0;
            isCurrentDay = 0;
            titleColor = 0;
            labelVisibility = 0;
            multipleDays = 0;
        }
        String weeksLeftText;
        if ((dirtyFlags & 0x60L) != 0L) {
            // The weeks-left count is passed as the format argument of the label string.
            weeksLeftText = this.weekLabel.getResources().getString(StringIds.weeksLeftLabel, Integer.valueOf(weeksLeftValue));
        } else {
            weeksLeftText = null;
        }
        int notHighlighted;
        int dayVariant;
        // Bits 0x180 are set only when the title mask was dirty. notHighlighted and dayVariant are
        // needed only by the early format; when neither bit is set, isHighlighted is zeroed
        // because nothing below reads it.
        if ((dirtyFlags & 0x180L) != 0L) {
            if ((dirtyFlags & 0x80L) != 0L) {
                long updatedFlags;
                long extraFlags;
                if (isHighlighted != 0) {
                    updatedFlags = dirtyFlags | 0x100000000L;
                    extraFlags = 1125899906842624L;
                } else {
                    updatedFlags = dirtyFlags | 0x80000000L;
                    extraFlags = 562949953421312L;
                }
                dirtyFlags = updatedFlags | extraFlags;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= isHighlighted != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                // With highlight on, notHighlighted is 0 and dayVariant is 2; with it off, they
                // are 1 and 3.
                notHighlighted = isHighlighted ^ 1;
                dayVariant = isHighlighted != 0 ? 2 : 3;
            } else {
                notHighlighted = 0;
                dayVariant = 0;
            }
        } else {
            isHighlighted = 0;
            notHighlighted = 0;
            dayVariant = 0;
        }
        String earlyTitle;
        String title;
        int showImages;
        // Early title arguments: dayCount, notHighlighted, dayVariant, trimester minus highlight;
        // e.g. trimester 2, highlighted, dayCount 3 gives (3, 0, 2, 1). Late title arguments:
        // dayCount, trimester minus highlight, trimester minus 1, dayCount; e.g. trimester 5, not
        // highlighted gives (dayCount, 5, 4, dayCount).
        if ((dirtyFlags & 0x2000180L) != 0L) {
            long lateFlags = dirtyFlags & 0x100L;
            int previousTrimester = lateFlags != 0L ? trimesterValue - 1 : 0;
            if ((0x180L & dirtyFlags) != 0L) {
                int trimesterOffset = trimesterValue - isHighlighted;
                if ((dirtyFlags & 0x80L) != 0L) {
                    earlyTitle = this.titleView.getResources()
                            .getString(StringIds.dayTitle, Integer.valueOf(dayCountValue), Integer.valueOf(notHighlighted),
                            Integer.valueOf(dayVariant), Integer.valueOf(trimesterOffset));
                } else {
                    earlyTitle = null;
                }
                title = lateFlags != 0L
                        ? this.titleView.getResources()
                        .getString(StringIds.dayTitleLate, Integer.valueOf(dayCountValue), Integer.valueOf(trimesterOffset),
                        Integer.valueOf(previousTrimester), Integer.valueOf(dayCountValue)) : null;
            } else {
                title = null;
                earlyTitle = null;
            }
            // For a day that is not one of several, images show only before trimester 4; below, a
            // dayCount above 1 turns them on whatever the trimester.
            if ((dirtyFlags & 0x2000000L) != 0L && trimesterValue < 4) {
                showImages = 1;
            } else {
                showImages = 0;
            }
        } else {
            title = null;
            earlyTitle = null;
            showImages = 0;
        }
        boolean hideButton;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // Even with button text present, the button is hidden when the day has no article id,
            // or when there is no day.
            hideButton = TextUtils.isEmpty(day != null ? day.getArticleId() : null);
        } else {
            hideButton = false;
        }
        // HTML is parsed only for a non-empty subtitle; an empty subtitle leaves subtitleText
        // null.
        Spanned subtitleHtml = (dirtyFlags & 0x20000000000000L) != 0L ? AppUtils.fromHtmlCompat(subtitle) : null;
        long singleDayImageFlags = dirtyFlags & 0x52L;
        int thumbnailVisibility;
        int photoVisibility;
        // Mask 0x52 lies inside 0x53, so lateTrimester is freshly computed whenever this runs.
        // Only a single day in a late trimester swaps in the photo: dayCount 1 with trimester 4
        // hides the thumbnail and shows the photo, and every other case shows the thumbnail.
        if (singleDayImageFlags != 0L) {
            int singleLateDay;
            if (singleDay != 0) {
                singleLateDay = lateTrimester;
            } else {
                singleLateDay = 0;
            }
            if (singleDayImageFlags != 0L) {
                long updatedFlags;
                long extraFlags;
                if (singleLateDay != 0) {
                    updatedFlags = dirtyFlags | 0x1000L;
                    extraFlags = 70368744177664L;
                } else {
                    updatedFlags = dirtyFlags | 0x800L;
                    extraFlags = 35184372088832L;
                }
                dirtyFlags = updatedFlags | extraFlags;
            }
            thumbnailVisibility = singleLateDay != 0 ? 8 : 0;
            photoVisibility = singleLateDay != 0 ? 0 : 8;
        } else {
            photoVisibility = 0;
            thumbnailVisibility = 0;
        }
        int hasWeeksLeft;
        // The weeks-left label needs the current day and a count above zero; e.g. dayIndex 7 with
        // dayCount 7 and weeksLeft 3 shows it, while weeksLeft 0 hides it.
        if ((dirtyFlags & 0x40000000000L) != 0L && weeksLeftValue > 0) {
            hasWeeksLeft = 1;
        } else {
            hasWeeksLeft = 0;
        }
        // title already holds the late format when it applies; otherwise the early title replaces
        // it. Outside mask 0x53, title is nulled, but then the title view is not updated either.
        if ((dirtyFlags & 0x53L) != 0L) {
            if (lateTrimester == 0) {
                title = earlyTitle;
            }
        } else {
            title = null;
        }
        // showImages ends true when dayCount is above 1, or for a non-multiple day before
        // trimester 4; in that case bit 0x400000 makes the pass read the image link again for the
        // spacer.
        long showImagesFlags = dirtyFlags & 0x56L;
        if (showImagesFlags != 0L) {
            if (multipleDays != 0) {
                showImages = 1;
            }
            if (showImagesFlags != 0L) {
                dirtyFlags |= showImages != 0 ? 4194304L : 2097152L;
            }
        } else {
            showImages = 0;
        }
        long buttonFlags = dirtyFlags & 0x44L;
        int buttonVisibility;
        int spaceBottomVisibility;
        // The button is hidden when its text is empty or no article id exists. spaceBottom gets
        // the opposite visibility, so exactly one of the two is shown at the bottom.
        if (buttonFlags != 0L) {
            if (buttonTextEmpty) {
                hideButton = true;
            }
            if (!subtitleEmpty) {
                subtitleText = subtitleHtml;
            }
            if (buttonFlags != 0L) {
                long updatedFlags;
                long extraFlags;
                if (hideButton) {
                    updatedFlags = dirtyFlags | 0x100000L;
                    extraFlags = 17592186044416L;
                } else {
                    updatedFlags = dirtyFlags | 0x80000L;
                    extraFlags = 8796093022208L;
                }
                dirtyFlags = updatedFlags | extraFlags;
            }
            buttonVisibility = hideButton ? 8 : 0;
            spaceBottomVisibility = hideButton ? 0 : 8;
        } else {
            subtitleText = null;
            buttonVisibility = 0;
            spaceBottomVisibility = 0;
        }
        long weekLabelFlags = dirtyFlags & 0x78L;
        int weekLabelVisibility;
        if (weekLabelFlags != 0L) {
            // Only the current day may show the weeks-left label; any other day forces it hidden.
            if (isCurrentDay == 0) {
                hasWeeksLeft = 0;
            }
            if (weekLabelFlags != 0L) {
                dirtyFlags |= hasWeeksLeft != 0 ? 16384L : 8192L;
            }
            if (hasWeeksLeft == 0) {
                weekLabelVisibility = 8;
            } else {
                weekLabelVisibility = 0;
            }
        } else {
            weekLabelVisibility = 0;
        }
        // When only trimester or dayCount changed, the day block did not run and imageLink is
        // still null, so the link is read from the day again here.
        if ((0x400000L & dirtyFlags) != 0L) {
            if (day != null) {
                imageLink = day.getImageLink();
            }
            imageLinkEmpty = TextUtils.isEmpty(imageLink);
            if ((dirtyFlags & 0x44L) != 0L) {
                dirtyFlags |= imageLinkEmpty ? 1024L : 512L;
            }
        }
        long spacerFlags = dirtyFlags & 0x56L;
        int spacerVisibility;
        // imageSpacer is VISIBLE (visibleValue is 0) only when images are wanted but the link is
        // empty, e.g. dayCount 3 with no image link; when showImages is false it is GONE.
        if (spacerFlags != 0L) {
            if (showImages == 0) {
                imageLinkEmpty = false;
            }
            if (spacerFlags != 0L) {
                dirtyFlags |= imageLinkEmpty ? 281474976710656L : 140737488355328L;
            }
            spacerVisibility = !imageLinkEmpty ? 8 : visibleValue;
        } else {
            spacerVisibility = 0;
        }
        // Views are written only for masks that were dirty, so views whose inputs did not change
        // keep their last state.
        if ((dirtyFlags & 0x58L) != 0L) {
            this.labelText.setVisibility(labelVisibility);
            this.spaceTop.setVisibility(labelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, dayIcon);
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.descriptionView.setVisibility(descriptionVisibility);
            AppUtils.setHtmlTextStripped(this.descriptionView, description);
            // Both image views load the same link; the 0x52 group decides which of them is
            // visible.
            ImageLoadUtils.loadImageNoFade(this.thumbnailView, imageLink);
            ImageLoadUtils.loadImage(this.photoView, imageLink);
            this.imageFrame.setVisibility(imageVisibility);
            this.spaceBottom.setVisibility(spaceBottomVisibility);
            TextViewBindingAdapter.setText(this.buttonView, buttonText);
            this.buttonView.setVisibility(buttonVisibility);
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.playButton.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
            this.photoView.setVisibility(photoVisibility);
        }
        // The corner radii are constants, so they are applied only on a full rebind.
        if ((0x40L & dirtyFlags) != 0L) {
            RoundRectCornerImageView.setCornerRadiusX(this.thumbnailView, 4.0F);
            RoundRectCornerImageView.setCornerRadiusY(this.thumbnailView, 4.0F);
            RoundRectCornerImageView.setCornerRadiusX(this.photoView, 4.0F);
            RoundRectCornerImageView.setCornerRadiusY(this.photoView, 4.0F);
            ShadowView.setCornerRadius(this.shadowView, 4.0F);
        }
        if ((0x53L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.weekLabel, weeksLeftText);
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            this.weekLabel.setVisibility(weekLabelVisibility);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            this.imageSpacer.setVisibility(spacerVisibility);
        }
    }
}
