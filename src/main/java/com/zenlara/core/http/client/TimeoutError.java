package com.zenlara.core.http.client;

@SuppressWarnings("serial")
public class TimeoutError extends VolleyError { }
