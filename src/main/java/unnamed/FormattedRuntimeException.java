/*
 * Unchecked exception whose message comes from a throwable's description or from a pattern
 * formatted with arguments, optionally keeping the throwable as the cause.
 */
package unnamed;

public class FormattedRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 8247610319171014183L;

	public FormattedRuntimeException(Throwable t) {
		super(ExceptionMessages.describe(t), t);
	}

	public FormattedRuntimeException(String format, Object... argArray) {
		super(MessageFormatter.format(format, argArray));
	}

	public FormattedRuntimeException(Throwable t, String format, Object... argArray) {
		super(MessageFormatter.format(format, argArray), t);
	}
}
