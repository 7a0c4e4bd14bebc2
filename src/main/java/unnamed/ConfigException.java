/*
 * A checked exception carrying a message and, optionally, the causing Throwable.
 */
package unnamed;

public class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(String message) {
        super(message);
    }
}
