package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A row of the node tree: a group or a leaf. A leaf has no child nodes.
 */
public abstract class NodeEntity {
    @Nullable
    public abstract List<NodeEntity> getChildNode();
}
