package unnamed;

public class JsonNames {
    /**
     * Built once as a static so that all readers share the same name set.
     */
    public static JsonTokenReader.Names NAMES = JsonTokenReader.Names.of("nm", "c", "o", "tr", "hd");
}
