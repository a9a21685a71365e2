/*
 * Response message holding a status code and a reason phrase, each set separately; until set, the
 * code is 0 and the reason null.
 */
package app.http.message;

public class ResponseMessage extends AbstractMessage implements MutableStatusLine {
    private short statusCode;
    private String reasonPhrase;

    @Override
    public String getReason() {
        return reasonPhrase;
    }

    @Override
    public void setReason(String reason) {
        this.reasonPhrase = reason;
    }

    @Override
    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }
}
