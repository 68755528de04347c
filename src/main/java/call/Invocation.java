package call;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class Invocation {

    /**
     * The method to invoke
     */
    public final Method method;

    /**
     * The arguments associated with the method
     */
    public final List<?> arguments;

    /**
     * Constructs a new {@link Invocation} instance.
     *
     * @param method    the method to invoke
     * @param arguments the arguments associated with the method
     */
    public Invocation(final Method method, final List<?> arguments) {
        this.method = method;
        // Callers get a read-only view, but it still reflects later changes made to the list
        // passed in.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        // Produces text like "a.Api.get() [1, x]".
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
    }
}
