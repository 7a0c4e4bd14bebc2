package unnamed;

/**
 * Declares no members of its own; it only fixes K and V for subclasses.
 */
public abstract class AbstractKeyedMultimap<K, V> extends com.google.common.collect.c<K, V> {

}
