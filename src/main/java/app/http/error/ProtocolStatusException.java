package app.http.error;

/**
 * A protocol error that carries the status code to report, e.g. 1007 for malformed UTF-8.
 */
public class ProtocolStatusException extends Exception {
    /**
     * The code travels apart from the message text, so callers read it with getStatusCode and
     * never parse the message.
     */
    private final int statusCode;

    public ProtocolStatusException(int statusCode, Throwable cause) {
        super("protocol status " + statusCode, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
