/*
 * A VolleyError subclass that declares no fields or constructors of its own.
 */
package com.zenlara.core.http.client;

import com.android.volley.VolleyError;

@SuppressWarnings("serial")
public class TimeoutError extends VolleyError { }
