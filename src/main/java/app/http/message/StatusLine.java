/*
 * Header message that also exposes a status line's reason phrase.
 */
package app.http.message;

public interface StatusLine extends HeaderMessage {
    String getReason();
}
