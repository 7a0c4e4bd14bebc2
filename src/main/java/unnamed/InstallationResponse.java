/*
 * Holds the five values of a Firebase Installations server response (uri, fid, refresh token, auth
 * token and response code) as final fields, returned by the library's getters. toBuilder seeds an
 * InstallationResponseBuilder from this object. equals, hashCode and toString all work over those
 * same five fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.installations.remote.TokenResult;

/**
 * Immutable value holder. equals compares against any library InstallationResponse through its getters, so
 * it can equal other implementations with the same values.
 */
public final class InstallationResponse extends com.google.firebase.installations.remote.InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final ResponseCode responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, ResponseCode responseCode, InstallationResponseBuilder unused) {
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
    public TokenResult getAuthToken() {
        return this.authToken;
    }

    @Nullable
    @Override
    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    /**
     * The builder starts from these values; since every field is final, changes made through the
     * builder never alter this object.
     */
    @Override
    public Builder toBuilder() {
        return new InstallationResponseBuilder(this);
    }

    /**
     * Each field is compared null-safely: a null field matches only a null getter result, and
     * otherwise String, TokenResult or ResponseCode equals decides.
     */
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof com.google.firebase.installations.remote.InstallationResponse) {
            com.google.firebase.installations.remote.InstallationResponse other = (com.google.firebase.installations.remote.InstallationResponse) obj;
            return (this.uri == null ? other.getUri() == null : this.uri.equals(other.getUri()))
                    && (this.fid == null ? other.getFid() == null : this.fid.equals(other.getFid()))
                    && (this.refreshToken == null ? other.getRefreshToken() == null : this.refreshToken.equals(other.getRefreshToken()))
                    && (this.authToken == null ? other.getAuthToken() == null : this.authToken.equals(other.getAuthToken()))
                    && (this.responseCode == null ? other.getResponseCode() == null : this.responseCode.equals(other.getResponseCode()));
        } else {
            return false;
        }
    }

    /**
     * Objects that are equal under equals have the same five field values, so they always produce
     * the same hash; int overflow in the multiplications simply wraps.
     */
    public int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003. Null
        // fields and a null code contribute 0, in line with equals.
        int h = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        return h ^ (responseCode == null ? 0 : responseCode.hashCode());
    }

    /**
     * Lists all five fields, with null fields printed as "null".
     */
    public String toString() {
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + responseCode + "}";
    }
}
