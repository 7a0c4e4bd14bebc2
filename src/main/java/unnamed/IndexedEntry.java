package unnamed;

/**
 * An entry that DualCache keeps at its index in its entries table.
 */
public class IndexedEntry {
}
