/*
 * A Volley NetworkError subclass with no state of its own. Both constructors pass straight to the
 * parent, one of them with a cause.
 */
package com.zenlara.core.http.client;

import com.android.volley.NetworkError;

@SuppressWarnings("serial")
public class NoConnectionError extends NetworkError {
    public NoConnectionError() {
        super();
    }

    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
