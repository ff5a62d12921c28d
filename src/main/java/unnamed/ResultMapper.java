/*
 * Maps an asynchronous result to a ListenableFuture according to kind: FAILURE_MAPPER uses kind 0
 * and URI_MAPPER uses kind 2.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements AsyncMapper {
    public final int kind;

    public ResultMapper(final int kind) {
        this.kind = kind;
    }

    public static final ResultMapper FAILURE_MAPPER = new ResultMapper(0);
    public static final ResultMapper URI_MAPPER = new ResultMapper(2);

    @Override
    public final ListenableFuture apply(final Object result) {
        switch (kind) {
            case 0:
                // The result must be an ApiException, which is rethrown as a FailureException
                // carrying its info code, its message and the exception itself as the cause.
                final ApiException apiException = (ApiException) result;
                throw new FailureException(apiException.info.code, apiException.getMessage(), apiException);
            case 1:
                Response response = (Response) result;
                throw null;
            default:
                // Every kind other than 0 and 1 lands here and returns an already completed
                // future.
                Uri uri = (Uri) result;
                return Futures.immediateFuture("");
        }
    }
}
