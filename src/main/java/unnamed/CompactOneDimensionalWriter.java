/*
 * One-dimensional barcode writer whose default margin is 9 modules instead of 10.
 */
package unnamed;

public abstract class CompactOneDimensionalWriter extends OneDimensionalWriter
{
    @Override
    public int getDefaultMargin() {
        return 9;
    }
}
