/*
 * Holds a message's headers and body, looking header names up without regard to letter case.
 */
package app.http.message;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class AbstractMessage implements WritableMessage {
    private byte[] body;
    /**
     * With CASE_INSENSITIVE_ORDER, "Host" and "host" are one key, so a later setHeader in any
     * casing replaces the value.
     */
    private TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public String getHeader(String name) {
        String v = headers.get(name);
        // A stored empty value and a missing header both come back as "", so only hasHeader tells
        // them apart.
        return v == null ? "" : v;
    }

    @Override
    public Iterator<String> headerNames() {
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public boolean hasHeader(String name) {
        return headers.containsKey(name);
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
