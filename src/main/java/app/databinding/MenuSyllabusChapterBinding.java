/*
 * Typed holder for a syllabus chapter row in layout_menu_syllabus_chapter: title and subtitle
 * texts, an icon in a frame, a ratio frame, three divider views and an item container. A second
 * set of names, such as tvTitle, tvIndex and layoutTopics, refers to the same views. A subclass
 * implements setChapter to bind the chapter kept in the protected chapter field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.trocandofraldas.R;

public abstract class MenuSyllabusChapterBinding extends ViewDataBinding {
@NonNull
public final TextView chapterSubtitle;

@NonNull
public final TextView chapterTitle;

@NonNull
public final FrameLayout frameContainer;

@NonNull
public final LinearLayout itemContainer;

@NonNull
public final View leftDivider;

@NonNull
public final RatioFrameLayout ratioFrame;

@NonNull
public final View rightDivider;

@NonNull
public final View topDivider;

/**
 * Boxed so the bound chapter can be null, matching the nullable setChapter parameter.
 */
protected Integer chapter;

@NonNull
public final ImageView chapterIcon;
/**
 * Parameter order (frameContainer, leftDivider, chapterIcon, ...) differs from field order. Views
 * of the same type, such as the three dividers, can be swapped silently if the arguments are
 * reordered.
 */
// Names the screens use for the same views.
@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvIndex;

@NonNull
public final LinearLayout layoutTopics;

@NonNull
public final RatioFrameLayout layoutIndex;

@NonNull
public final View lineTop;

@NonNull
public final View lineBottom;

@NonNull
public final View divider;

@NonNull
public final FrameLayout btnExpand;

@NonNull
public final ImageView ivExpandArrow;

protected MenuSyllabusChapterBinding(Object _bindingComponent,View _root,int _localFieldCount,FrameLayout frameContainer,View leftDivider,ImageView chapterIcon,RatioFrameLayout ratioFrame,TextView chapterSubtitle,View rightDivider,View topDivider,TextView chapterTitle,LinearLayout itemContainer) {
super(_bindingComponent, _root, _localFieldCount);
this.chapterSubtitle = chapterSubtitle;
this.chapterTitle = chapterTitle;
this.frameContainer = frameContainer;
this.itemContainer = itemContainer;
this.leftDivider = leftDivider;
this.ratioFrame = ratioFrame;
this.rightDivider = rightDivider;
this.topDivider = topDivider;
this.chapterIcon = chapterIcon;
// The aliases do not follow the left, right and top names: tvIndex is the subtitle, layoutIndex
// the ratio frame, lineTop the top divider, lineBottom rightDivider and divider leftDivider.
this.tvTitle = chapterTitle;
this.tvIndex = chapterSubtitle;
this.layoutTopics = itemContainer;
this.layoutIndex = ratioFrame;
this.lineTop = topDivider;
this.lineBottom = rightDivider;
this.divider = leftDivider;
// btnExpand is frameContainer and ivExpandArrow is chapterIcon; each pair is one object.
this.btnExpand = frameContainer;
this.ivExpandArrow = chapterIcon;
}
@NonNull
public static MenuSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater) {
return MenuSyllabusChapterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static MenuSyllabusChapterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
// No parent is given, so the caller attaches the returned root.
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_syllabus_chapter, null, false, component);
}
/**
 * The parameter is a nullable Integer, so a subclass must handle a null chapter when it binds.
 */
public abstract void setChapter(@Nullable Integer chapter);
}
