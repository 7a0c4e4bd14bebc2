/*
 * BaseLegacyDialog subclass adding nothing; all behaviour is inherited.
 */
package unnamed;

public class LegacyDialog extends BaseLegacyDialog {
}
