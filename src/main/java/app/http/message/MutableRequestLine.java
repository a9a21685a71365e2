/*
 * Request message whose request line can be written as well as read.
 */
package app.http.message;

public interface MutableRequestLine extends RequestLine, WritableMessage {
    void setLine(String line);
}
