/*
 * Collects a binary image's base address, size, name and uuid through chained setters, then build
 * passes them to a new BinaryImage.
 */
package unnamed;

/**
 * Builds a BinaryImage from its four values.
 */
public final class BinaryImageBuilder {
    private long baseAddress;
    private long size;
    private String name;
    private String uuid;

    public BinaryImageBuilder setBaseAddress(long baseAddress) {
        this.baseAddress = baseAddress;
        return this;
    }

    public BinaryImageBuilder setSize(long size) {
        this.size = size;
        return this;
    }

    public BinaryImageBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public BinaryImageBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Values never set keep their defaults, 0 for the numbers and null for the strings, and the
     * builder itself is passed along too.
     */
    public BinaryImage build() {
        return new BinaryImage(baseAddress, size, name, uuid, this);
    }
}
