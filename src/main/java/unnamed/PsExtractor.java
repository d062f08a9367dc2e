/*
 * Seeks within a stream of pack headers by binary search over byte positions, with PsReader
 * judging each probe from the SCR values it finds. For each probe, readTimestamp peeks a window of
 * bytes. findTimestamp then walks the pack headers in that window, adjusts each clock value
 * through the shared TimestampConverter, and reports whether the target lies before, within or
 * after the window. skipToEndOfPack and the big-endian peek helpers keep the walk aligned on start
 * codes.
 */
package unnamed;

import java.io.EOFException;

public final class PsExtractor extends BinarySeeker {

    public static final class PsReader implements BinarySeeker.TimestampReader {
        public final TimestampConverter dataSource;
        /**
         * Reused across probes: each window resizes it, and release empties it.
         */
        public final ParsableBytes buffer = new ParsableBytes();

        public PsReader(TimestampConverter converter) {
            this.dataSource = converter;
        }

        // Moves the position past the current pack header, its system header and any following PES packets.
        public static void skipToEndOfPack(ParsableBytes bytes) {
            int limit = bytes.limit();
            // Ten bytes covers the nine skipped bytes plus the byte holding the stuffing length.
            // Any shortfall here or below jumps to the limit so the caller's scan loop ends.
            if (bytes.bytesLeft() < 10) {
                bytes.setPosition(limit);
                return;
            }
            bytes.skipBytes(9);
            // Only the low three bits count, so the stuffing length is 0 to 7; for example, byte
            // 0xFA gives 2.
            int stuffingLength = bytes.readUnsignedByte() & 7;
            if (bytes.bytesLeft() < stuffingLength) {
                bytes.setPosition(limit);
                return;
            }
            bytes.skipBytes(stuffingLength);
            if (bytes.bytesLeft() < 4) {
                bytes.setPosition(limit);
                return;
            }
            // 443 (0x1BB): system header start code
            if (PsExtractor.peekInt(bytes.data, bytes.getPosition()) == 443) {
                bytes.skipBytes(4);
                // These two bytes give the number of system header bytes that follow.
                int headerLength = bytes.readUnsignedShort();
                if (bytes.bytesLeft() < headerLength) {
                    bytes.setPosition(limit);
                    return;
                }
                bytes.skipBytes(headerLength);
            }
            while (bytes.bytesLeft() >= 4) {
                int startCode = PsExtractor.peekInt(bytes.data, bytes.getPosition());
                // 442 (0x1BA): next pack header, 441 (0x1B9): end of stream
                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                    break;
                }
                bytes.skipBytes(4);
                if (bytes.bytesLeft() < 2) {
                    bytes.setPosition(limit);
                    return;
                }
                int packetLength = bytes.readUnsignedShort();
                // Clamped to the limit, so a length running past the buffer ends the scan instead
                // of overshooting.
                bytes.setPosition(Math.min(bytes.limit(), bytes.getPosition() + packetLength));
            }
        }

        @Override
        public BinarySeeker.SearchResult readTimestamp(ExtractorSource input, long targetTimestamp, BinarySeeker.FrameHolder holder) throws EOFException, InterruptedException, FileSource.FileSourceException, HttpSource.HttpSourceException, RawResourceSource.RawResourceSourceException, AssetSource.AssetSourceException, ContentSource.ContentSourceException {
            long position = input.getPosition();
            // The window holds at most 20000 bytes and shrinks to whatever remains before the
            // input's length.
            int size = (int) Math.min(20000L, input.getLength() - position);
            this.buffer.reset(size);
            input.peekFully(this.buffer.data, 0, size);
            // Positions found in the buffer are offset by position to give absolute input offsets.
            return findTimestamp(this.buffer, targetTimestamp, position);
        }

        @Override
        public void release() {
            // Points the buffer at an empty array so it no longer holds the last window.
            this.buffer.reset(ExoUtil.EMPTY_BYTE_ARRAY);
        }

        public final BinarySeeker.SearchResult findTimestamp(ParsableBytes bytes, long targetTimestamp, long inputPosition) {
            int endOfLastPack = -1;
            // This value marks that no timestamp has been seen yet.
            long lastTimestamp = -9223372036854775807L;
            int lastTimestampPosition = -1;
            while (bytes.bytesLeft() >= 4) {
                // 442 (0x1BA): pack header start code
                if (PsExtractor.peekInt(bytes.data, bytes.getPosition()) != 442) {
                    bytes.skipBytes(1);
                    continue;
                }
                bytes.skipBytes(4);
                long scr = ScrReader.readScr(bytes);
                // A pack whose clock reads as the no-timestamp value records nothing but is still
                // skipped as a whole pack.
                if (scr != -9223372036854775807L) {
                    long timestamp = this.dataSource.adjust(scr);
                    // Example with a target of 500000. A first pack at 600000 reports
                    // overestimated from the window start. A pack at 600000 after one at 300000
                    // reports found at the earlier pack's position. A pack at 450000 is within
                    // 100000 below the target and is reported found where it sits.
                    if (timestamp > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            return BinarySeeker.SearchResult.overestimated(timestamp, inputPosition);
                        }
                        return BinarySeeker.SearchResult.found(inputPosition + lastTimestampPosition);
                    }
                    if (100000L + timestamp > targetTimestamp) {
                        return BinarySeeker.SearchResult.found(inputPosition + bytes.getPosition());
                    }
                    lastTimestampPosition = bytes.getPosition();
                    lastTimestamp = timestamp;
                }
                // Skipping the rest of the pack stops the byte-by-byte search from re-reading its
                // packets, and marks where the last complete pack ended.
                skipToEndOfPack(bytes);
                endOfLastPack = bytes.getPosition();
            }
            // Every pack read was earlier than the target, so the result carries the latest
            // timestamp and points just past the last complete pack.
            if (lastTimestamp != -9223372036854775807L) {
                return BinarySeeker.SearchResult.underestimated(lastTimestamp, inputPosition + endOfLastPack);
            }
            return BinarySeeker.SearchResult.NO_TIMESTAMP;
        }
    }

    public PsExtractor(TimestampConverter converter, long duration, long length) {
        // Wires a DefaultConverter and a PsReader over the given converter into the binary seeker,
        // together with the duration and length.
        super(new BinarySeeker.DefaultConverter(), new PsReader(converter), duration, 0L, duration + 1L, 0L, length, 188L, 1000);
    }

    public static int peekInt(byte[] bytes, int offset) {
        return readIntBigEndian(bytes, offset);
    }

    /**
     * Combines four bytes with the most significant first; for example, 00 00 01 BA gives 0x1BA,
     * which is 442. offset+3 must lie inside the array, and every caller checks bytesLeft of at
     * least four before peeking.
     */
    public static int readIntBigEndian(byte[] bytes, int offset) {
        return bytes[offset + 3] & 255 | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }
}
