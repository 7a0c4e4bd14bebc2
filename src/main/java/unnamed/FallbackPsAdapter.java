/*
 * Adapter that adds nothing to its base class and uses only inherited behavior.
 */
package unnamed;

public class FallbackPsAdapter extends AdapterBase
{
}
