package unnamed;

/**
 * Where a session's user log goes: timestamped lines, read back whole.
 */
public interface LogStore {
    void close();

    void write(long epochMicros, String log);

    String read();
}
