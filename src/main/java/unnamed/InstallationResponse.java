package unnamed;

import androidx.annotation.Nullable;

/**
 * Immutable value holder. equals compares against any InstallationResult through its getters, so
 * it can equal other implementations with the same values.
 */
public final class InstallationResponse extends InstallationResult {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode, InstallationResponseBuilder unused) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Nullable
    @Override
    public String getUri() {
        return this.uri;
    }

    @Nullable
    @Override
    public String getFid() {
        return this.fid;
    }

    @Nullable
    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Nullable
    @Override
    public AuthToken getAuthToken() {
        return this.authToken;
    }

    @Nullable
    @Override
    public int getResponseCode() {
        return this.responseCode;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof InstallationResult) {
            InstallationResult other = (InstallationResult) obj;
            return (this.uri == null ? other.getUri() == null : this.uri.equals(other.getUri()))
                    && (this.fid == null ? other.getFid() == null : this.fid.equals(other.getFid()))
                    && (this.refreshToken == null ? other.getRefreshToken() == null : this.refreshToken.equals(other.getRefreshToken()))
                    && (this.authToken == null ? other.getAuthToken() == null : this.authToken.equals(other.getAuthToken()))
                    && (this.responseCode == 0 ? other.getResponseCode() == 0 : IntArrays.isEqual(this.responseCode, other.getResponseCode()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003. Null
        // fields and a zero code contribute 0, in line with equals.
        int h = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        return h ^ (responseCode == 0 ? 0 : IntArrays.hashOf(responseCode));
    }

    public String toString() {
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + TextUtil.codeToString(responseCode) + "}";
    }
}
