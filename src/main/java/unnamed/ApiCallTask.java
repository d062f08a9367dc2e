/*
 * Runs one request on whichever thread executes it: sets BasePendingResult.p to true, has the
 * owner's processor turn the call into a result, and posts it to the owner's handler as message 0,
 * or any RuntimeException as message 1.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiCallTask implements Runnable {

	  public final ApiManager owner;
	  public final ApiRequest call;

	  public ApiCallTask(ApiManager owner, ApiRequest call) {
	    this.owner = owner;
	    this.call = call;
	  }

	  @Override
	  public final void run() {
	    try {
	      BasePendingResult.p.set(Boolean.TRUE);
	      final ApiResult r = ApiManager.getProcessor(owner).process(call);
	      ApiManager.getHandler(owner).sendMessage(ApiManager.getHandler(owner).obtainMessage(0, r));
	    } catch (RuntimeException e) {
	      ApiManager.getHandler(owner).sendMessage(ApiManager.getHandler(owner).obtainMessage(1, e));
	    } finally {
	      // Cleanup sits in finally, so the flag is reset, the call released and any listener
	      // still referenced told even when processing throws.
	      BasePendingResult.p.set(Boolean.FALSE);
	      ApiManager.release(owner, call);

	      final ResultListener listener = (ResultListener) ApiManager.getListenerRef(owner).get();
	      if (listener != null) {
	        listener.onTaskFinished(owner);
	      }
	    }
	  }
	}
