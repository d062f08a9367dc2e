/*
 * Pulls audio and video samples out of an MPEG-2 program stream, one start-code unit per read()
 * call. When the input length is known, read() first lets psReader scan for the duration, then
 * reports a seek map once, then serves any pending seek before parsing. Pack and system headers
 * are skipped, and other bytes are skipped one at a time until a start code appears. Each PES
 * packet goes to the PesReader registered for its stream id, which parses the header timestamps
 * and passes the payload to its SessionCallback. init() must run before read(), which uses output.
 */
package unnamed;

import android.util.SparseArray;

import java.io.EOFException;

/**
 * Extracts data from the MPEG-2 PS container format.
 */
public final class PsExtractor2 implements Extractor {

    static {
        // Factory for PsExtractor2 instances.
        ExtractorsFactory factory = () -> new Extractor[]{new PsExtractor2()};
    }

    /**
     * New streams are accepted only while the read position is within 1,048,576 bytes of the
     * start. Once both audio and video have been seen, the limit becomes 8,192 bytes past
     * firstTrackPosition.
     */
    private static final int MAX_SEARCH_LENGTH = 1024 * 1024; // 1MB
    private static final int MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8 * 1024;

    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int LENGTH_UNSET = -1;

    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_END_OF_INPUT = -1;

    private static final int PACK_START_CODE = 0x000001BA;
    private static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    private static final int MPEG_PROGRAM_END_CODE = 0x000001B9;

    private static final int FLAG_DATA_ALIGNMENT_INDICATOR = 4;

    private static final int PRIVATE_STREAM_1 = 0xBD;

    /**
     * A stream id is audio when its top three bits are 110: 0xC5 & 0xE0 gives 0xC0 and matches. A
     * video id needs the top four bits 1110: 0xE2 & 0xF0 gives 0xE0.
     */
    private static final int AUDIO_STREAM = 0xC0;
    private static final int AUDIO_STREAM_MASK = 0xE0;

    private static final int VIDEO_STREAM = 0xE0;
    private static final int VIDEO_STREAM_MASK = 0xF0;

    /**
     * The adjuster is shared with every PesReader, so a reset in seek() affects all tracks at
     * once.
     */
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray packetBuffer;
    public final SparseArray<PesReader> tracks;
    public final PsDurationReader psReader;

    /**
     * Once set, streams without a reader are skipped and no new track is created.
     */
    public boolean ignoreMoreTracks;

    public boolean sawVideo;
    public boolean sawAudio;
    public boolean seekMapSent;
    /**
     * Set to the input position each time a new track is created, so after several tracks it holds
     * the position of the latest one.
     */
    public long firstTrackPosition;
    public ExtractorOutput output;
    public PsExtractor seekMap;

    /**
     * Creates a new PS extractor.
     */
    public PsExtractor2() {
        this(new TimestampAdjuster(0L));
    }

