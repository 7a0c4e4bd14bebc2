/*
 * Supplies a single int through its one method, getNumber.
 */
package unnamed;

public interface NumberProvider {
        int getNumber();
    }
