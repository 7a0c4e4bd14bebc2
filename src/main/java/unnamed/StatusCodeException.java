/*
 * IOException that keeps a numeric status code and builds its message from the text and the code
 * through StringHelper.concat, with an optional cause.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    public StatusCodeException(String message, int statusCode, @Nullable Throwable cause) {
        super(StringHelper.concat(message, ", status code: ", statusCode), cause);
        this.statusCode = statusCode;
    }
}
