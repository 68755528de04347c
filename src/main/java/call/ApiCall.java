package call;

import fi.a0_2;

/**
 * A cancellable call that produces an ApiResponse, run with execute or enqueue.
 */
public interface ApiCall<T> extends Cloneable {

    void cancel();

    void enqueue(ApiCallback<T> callback);

    ApiResponse<T> execute();

    boolean isCanceled();

    ApiCall<T> copy();

    a0_2 request();
}
