package app.http.message;

import java.util.Iterator;

/**
 * Message with HTTP headers and a body
 */
public interface HeaderMessage {
    /**
     * Get header
     * @param name header name, case-insensitive
     * @return empty string if not found
     */
    String getHeader(String name);

    /**
     * List headers
     * @return header field names
     */
    Iterator<String> headerNames();

    /**
     * Matches case-insensitively. Use this rather than getHeader to tell a missing header from one
     * whose value is an empty string.
     */
    boolean hasHeader(String name);
    /**
     * May be null if no body was set.
     */
    byte[] getBody();
}
