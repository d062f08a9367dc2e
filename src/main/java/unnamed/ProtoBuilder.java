/*
 * Builder for ProtoMessage that starts from ProtoMessage's shared default instance.
 */
package unnamed;

public final class ProtoBuilder extends id2<ProtoMessage, ProtoBuilder> implements re2 {
    public ProtoBuilder(ProtoHelper protoHelper) {
        super(ProtoMessage.getDefaultInstance());
    }
}
