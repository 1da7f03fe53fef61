/*
 * A VolleyError subclass that can carry the NetworkResponse received from the server, or no
 * response at all when the no-argument constructor is used.
 */
package com.zenlara.core.http.client;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

@SuppressWarnings("serial")
public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError() {
        super();
    }
}
