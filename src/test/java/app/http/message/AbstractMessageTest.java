/*
 * Checks RequestMessage headers. Setting one name twice in different case keeps one header, with
 * the later value and the case of the first call. Lookups ignore case. An absent header reads as
 * an empty string, and hasHeader reports false for it.
 */
package app.http.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class AbstractMessageTest {

    @Test
    public void headerNamesIgnoreCaseAndMissingOnesReadEmpty() {
        RequestMessage request = new RequestMessage();
        request.setHeader("Content-Type", "text/plain");
        request.setHeader("content-type", "text/html");

        assertEquals("text/html", request.getHeader("CONTENT-TYPE"));
        assertTrue(request.hasHeader("Content-type"));
        List<String> names = new ArrayList<>();
        // Drains headerNames through its Iterator so the names can be compared with a one-element
        // list.
        for (Iterator<String> it = request.headerNames(); it.hasNext(); ) {
            names.add(it.next());
        }
        assertEquals(Collections.singletonList("Content-Type"), names); // the case first stored

        assertEquals("", request.getHeader("Host"));
        assertFalse(request.hasHeader("Host"));
    }
}
