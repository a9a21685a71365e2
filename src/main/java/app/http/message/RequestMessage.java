/*
 * Request message storing its request line as one string, null until setLine.
 */
package app.http.message;

public class RequestMessage extends AbstractMessage implements MutableRequestLine {
    private String line;

    @Override
    public String getLine() {
        return line;
    }

    @Override
    public void setLine(String line) {
        this.line = line;
    }
}
