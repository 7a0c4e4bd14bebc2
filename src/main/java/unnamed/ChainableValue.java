/*
 * Self-typed serializable value whose setters return the implementing type, so calls can be
 * chained.
 */
package unnamed;

import java.io.Serializable;

public interface ChainableValue<E extends ChainableValue<E>> extends Serializable
{
    E withInteger(final Integer value);
    
    E withString(final String value);
}
