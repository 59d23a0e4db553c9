/*
 * Describes a failed server request. getMessage picks user-facing text by priority: a String
 * server message first, then the local message, then fixed text for the HTTP status. The code
 * field does not affect the message.
 */
package alvirix.telematics.Drivemark.Model;

import android.util.Log;

public class Error {
    private static final String TAG = Error.class.getSimpleName();
    private String message;
    private Object serverMessage;
    /**
     * Both codes start at 0, which falls into the generic default message.
     */
    private int code = 0;
    private int httpCode = 0;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setServerMessage(Object serverMessage) {
        this.serverMessage = serverMessage;
    }

    public Object getServerMessage() {
        return serverMessage;
    }

    /**
     * Example: with httpCode 404 and no messages set, this returns the "could not be found" text.
     * A non-String server message, such as a parsed object, is logged but skipped.
     */
    public String getMessage() {
        if (serverMessage != null) {
            // Logs at debug level on every call, including each toString().
            Log.d(TAG, serverMessage.toString());
        }

        if (serverMessage != null && serverMessage instanceof String) {
            return serverMessage.toString();
        }

        if (message != null) {
            return message;
        }

        switch (httpCode) {
            case 401:
                return "Unable to authorize with server. Please re-login or contact our Customer Support.";
            case 403:
                return "You are not allowed to access this resource.";
            case 404:
                return "The resource you requested could not be found.";
            case 409:
                return "Conflict.";
            case 422:
                return "You must fill all required fields.";
            case 500:
                return "Internal Server Error. Please try again later or contact our Customer Support.";
            default:
                return "Request failed. Please try again later or contact our Customer Support.";
        }
    }

    /**
     * Prefixes the status, for example "500 Internal Server Error. Please try again…", or "0
     * Request failed…" when no status was set.
     */
    public String getMessageForLog() {
        return getHttpCode() + " " + getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same text as getMessage, so the Error can be concatenated directly into strings.
     */
    @Override
    public String toString() {
        return getMessage();
    }
}
