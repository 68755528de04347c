/*
 * Lets a channel be the target of a for loop by exposing an operator iterator.
 */
package channels

interface ChannelIterable<E> {
    operator fun iterator(): ChannelIterator<E>
}
