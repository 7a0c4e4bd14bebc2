package unnamed;

import java.io.Serializable;

/**
 * Self-typed, so withInteger and withString return the implementing type for chaining.
 */
public interface ChainableValue<E extends ChainableValue<E>> extends Serializable
{
    E withInteger(final Integer p0);
    
    E withString(final String p0);
}
