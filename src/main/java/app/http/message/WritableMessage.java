package app.http.message;

/**
 * Header message whose headers and body can be replaced.
 */
public interface WritableMessage extends HeaderMessage {
    /**
     * Set header, replacing an existing value
     * @param name header name, case-insensitive
     * @param value header value
     */
    void setHeader(String name, String value);
    /**
     * The array is kept as passed, so later changes to it show through getBody.
     */
    void setBody(byte[] body);
}