    /**
     * Creates a new PS extractor.
     *
     * @param timestampAdjuster Adjusts sample timestamps.
     */
    public PsExtractor2(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        packetBuffer = new ParsableByteArray(4 * 1024);
        tracks = new SparseArray<>();
        psReader = new PsDurationReader();
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // The adjuster is reset when its offset is unset, or when a non-zero first-sample time
        // differs from the seek target. For example, a first sample at 1,000,000 µs and a seek to
        // 2,000,000 µs reset it and make 2,000,000 the new first-sample time.
        boolean firstSeekTimeUs = timestampAdjuster.getTimestampOffsetUs() == TIME_UNSET
                || (timestampAdjuster.getFirstSampleTimestampUs() != 0
                && timestampAdjuster.getFirstSampleTimestampUs() != timeUs);
        if (firstSeekTimeUs) {
            timestampAdjuster.reset();
            timestampAdjuster.setFirstSampleTimestampUs(timeUs);
        }
        if (seekMap != null) {
            seekMap.setSeekTargetUs(timeUs);
        }
        for (int i = 0; i < tracks.size(); i++) {
            // Resetting each reader clears its seenFirstDts, so the next packet's DTS reaches the
            // adjuster again.
            tracks.valueAt(i).reset();
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public boolean sniff(ExtractorInput input)
            throws EOFException, InterruptedException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException {
        // 14 bytes cover an MPEG-2 pack header without its stuffing bytes.
        byte[] scratch = new byte[14];
        input.peekFully(scratch, 0, scratch.length);
        if (PACK_START_CODE != (((scratch[0] & 0xFF) << 24)
                | ((scratch[1] & 0xFF) << 16)
                | ((scratch[2] & 0xFF) << 8)
                | (scratch[3] & 0xFF))) {
            return false;
        }
        // Byte 4 masked with 0xC4 must equal 0x44: the top bits must be 01, which marks MPEG-2,
        // and its marker bit must be set.
        if ((scratch[4] & 0xC4) != 0x44  // MPEG2
                || (scratch[6] & 0x04) != 0x04  // marker
                || (scratch[8] & 0x04) != 0x04  // marker
                || (scratch[9] & 0x01) != 0x01  // marker
                || (scratch[12] & 0x03) != 0x03) {  // marker
            return false;
        }
        // The low three bits of byte 13 give the stuffing length. Skipping it makes the next peek
        // land where the following start-code prefix must begin.
        input.advancePeekPosition(scratch[13] & 0x07);
        input.peekFully(scratch, 0, 3);
        if (0x000001 != ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF))) {
            return false;
        }
        return true;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws EOFException, InterruptedException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, ParserException,
            RawResourceDataSource.RawResourceDataSourceException,
            AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException {
        long inputLength = input.getLength();
        // The duration scan runs across as many read() calls as it needs and may move the read
        // position through seekPosition. Parsing starts only after it finishes.
        if (inputLength != LENGTH_UNSET && !psReader.isDurationReadFinished()) {
            return psReader.readDuration(input, seekPosition);
        }
        // Called on every pass but acts only once: after the scan above, or straight away when the
        // length is unknown.
        maybeOutputSeekMap(inputLength);
        if (seekMap != null && seekMap.isSeeking()) {
            return seekMap.handlePendingSeek(input, seekPosition, null);
        }
        input.resetPeekPosition();
        long peekBytesRemaining = inputLength == LENGTH_UNSET ? LENGTH_UNSET
                : inputLength - input.getPeekPosition();
        // Fewer than 4 remaining bytes cannot hold a start code, so the stream is treated as
        // ended.
        if (peekBytesRemaining != LENGTH_UNSET && peekBytesRemaining < 4) {
            return RESULT_END_OF_INPUT;
        }
        if (!input.peekFully(packetBuffer.data, 0, 4, true)) {
            return RESULT_END_OF_INPUT;
        }

        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();
        if (nextStartCode == MPEG_PROGRAM_END_CODE) {
            return RESULT_END_OF_INPUT;
        } else if (nextStartCode == PACK_START_CODE) {
            // We're pointing at the packet_start_code fields of a PS pack header.
            input.peekFully(packetBuffer.data, 0, 10);
            // These 10 bytes follow the 4 already peeked, so index 9 is byte 13 of the pack
            // header, whose low three bits are the stuffing length. With a stuffing length of 3,
            // 14 + 3 = 17 bytes are skipped.
            packetBuffer.setPosition(9);
            input.skipFully((packetBuffer.readUnsignedByte() & 0x07) + 14);
            return RESULT_CONTINUE;
        } else if (nextStartCode == SYSTEM_HEADER_START_CODE) {
            // We're pointing at the packet_start_code fields of a PS system header if present.
            input.peekFully(packetBuffer.data, 0, 2);
            packetBuffer.setPosition(0);
            // The 2 peeked bytes are the length field after the 4-byte start code; for example, a
            // length of 12 skips 12 + 6 = 18 bytes.
            int headerLength = packetBuffer.readUnsignedShort() + 6;
            input.skipFully(headerLength);
            return RESULT_CONTINUE;
        } else if (((nextStartCode & 0xFFFFFF00) >> 8) != 0x000001) {
            // We're not at the beginning of a PES packet. Skip a byte and continue.
            input.skipFully(1);
            return RESULT_CONTINUE;
        } else {
            // We're pointing at the packet_start_code fields of a PES packet.
        }

        // The low byte of a PES start code is the stream id; for example, 0x000001E0 gives 0xE0, a
        // video stream.
        int streamId = nextStartCode & 0xFF;
        PesReader payloadReader = tracks.get(streamId);
        if (!ignoreMoreTracks) {
            if (payloadReader == null) {
                SessionCallback elementaryReader = null;
                // Private stream 1 counts as audio for the track search limit.
                if (streamId == PRIVATE_STREAM_1) {
                    elementaryReader = new PrivateStreamReader();
                    sawAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & AUDIO_STREAM_MASK) == AUDIO_STREAM) {
                    elementaryReader = new AudioStreamReader();
                    sawAudio = true;
                    firstTrackPosition = input.getPosition();
                } else if ((streamId & VIDEO_STREAM_MASK) == VIDEO_STREAM) {
                    elementaryReader = new VideoStreamReader();
                    sawVideo = true;
                    firstTrackPosition = input.getPosition();
                }
                if (elementaryReader != null) {
                    PayloadReader.TrackIdGenerator idGenerator =
                            new PayloadReader.TrackIdGenerator(streamId, 256);
                    // The new reader gets the output and a track id before any packet of its
                    // stream is consumed.
                    elementaryReader.dispatch(output, idGenerator);
                    payloadReader = new PesReader(elementaryReader, timestampAdjuster);
                    tracks.put(streamId, payloadReader);
                }
            }
            // For example, if the second of audio and video gets its track at position 50,000, new
            // tracks are accepted up to 58,192. Before both have been seen, the limit is
            // 1,048,576.
            long maxConsumablePreviousTagBytes =
                    (sawAudio && sawVideo)
                            ? firstTrackPosition + MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND
                            : MAX_SEARCH_LENGTH;
            if (input.getPosition() > maxConsumablePreviousTagBytes) {
                // Because the flag is set here, endTracks() runs at most once and the limit check
                // is not repeated.
                ignoreMoreTracks = true;
                output.endTracks();
            }
        }
        input.peekFully(packetBuffer.data, 0, 2);
        packetBuffer.setPosition(0);
        // The length field excludes the 4-byte start code and the 2-byte field itself, so 6 is
        // added to get the full packet size.
        int pesLength = packetBuffer.readUnsignedShort() + 6;
        if (payloadReader == null) {
            // Packets of streams without a reader are skipped whole, including every new stream
            // after ignoreMoreTracks is set.
            input.skipFully(pesLength);
        } else {
            packetBuffer.reset(pesLength);
            input.readFully(packetBuffer.data, 0, pesLength);
            // Position 6 is just past the start code and length field, where the PES header
            // begins.
            packetBuffer.setPosition(6);
            payloadReader.consume(packetBuffer);
            // Restoring the limit lets the next read() peek into the whole buffer again.
            packetBuffer.setLimit(packetBuffer.capacity());
        }
        return RESULT_CONTINUE;
    }

