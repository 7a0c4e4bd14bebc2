package unnamed;

/**
 * A country: mobile country code, ISO code and name.
 */
public class CountryCode {
    public final String mcc;
    public final String iso;
    public final String name;

    public CountryCode(String mcc, String iso, String name) {
        this.mcc = mcc;
        this.iso = iso;
        this.name = name;
    }

    /** Returns {@code reference}, or throws a NullPointerException with {@code message}. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
