/*
 * Receives an enqueued ApiCall's outcome: either a throwable or a response.
 */
package call;

public interface ApiCallback<T> {

    void onFailure(ApiCall<T> call, Throwable t);

    void onResponse(ApiCall<T> call, ApiResponse<T> response);
}
