package com.zenlara.core.http.client.toolbox;

import com.android.volley.AuthFailureError;

/**
 * An interface for retrieving auth tokens, such as an OAuth 2.0 token.
 */
public interface Authenticator {
    /**
     * Synchronously retrieves an auth token.
     *
     * @throws AuthFailureError If authentication did not succeed
     */
    public String getAuthToken() throws AuthFailureError;

    /**
     * Invalidates the provided auth token.
     */
    public void invalidateAuthToken(String authToken);
}
