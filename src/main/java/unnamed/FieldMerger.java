package unnamed;

/**
 * Builds and merges unknown fields read from the wire.
 */
public abstract class FieldMerger<T, B> {

    public abstract boolean shouldDiscardUnknownFields(FieldReader reader);

    public abstract B newBuilder();

    public abstract B toBuilder(Object message);

    public abstract void setBuilderToMessage(Object target, B builder);

    public abstract void setToMessage(Object target, T message);

    public abstract T buildFrom(Object builder);

    public abstract T build(B builder);

    public abstract T mergeFrom(T to, T from);

    public abstract int getSerializedSize(T message);

    public abstract int getSerializedSizeLite(T message);

    public abstract void makeImmutable(Object target);

    public abstract void writeTo(T message, FieldWriter writer);

    /**
     * Adds the given {@code value} for the given {@code fieldNumber}.
     */
    public abstract void addVarint(B message, int fieldNumber, long value);

    /**
     * Adds the given {@code value} for the given {@code fieldNumber}.
     */
    public abstract void addFixed32(B message, int fieldNumber, int value);

    /**
     * Adds the given {@code value} for the given {@code fieldNumber}.
     */
    public abstract void addFixed64(B message, int fieldNumber, long value);

    public abstract void addBytes(B message, int fieldNumber, ByteBlock value);

    public abstract void addGroup(B message, int fieldNumber, T value);

    /**
     * Reads a single field from {@code reader} and merges it into {@code builder}. Returns {@code false} on an end-group tag.
     */
    public final boolean mergeFieldFrom(B builder, FieldReader reader) {
        try {
            int tag;
            tag = reader.getTag();
            // The low 3 bits of a tag are the wire type and the rest the field number: 0x1A (26)
            // is field 3, wire type 2. The unsigned shift keeps the field number from
            // sign-extending.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 0x07;
            switch (wireType) {
                case 0: // varint
                    addVarint(builder, fieldNumber, reader.readVarint64());
                    return true;
                case 1: // fixed64
                    addFixed64(builder, fieldNumber, reader.readFixed64());
                    return true;
                case 2: // length-delimited
                    addBytes(builder, fieldNumber, reader.readBytes());
                    return true;
                case 3: // start group
                    {
                        // Collect an arbitrary set of mergeFieldFrom() calls until an END_GROUP tag is encountered.
                        int endTag = fieldNumber << 3 | 4;
                        B subBuilder = newBuilder();
                        // Stops at end of input (field number Integer.MAX_VALUE) or at an
                        // end-group tag, where the recursive call returns false; nested groups
                        // recurse the same way.
                        while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeFieldFrom(subBuilder, reader)) {
                            // Intentionally empty.
                        }
                        // Whatever stopped the loop must be this group's own end tag; end of input
                        // or another group's end tag fails.
                        if (endTag != reader.getTag()) {
                            throw ProtocolParseException.invalidEndTag();
                        }
                        addGroup(builder, fieldNumber, build(subBuilder));
                        return true;
                    }
                case 4: // end group
                    // Returning false hands the end-group tag back to the caller to check.
                    return false;
                case 5: // fixed32
                    addFixed32(builder, fieldNumber, reader.readFixed32());
                    return true;
                default:
                    // Wire types 6 and 7 are rejected.
                    throw ProtocolParseException.invalidWireType();
            }
        } catch (Throwable thrown) {
            // Rethrows everything unchanged, including ProtocolParseException and checked reader
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so any Throwable is thrown as is; no value is ever returned.
        throw (E) thrown;
    }
}
