package unnamed;

/**
 * The crash-report model: the values a report holds about a session, its operating system and the
 * binary images loaded when an event happened. The value classes (OperatingSystemInfo,
 * BinaryImage) extend these.
 */
public abstract class CrashReport {

    public abstract static class Session {

        public abstract static class OperatingSystem {
            public abstract int getPlatform();

            public abstract String getVersion();

            public abstract String getBuildVersion();

            public abstract boolean isJailbroken();
        }

        public abstract static class EventData {
            public abstract static class AppData {
                public abstract static class ExecutionData {
                    /** A binary image (library) loaded in the process: where, how large, which. */
                    public abstract static class ImageInfo {
                        public abstract long getBaseAddress();

                        public abstract long getSize();

                        public abstract String getName();

                        public abstract String getUuid();
                    }
                }
            }
        }
    }
}
