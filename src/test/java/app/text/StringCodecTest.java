/*
 * Tests StringCodec.decodeUtf8. Valid input decodes from the buffer's current position and leaves
 * that position where it was. Malformed input raises ProtocolStatusException with status 1007 and
 * a CharacterCodingException as the cause.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

import org.junit.Test;

import app.http.error.ProtocolStatusException;

public class StringCodecTest {

    @Test
    public void decodingValidUtf8RestoresThePosition() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(StringCodec.encodeUtf8("xgrüße"));
        buffer.get(); // the caller has read one byte already
        assertEquals("grüße", StringCodec.decodeUtf8(buffer));
        // Still 1 after decoding the rest, so callers can read the same bytes again.
        assertEquals(1, buffer.position());
    }

    @Test
    public void malformedUtf8GivesStatus1007WithItsCause() {
        try {
            // 0xC3 opens a two-byte UTF-8 sequence but 'b' is no continuation byte, so the input
            // is malformed.
            StringCodec.decodeUtf8(ByteBuffer.wrap(new byte[] {'a', (byte) 0xC3, 'b'}));
            fail("malformed input decoded");
        } catch (ProtocolStatusException e) {
            assertEquals(1007, e.getStatusCode());
            assertTrue(e.getCause() instanceof CharacterCodingException);
        }
    }
}
