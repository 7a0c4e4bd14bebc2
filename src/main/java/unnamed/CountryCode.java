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
}
