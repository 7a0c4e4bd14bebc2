package unnamed;

/** Settings of UniqueIdGenerator: the seed whose hex ends every id. */
public class IdSettings {
    private final long seed;

    public IdSettings(long seed) {
        this.seed = seed;
    }

    public long getSeed() {
        return seed;
    }
}
