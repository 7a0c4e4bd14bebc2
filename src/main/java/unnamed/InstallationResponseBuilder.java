/*
 * Collects the five values of an InstallationResponse through chained setters, each storing its
 * argument and returning the same builder, and build hands them to the InstallationResponse
 * constructor. The package-private constructor copies every value from an existing response, so a
 * caller can change one value and build a new response that keeps the rest.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse.Builder;
import com.google.firebase.installations.remote.InstallationResponse.ResponseCode;
import com.google.firebase.installations.remote.TokenResult;

/**
 * Builds an InstallationResponse; toBuilder starts one from a response's values.
 */
public final class InstallationResponseBuilder extends Builder {
    private String uri;
    private String fid;
    private String refreshToken;
    private TokenResult authToken;
    private ResponseCode responseCode;

    /**
     * All five fields start null, and build does not check them, so any value left unset reaches
     * the response as null.
     */
    public InstallationResponseBuilder() {
    }

    InstallationResponseBuilder(InstallationResponse response) {
        this.uri = response.uri;
        this.fid = response.fid;
        this.refreshToken = response.refreshToken;
        this.authToken = response.authToken;
        this.responseCode = response.responseCode;
    }

    @Override
    public Builder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Builder setFid(String fid) {
        this.fid = fid;
        return this;
    }

    @Override
    public Builder setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    @Override
    public Builder setAuthToken(TokenResult authToken) {
        this.authToken = authToken;
        return this;
    }

    @Override
    public Builder setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    @Override
    public InstallationResponse build() {
        return new InstallationResponse(uri, fid, refreshToken, authToken, responseCode, this);
    }
}