    public final void maybeOutputSeekMap(long inputLength) {
        if (!seekMapSent) {
            seekMapSent = true;
            // A seekable map is built only when the duration scan found a duration. It is given
            // the SCR timestamp adjuster, the duration and the input length.
            if (psReader.getDurationUs() != TIME_UNSET) {
                seekMap =
                        new PsExtractor(
                                psReader.getScrTimestampAdjuster(), psReader.getDurationUs(), inputLength);
                output.seekMap(seekMap.getSeekMap());
            } else {
                output.seekMap(new SeekMap.Unseekable(psReader.getDurationUs()));
            }
        }
    }

    /**
     * Parses PES packet data and extracts samples.
     */
    public static final class PesReader {

        public final SessionCallback reader;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableBitArray pesBuffer;

        public boolean ptsFlag;
        public boolean dtsFlag;

        public int extendedHeaderLength;
        public long pts;
        /**
         * True once a DTS has been passed to the adjuster since construction or the last reset.
         */
        public boolean seenFirstDts;

        public PesReader(SessionCallback reader, TimestampAdjuster timestampAdjuster) {
            this.reader = reader;
            this.timestampAdjuster = timestampAdjuster;
            // 64 bytes hold the PES header fields; header bytes beyond that are read and dropped
            // in consume().
            pesBuffer = new ParsableBitArray(new byte[64]);
        }

