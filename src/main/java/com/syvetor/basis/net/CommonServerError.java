/*
 * Volley error that can carry the server's message, raw response, error code and status, set after
 * construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

public class CommonServerError extends VolleyError {
    private String message;
    private String response;
    private int errorCode;
    private int status;

    public CommonServerError() {}

    public CommonServerError(String msg) { super(msg); }

    public void setMessage(String message) { this.message = message; }

    public void setResponse(String response) { this.response = response; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public void setStatus(int status) { this.status = status; }

    /**
     * A message set through setMessage wins; otherwise the one given to the constructor is used,
     * or null after the no-arg constructor.
     */
    @Override
    public String getMessage() { return message != null ? message : super.getMessage(); }
}
