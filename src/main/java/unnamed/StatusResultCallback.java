/*
 * Completes a settable future from a status callback. On a successful status it calls await on the
 * pending result with a zero timeout, and sets the future's result to whatever the success mapper
 * makes of it. On any other status it sets the future's exception to the error mapper's output for
 * that status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements ApiResult.Callback {
    public final ApiResult pendingResult;
    public final SettableFuture taskSource;
    public final ResultMapper.ErrorMapper errorMapper;
    public final ResultMapper.SuccessMapper successMapper;

    public StatusResultCallback(ApiResult pendingResult, SettableFuture taskSource, ResultMapper.SuccessMapper successMapper, ResultMapper.ErrorMapper errorMapper) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.successMapper = successMapper;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            ApiRequest result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
            taskSource.setResult(successMapper.map(result));
            return;
        }
        taskSource.setException(errorMapper.map(status));
    }
}
