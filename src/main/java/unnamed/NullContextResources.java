/*
 * A Resources subclass whose protected constructor passes a null AssetManager to the framework.
 */
package unnamed;

import android.content.res.Resources;

public class NullContextResources extends Resources {
  protected NullContextResources() {
    super(null);
  }
}
