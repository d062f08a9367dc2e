package unnamed;

/** Told when a cart request made from a list row has succeeded, so the screen can update the row. */
public interface CartListener {

    void onCartUpdated(CartResponse result, int position, String productId);
}
