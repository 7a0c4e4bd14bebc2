/*
 * Immutable value that describes one loaded binary image, with base address, size, name and an
 * optional uuid, exposed as an ImageInfo. Equality is checked against any ImageInfo through its
 * getters, and hashCode mixes the same four values, so equal BinaryImage instances hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CrashReport.Session.EventData.AppData.ExecutionData.ImageInfo;

public final class BinaryImage extends ImageInfo {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    @Override
    @NonNull
    public long getBaseAddress() {
        return this.baseAddress;
    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    @Nullable
    public String getUuid() {
        return this.uuid;
    }

    public BinaryImage(long baseAddress, long size, String name, String uuid, BinaryImageBuilder builder) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo other = (ImageInfo) obj;
        // name must be non-null here and in hashCode. A null uuid equals only another null uuid.
        if (this.baseAddress == other.getBaseAddress() && this.size == other.getSize() && this.name.equals(other.getName())) {
            String ownUuid = this.uuid;
            if (ownUuid == null) {
                if (other.getUuid() != null) {
                    equal = false;
                }
            } else if (!ownUuid.equals(other.getUuid())) {
                return false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long address = this.baseAddress;
        long imageSize = this.size;
        // Each long is folded to an int by XORing its high and low halves. The values are then
        // combined in a fixed order with the multiplier 1000003, and a null uuid contributes 0.
        int hashCode = (((((((int) ((address >>> 32) ^ address)) ^ 1000003) * 1000003) ^ ((int) (imageSize ^ (imageSize >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003;
        String ownUuid = this.uuid;
        return hashCode ^ (ownUuid == null ? 0 : ownUuid.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BinaryImage{baseAddress=");
        builder.append(this.baseAddress);
        builder.append(", size=").append(this.size).append(", name=");
        builder.append(this.name).append(", uuid=");
        return builder.append(this.uuid).append("}").toString();
    }
}
