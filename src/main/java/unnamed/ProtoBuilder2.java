package unnamed;

/**
 * Builder for ProtoMessage objects.
 */
 public final class ProtoBuilder2
    extends GeneratedBuilder<ProtoMessage, ProtoBuilder2>
    implements re2 {

    /**
     * Constructor to initialize instance
     */
    public ProtoBuilder2(ProtoExtension p0) {
        // p0 is ignored, and the builder always starts from the default message.
        super(ProtoMessage.getDefaultInstance());
    }

}
