package unnamed;

import java.io.File;

/**
 * The crash-report files under one root folder, a folder per session.
 */
public class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    /** The file of the given name in the session's folder; the folder is made if missing. */
    public File getSessionFile(String sessionId, String fileName) {
        File sessionDir = new File(new File(root, "sessions"), sessionId);
        sessionDir.mkdirs();
        return new File(sessionDir, fileName);
    }
}
