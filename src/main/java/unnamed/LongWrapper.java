/*
 * A mutable, serializable long holder whose toString prints the bare number.
 */
package unnamed;

import java.io.Serializable;

public final class LongWrapper implements Serializable {
  public long element;

  @Override
  public String toString() {
    return String.valueOf(element);
  }
}
