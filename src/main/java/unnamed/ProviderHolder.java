package unnamed;

/** The provider ClassRegistry keeps for one class. */
public final class ProviderHolder {
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
