/*
 * Encodes a non-null value into a non-null context and may throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Encoder<TValue, TContext>
{
    void encode(@NonNull final TValue value, @NonNull final TContext context) throws IOException;
}
