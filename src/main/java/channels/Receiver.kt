/*
 * The receiving end of a direct hand-off: resumeSend claims an element, completeResumeSend
 * finishes the delivery, and takeResult gives the sender its result.
 */
package channels

import app.service.LinkedListNode
import app.service.Symbol

public interface Receiver<E> {
    /**
     * A null result means the element was not taken, so ConflatedChannel tries the next receiver.
     */
    public fun resumeSend(element: E, otherOp: LinkedListNode.PrepareOp?): Symbol?

    public fun completeResumeSend(element: E)

    public fun takeResult(): Any?
}
