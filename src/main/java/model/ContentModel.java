/*
 * Declares the one factory step that turns a parsed layer part into a ContentNode, given the
 * drawable and the layer that own it.
 */
package model;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import content.trim.ContentNode;

/**
 * A parsed part of a layer that can create its drawable content (Lottie's ContentModel); may
 * return null when the part draws nothing itself.
 */
public interface ContentModel {
    ContentNode createContent(LottieDrawable lottieDrawable, BaseLayer layer);
}
