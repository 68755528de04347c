/*
 * A queued sender in the linked list, offering its element to a receiver through resumeSend, a
 * completion step and a result lookup.
 */
package channels

import app.service.LinkedListNode
import app.service.Symbol

public abstract class SendNode : LinkedListNode() {
    abstract fun resumeSend(otherOp: LinkedListNode.PrepareOp?): Symbol?

    abstract fun takeSendResult(): Any?

    abstract fun completeResumeSend()
}
