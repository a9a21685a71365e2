/*
 * Response message whose status code and reason phrase are writable.
 */
package app.http.message;

public interface MutableStatusLine extends WritableMessage, StatusLine {
    void setReason(String reason);
    void setStatusCode(short code);
}
