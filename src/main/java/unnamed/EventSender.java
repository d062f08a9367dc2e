/*
 * Sends a typed event through an EventDispatcher by packing the event into an OutboundRequest. The
 * request also carries the fixed destination, endpoint name, transformer and encoding held in the
 * final fields. send goes through sendWithCallback, so both build the same request shape.
 */
package unnamed;

public final class EventSender<T> implements EventTransport<T> {
    public final TransportDestination transportContext;
    public final String endpoint;
    // 操作 ：编码器
    public final PayloadEncoding encoder;
    public final PayloadTransformer<T, byte[]> transformer;
    public final EventDispatcher transport;

    public EventSender(
            TransportDestination transportContext,
            String endpoint,
            PayloadEncoding encoder,
            PayloadTransformer<T, byte[]> transformer,
            EventDispatcher transport) {
        this.transportContext = transportContext;
        this.endpoint = endpoint;
        this.encoder = encoder;
        this.transformer = transformer;
        this.transport = transport;
    }


    // send 调用
    @Override
    public void send(TransportEvent<T> event) {
        // The empty lambda ignores whatever result the dispatcher reports for this send.
        sendWithCallback(event, result -> {
        });
    }

    @Override
    public void sendWithCallback(TransportEvent<T> event, ScheduleCallback callback) {
        OutboundRequest.Builder request = OutboundRequest.builder();
        request.setDestination(transportContext);
        request.setEvent(event);
        request.setTransportName(endpoint);
        request.setTransformer(transformer);
        request.setEncoding(encoder);
        transport.dispatch(request.build(), callback);
    }
}
