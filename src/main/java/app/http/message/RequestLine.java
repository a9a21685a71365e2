package app.http.message;

/**
 * HTTP request line
 */
public interface RequestLine extends HeaderMessage {
    /**
     * Returns whatever was last passed to setLine, with no parsing or validation.
     */
    String getLine();
}
