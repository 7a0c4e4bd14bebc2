/*
 * Keeps one log store per manager: a shared do-nothing sink at first, replaced by a file-backed
 * store when setLogName gets a non-null name.
 */
package unnamed;

import java.io.File;

public class LogManager{
    public static final NoOpLogSink NO_OP_LOGGER = new NoOpLogSink();

    public final FileStore fileManager;
    public LogStore logger;

    public LogManager(FileStore fileManager) {
        this.fileManager = fileManager;
        logger = NO_OP_LOGGER;
    }

    public LogManager(FileStore fileManager, String logName) {
        this.fileManager = fileManager;
        logger = NO_OP_LOGGER;
        setLogName(logName);
    }

    public final void setLogName(String logName) {
        // The current store is closed before it is replaced, so renaming ends the old log.
        logger.close();
        logger = NO_OP_LOGGER;
        // With a null name the no-op sink stays, so writes are dropped and read returns null.
        if(logName == null) return;

        File logFile = fileManager.getSessionFile(logName,"userlog");
        // The second argument is 64*1024 = 65536.
        logger = new FileLogStore(logFile,64*1024);
    }

    public static final class NoOpLogSink implements LogStore {
        public NoOpLogSink(){}

        @Override
        public void close() { }

        @Override
        public void write(long epochMicros, String log) { }

        @Override
        public String read() { return null; }
    }
}
