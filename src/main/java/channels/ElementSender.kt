/*
 * A channel side that accepts one element and returns a result token for that send.
 */
package channels

public interface ElementSender<E> {
    public fun sendValue(element: E): Any?
}
