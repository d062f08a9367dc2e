/*
 * A lite message with a sequence number, an optional Payload and two enum fields that are stored
 * as their integer numbers. A single default instance is created and registered when the class
 * loads. Builders, message info and new instances come from dynamicMethod.
 */
package unnamed;

public final class StatusMessage extends
        LiteMessage<StatusMessage, StatusMessageBuilder> implements MessageOrBuilder {
    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
    }

    private int sequence;
    private Payload payload;
    private int severity;
    private int kind;

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSequence(StatusMessage instance, int value) {
        instance.sequence = value;
    }

    public static void setPayload(StatusMessage instance, Payload value) {
        // A null payload is rejected with NullPointerException from getClass, so hasPayload is
        // true after any successful call.
        value.getClass();
        instance.payload = value;
    }

    public static void setSeverity(StatusMessage instance, Severity value) {
        // Only the enum's number is kept; getSeverity maps it back to an enum value.
        instance.severity = value.getNumber();
    }

    public static void setKind(StatusMessage instance, Kind value) {
        instance.kind = value.getNumber();

    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Code 1 returns byte 1, code 3 the message info, code 4 a new message, code 5 a builder
        // and code 6 the default instance; any other code returns null.
        int m = method - 1;
        if (m == 0) {
            return (byte) 1;

        } else if (m == 2) {
            Object[] objects = new Object[]{"", "", "", ""};
            return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);

        } else if (m == 3) {
            return new StatusMessage();
        } else if (m == 4) {
            return new StatusMessageBuilder(null);
        } else if (m == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final int getSequence() {
        return sequence;
    }

    public final boolean hasPayload() {
        return payload != null;
    }

    public final Payload getPayload() {
        Payload message = payload;
        // An unset payload reads as the default Payload instead of null; use hasPayload to tell
        // the two apart.
        return message == null ? Payload.getDefaultInstance() : message;
    }

    public final Kind getKind() {
        Kind kind2 = Kind.forNumber(kind);
        // A stored number with no matching Kind reads as UNRECOGNIZED rather than null.
        return kind2 == null ? Kind.UNRECOGNIZED : kind2;
    }

    public final Severity getSeverity() {
        Severity severity2 = Severity.forNumber(severity);
        return severity2 == null ? Severity.UNRECOGNIZED : severity2;
    }
}
