/*
 * Builds an identifier from 10 bytes filled in the constructor plus a value read from the ce3
 * argument. The bytes are four of epoch seconds, two of milliseconds, two from a shared sequence
 * counter and two of the process id. pd3.v turns the byte array into a string and pd3.A does the
 * same for the install value. The first 20 characters of the first string and the first 12 of the
 * second are joined and uppercased. Each construction also overwrites the static uniqueId.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Used to generate unique ids.
 *
 */
public class UniqueIdGenerator {

    /**
     * Shared by every instance; incrementAndGet gives each construction a new value, of which only
     * the low 16 bits are stored.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong();
    /**
     * Static, so every new instance replaces this value. toString returns each instance's own id.
     */
    public static String uniqueId;

    private final String id;

    public UniqueIdGenerator(ce3 installId) {
        final byte[] fisId = new byte[10];
        putTimestamp(fisId);
        putSequence(fisId);
        putProcessId(fisId);

        final String fisIdStr = pd3.A(installId.a());
        final String bytesId = pd3.v(fisId);

        // The three substrings of bytesId are contiguous, so together they equal its first 20
        // characters. If either string is shorter than its cut, this throws
        // StringIndexOutOfBoundsException.
        id =
                String.format(Locale.US, "%s%s%s%s",
                                bytesId.substring(0, 12),
                                bytesId.substring(12, 16),
                                bytesId.subSequence(16, 20),
                                fisIdStr.substring(0, 12))
                        .toUpperCase(Locale.US);
        uniqueId = id;
    }

    public static byte[] intBytes(long value) {
        ByteBuffer buf = ByteBuffer.allocate(4);
        // The cast keeps the low 32 bits, and putInt writes them in ByteBuffer's default
        // big-endian order; the order call that follows changes no bytes already written. For
        // example, 0x100000005 gives 00 00 00 05.
        buf.putInt((int) value);
        buf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buf).position(0);
        return buf.array();
    }

    public static byte[] shortBytes(long value) {
        ByteBuffer buf = ByteBuffer.allocate(2);
        buf.putShort((short) value);
        buf.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buf).position(0);
        return buf.array();
    }

    public final void putProcessId(byte[] out) {
        int processId = android.os.Process.myPid();
        byte[] processIdBytes = shortBytes(Integer.valueOf(processId).shortValue());
        out[8] = processIdBytes[0];
        out[9] = processIdBytes[1];
    }

    public final void putSequence(byte[] out) {
        long seq = sequenceCounter.incrementAndGet();
        byte[] seqBytes = shortBytes(seq);
        out[6] = seqBytes[0];
        out[7] = seqBytes[1];
    }

    public final void putTimestamp(byte[] out) {
        Date date = new Date();
        long millis = date.getTime();

        // For 12345 ms since the epoch, this gives 12 seconds and 345 milliseconds.
        long seconds = millis / 1000;
        int milliseconds = (int) (millis % 1000);

        byte[] secondsBytes = intBytes(seconds);
        out[0] = secondsBytes[0];
        out[1] = secondsBytes[1];
        out[2] = secondsBytes[2];
        out[3] = secondsBytes[3];

        byte[] msBytes = shortBytes(milliseconds);
        out[4] = msBytes[0];
        out[5] = msBytes[1];
    }

    @Override
    public String toString() {
        return id;
    }

}
