/*
 * Each get call returns a new IllegalArgumentException whose message MessageFormatter builds from
 * format and args at that moment.
 */
package unnamed;

import java.util.function.Supplier;

public final class FormattedExceptionSupplier implements Supplier {
    public final String format;
    public final Object[] args;

    public FormattedExceptionSupplier(String format, Object[] args) {
        this.format = format;
        this.args = args;
    }

    @Override
    public final Object get() {
        return new IllegalArgumentException(MessageFormatter.format(format, args));
    }
}
