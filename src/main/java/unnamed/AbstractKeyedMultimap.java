/*
 * Declares an abstract base that implements Guava's Multimap interface and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractKeyedMultimap<K, V> implements com.google.common.collect.Multimap<K, V> {

}
