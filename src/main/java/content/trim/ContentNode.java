package content.trim;

import java.util.List;

/**
 * A drawable part of a layer (Lottie's Content), built from a {@link model.ContentModel}.
 */
public interface ContentNode {
    /**
     * Called once the layer's contents are known; a node may take the ones it acts on.
     */
    void resolveContents(List<ContentNode> newContentsToAdd, List<ContentNode> currentContents);
}
