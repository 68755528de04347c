/*
 * Applies the delegate to each element of an Iterable value in iteration order; a null value
 * passes the cast and then adds nothing.
 */
package call;

public class IterableParameterHandler extends ParameterHandler {

    public final ParameterHandler delegate;

    public IterableParameterHandler(ParameterHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void apply(RequestBuilder builder, Object value) {
        Iterable<?> iterable = (Iterable<?>) value;

        if (iterable == null) {
            return;
        }

        for (Object iterableValue : iterable) {
            delegate.apply(builder, iterableValue);
        }
    }
}
