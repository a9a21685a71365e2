/*
 * Converts strings to and from UTF-8 or ASCII bytes; only decodeUtf8 works on a ByteBuffer and
 * checks its input, raising ProtocolStatusException code 1007 under the errorAction policy.
 */
package app.text;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import app.http.error.ProtocolStatusException;

/**
 * UTF-8 and ASCII string coding helpers
 */
public class StringCodec {
    /**
     * Read by every decodeUtf8 call; setting it to REPLACE or IGNORE lets bad bytes decode without
     * the 1007 error.
     */
    public static CodingErrorAction errorAction = CodingErrorAction.REPORT;

    /**
     *
     * @param inBuf bytes to decode; its position is restored afterwards
     * @return decoded text
     * @throws ProtocolStatusException when malformed UTF8 input ( code 1007 )
     */
    public static String decodeUtf8(ByteBuffer inBuf) throws ProtocolStatusException {
        // A new decoder on each call, since a CharsetDecoder keeps state while decoding and must
        // not be shared between threads.
        CharsetDecoder dec = Charset.forName("UTF8").newDecoder();
        dec.onMalformedInput(errorAction);
        dec.onUnmappableCharacter(errorAction);
        try {
            // decode moves the position up to the limit and reset returns it to this mark; if
            // decoding throws, reset is skipped and the position is not restored.
            inBuf.mark();
            String result = dec.decode(inBuf).toString();
            inBuf.reset();
            return result;
        } catch (CharacterCodingException ex) {
            throw new ProtocolStatusException(1007, ex);
        }
    }

    public static String decodeAscii(byte[] bytes, int offset, int length) {
        try {
            return new String(bytes, offset, length, "ASCII");
        } catch (UnsupportedEncodingException ex) {
            //shouldn't be possible
            throw new RuntimeException(ex);
        }
    }

    public static byte[] encodeUtf8(String text) {
        try {
            return text.getBytes("UTF8");
        } catch (UnsupportedEncodingException ex) {
            //shouldn't be possible
            throw new RuntimeException(ex);
        }
    }

    public static byte[] encodeAscii(String text) {
        try {
            return text.getBytes("ASCII");
        } catch (UnsupportedEncodingException ex) {
            //shouldn't be possible
            throw new RuntimeException(ex);
        }
    }

}
