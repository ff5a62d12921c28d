/*
 * Single-method interface whose call returns a raw-typed ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureCall {
    ListenableFuture call();
}
