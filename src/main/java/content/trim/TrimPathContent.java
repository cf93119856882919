/*
 * Wraps a trim-path model for the animation layer. The constructor reads the hidden flag and trim
 * type, then creates keyframe animations for start, end and offset. It registers each animation
 * with the owning layer and subscribes to its updates. A change in any of the three is passed on
 * to every listener added through addListener. resolveContents does nothing.
 */
package content.trim;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements ContentNode, BaseKeyframeAnimation.AnimationListener {

  /**
   * Listeners are notified in the order they were added. Nothing removes them, and a listener
   * added twice is called twice.
   */
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> start;
  private final BaseKeyframeAnimation<?, Float> end;
  private final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(com.airbnb.lottie.model.layer.BaseLayer layer, ShapeTrimPath trimPath) {
    trimPath.getName();
    hidden = trimPath.isHidden();
    type = trimPath.getType();
    start = trimPath.getStart().createAnimation();
    end = trimPath.getEnd().createAnimation();
    offset = trimPath.getOffset().createAnimation();

    // The animations are registered with the layer that was passed in, so the layer holds them as
    // well as this object.
    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);

    // Subscribing to all three animations means a change to start, end or offset each triggers one
    // call of onValueChanged.
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  /**
   * Empty: this content neither reads nor changes the sibling content lists.
   */
  @Override
  public void resolveContents(List<ContentNode> newContentsToAdd, List<ContentNode> currentContents) {
  }

  @Override
  public void onValueChanged() {
    // Indexed loop over the live list, so a listener added during notification is also called in
    // the same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    ShapeTrimPath.Type getType() {
    return type;
  }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Package-private and unchecked: null or duplicate listeners are stored as given.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
