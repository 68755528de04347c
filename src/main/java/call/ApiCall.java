/*
 * Cancellable request that runs synchronously through execute or asynchronously through enqueue
 * with a callback.
 */
package call;

import okhttp3.Request;

public interface ApiCall<T> extends Cloneable {

    void cancel();

    void enqueue(ApiCallback<T> callback);

    ApiResponse<T> execute();

    boolean isCanceled();

    ApiCall<T> copy();

    Request request();
}
