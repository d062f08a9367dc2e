/*
 * Delivers a font fetch result to a callback on the given Handler's thread. dispatchResult chooses
 * the success or failure path, and each path posts a Runnable that calls the matching callback
 * method.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class TypefaceDispatcher {

    public final FontRequestHelper.Callback callback;

    public final Handler handler;

    public TypefaceDispatcher(FontRequestHelper.Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void dispatchResult(FontFetchWorker.Result result) {
        if (result.isSuccess()) {
            dispatchSuccess(result.typeface);
        } else {
            dispatchFailure(result.status);
        }
    }

    /**
     * Posting returns at once; the callback runs later on the handler's looper thread, with reason
     * captured as the failure status.
     */
    public final void dispatchFailure(final int reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestFailed(reason);
            }

        });
    }

    public final void dispatchSuccess(final Typeface typeface) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTypefaceRetrieved(typeface);
            }

        });
    }
}
