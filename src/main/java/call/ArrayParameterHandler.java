/*
 * Applies the delegate to every element of an array value in index order; java.lang.reflect.Array
 * also accepts primitive arrays, boxing each element, and a null value adds nothing.
 */
package call;

import java.lang.reflect.Array;

public class ArrayParameterHandler extends ParameterHandler<Object> {

    public final ParameterHandler delegate;

    public ArrayParameterHandler(ParameterHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void apply(RequestBuilder builder, Object value) {
        if (value == null) {
            return;
        }

        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            delegate.apply(builder, Array.get(value, i));
        }
    }
}