        public void consume(ParsableByteArray data) throws ParserException {
            // The first 3 header bytes are two flag bytes and the header-data length.
            data.readBytes(pesBuffer.data, 0, 3);
            pesBuffer.setPosition(0);
            parseHeader();
            // For example, a header-data length of 10 copies 10 bytes, while a length of 80 copies
            // 64 and discards the other 16. Either way the data is left at the payload.
            int headerBytes = Math.min(extendedHeaderLength, pesBuffer.data.length);
            data.readBytes(pesBuffer.data, 0, headerBytes);
            if (extendedHeaderLength > headerBytes) {
                int remaining = extendedHeaderLength - headerBytes;
                data.readBytes(new byte[remaining], 0, remaining);
            }
            pesBuffer.setPosition(0);
            parseHeaderExtension();
            // For each packet the callback gets onProgress with the PTS and flag, then the rest of
            // the data, then onStop, in that order.
            reader.onProgress(pts, FLAG_DATA_ALIGNMENT_INDICATOR);
            reader.handleRequest(data);
            reader.onStop();
        }

        public void reset() {
            // Clearing the flag makes the first packet after a seek pass its DTS to the adjuster
            // again; onStart is then signalled to the callback.
            seenFirstDts = false;
            reader.onStart();
        }

        public final void parseHeader() {
            pesBuffer.skipBits(8);
            ptsFlag = pesBuffer.readBit();
            dtsFlag = pesBuffer.readBit();
            pesBuffer.skipBits(6); // ESCR_flag (1), ES_rate_flag (1), DSM_trick_mode_flag (1),
            // additional_copy_info_flag (1), PES_CRC_flag (1), PES_extension_flag (1)
            extendedHeaderLength = pesBuffer.readBits(8);
        }

        public final void parseHeaderExtension() {
            // A packet without a PTS reports 0.
            pts = 0;
            if (ptsFlag) {
                pesBuffer.skipBits(4); // '0010' or '0011' (4)
                // The 33-bit PTS is rebuilt from pieces of 3, 15 and 15 bits separated by marker
                // bits. The top piece is shifted as a long so that bits above 31 survive.
                long pts = (long) pesBuffer.readBits(3) << 30; // PTS[32..30] (3)
                pesBuffer.skipBits(1); // marker_bit (1)
                pts |= pesBuffer.readBits(15) << 15; // PTS[29..15] (15)
                pesBuffer.skipBits(1); // marker_bit (1)
                pts |= pesBuffer.readBits(15); // PTS[14..0] (15)
                pesBuffer.skipBits(1); // marker_bit (1)
                // A DTS is parsed only for the first packet since construction or reset; later
                // packets are never read past the PTS.
                if (!seenFirstDts && dtsFlag) {
                    pesBuffer.skipBits(4); // '0001' (4)
                    long dts = (long) pesBuffer.readBits(3) << 30; // DTS[32..30] (3)
                    pesBuffer.skipBits(1); // marker_bit (1)
                    dts |= pesBuffer.readBits(15) << 15; // DTS[29..15] (15)
                    pesBuffer.skipBits(1); // marker_bit (1)
                    dts |= pesBuffer.readBits(15); // DTS[14..0] (15)
                    pesBuffer.skipBits(1); // marker_bit (1)
                    // The adjusted DTS is not kept; the call only lets the adjuster see it before
                    // the PTS.
                    timestampAdjuster.adjustTsTimestamp(dts);
                    seenFirstDts = true;
                }
                // The local pts shadows the field, which receives only the adjusted value.
                this.pts = timestampAdjuster.adjustTsTimestamp(pts);
            }
        }
    }
}
