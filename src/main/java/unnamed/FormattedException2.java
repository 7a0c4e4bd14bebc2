package unnamed;

public class FormattedException2 extends RuntimeException {
	private static final long serialVersionUID = 8247610319171014183L;

	/**
	 * The cause's description becomes the message, and the cause is kept.
	 */
	public FormattedException2(Throwable t) {
		super(ExceptionMessages.describe(t), t);
	}

	/**
	 * No cause is attached; the message comes only from the format and arguments.
	 */
	public FormattedException2(String format, Object... argArray) {
		super(MessageFormatter.format(format, argArray));
	}

	public FormattedException2(Throwable t, String format, Object... argArray) {
		super(MessageFormatter.format(format, argArray), t);
	}
}
