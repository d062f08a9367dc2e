/*
 * Static helpers for byte data and hashing: UTF-8 decoding, a seeded polynomial hash, null checks,
 * primitive hash codes and merging one message into a copy of another through its builder.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ProtoUtil
{
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static
    {
        Charset.forName("ISO-8859-1");
        byte[] emptyBytes = new byte[0];
        EMPTY_BYTES = emptyBytes;
        ByteBuffer.wrap(emptyBytes);
        l12.n(emptyBytes, 0, 0, false);
    }

    /**
     * Seeds with the length and maps 0 to 1: bytes {1, 2} give 2*31+1 = 63, then 63*31+2 = 1955,
     * while an empty array hashes to 0 and returns 1.
     */
    public static int nonZeroHash(byte[] bytes)
    {
        int updateHash = updateHash(bytes.length, bytes, 0, bytes.length);
        if (updateHash == 0)
        {
            return 1;
        }
        return updateHash;
    }

    public static int updateHash(int hash, byte[] bytes, int offset, int length)
    {
        for (int index = offset; index < offset + length; index++)
        {
            // Bytes are signed, so values above 0x7F add negative amounts.
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }

    public static <T> T checkNotNull(T value)
    {

        //noinspection ConstantConditions
        Objects.requireNonNull(value);
        return value;
    }

    public static <T> T checkNotNullWithMessage(T value, String message)
    {
        Objects.requireNonNull(value, message);
        return value;
    }

    public static Object mergeFrom(Object target, Object source)
    {
        // Both arguments must implement yc1, or the cast throws ClassCastException.
        xc1 builder = ((yc1) target).t();
        builder.F((yc1) source);
        return builder.i();
    }

    public static String bytesToString(byte[] bytes)
    {
        return new String(bytes, UTF_8);
    }

    public static boolean isValidUtf8(byte[] bytes)
    {
        return pe1.e(bytes);
    }

    public static int hashLong(long value)
    {
        // Folds the high 32 bits onto the low 32 bits.
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value)
    {
        return value ? 1231 : 1237;
    }
}
