/*
 * Immutable value object for a crash-report session's operating system: a platform code, a
 * version, a build version and a jailbroken flag. Its constructor is private, so only this class
 * can create instances. Equality and hashing cover all four fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class OperatingSystemInfo extends CrashReport.Session.OperatingSystem {
        private final int platform;
        private final String version;
        private final String buildVersion;
        private final boolean jailbroken;

        /**
         * version and buildVersion must be non-null, since equals and hashCode call methods on
         * them.
         */
        private OperatingSystemInfo(
                int platform,
                String version,
                String buildVersion,
                boolean jailbroken) {
            this.platform = platform;
            this.version = version;
            this.buildVersion = buildVersion;
            this.jailbroken = jailbroken;
        }

        @NonNull
        @Override
        public String getBuildVersion() {
            return buildVersion;
        }

        @Override
        public int getPlatform() {
            return platform;
        }

        @NonNull
        @Override
        public String getVersion() {
            return version;
        }

        @Override
        public boolean isJailbroken() {
            return jailbroken;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CrashReport.Session.OperatingSystem) {
                CrashReport.Session.OperatingSystem that = (CrashReport.Session.OperatingSystem) o;
                return this.platform == that.getPlatform()
                        && this.version.equals(that.getVersion())
                        && this.buildVersion.equals(that.getBuildVersion())
                        && this.jailbroken == that.isJailbroken();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Multiplies by 1000003 and XORs in each field in turn; the boolean contributes 1231
            // or 1237, the values Boolean.hashCode uses.
            int h = 1;
            h *= 1000003;
            h ^= platform;
            h *= 1000003;
            h ^= version.hashCode();
            h *= 1000003;
            h ^= buildVersion.hashCode();
            h *= 1000003;
            h ^= jailbroken ? 1231 : 1237;
            return h;
        }

        @Override
        public String toString() {
            // Produces text such as OperatingSystem{platform=3, version=V, buildVersion=B,
            // jailbroken=false}.
            return new StringBuilder("OperatingSystem{platform=")
                    .append(platform).append(", ")
                    .append("version=").append(version).append(", ")
                    .append("buildVersion=").append(buildVersion).append(", ")
                    .append("jailbroken=").append(jailbroken)
                    .append("}")
                    .toString();
        }
    }
