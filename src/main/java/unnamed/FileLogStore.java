package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A LogStore kept in one file, a line per entry ("epochMicros message"). When the file would pass
 * maxLogSize bytes, the oldest lines are dropped.
 */
public class FileLogStore implements LogStore {
    public final File file;
    public final int maxLogSize;

    public FileLogStore(File file, int maxLogSize) {
        this.file = file;
        this.maxLogSize = maxLogSize;
    }

    @Override
    public void write(long epochMicros, String log) {
        String entry = epochMicros + " " + log.replace("\r", " ").replace("\n", " ") + "\n";
        String text = read();
        text = (text == null ? "" : text) + entry;
        while (text.getBytes(StandardCharsets.UTF_8).length > maxLogSize && text.indexOf('\n') >= 0) {
            text = text.substring(text.indexOf('\n') + 1);
        }
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String read() {
        if (!file.exists()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        // Each write opens and closes the file, so nothing stays open.
    }
}
