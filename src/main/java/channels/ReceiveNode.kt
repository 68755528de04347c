/*
 * A receiver waiting in the channel's linked list; it is told when the channel closes.
 */
package channels

import app.service.LinkedListNode

public abstract class ReceiveNode<E> : LinkedListNode(), Receiver<E> {
    abstract fun resumeClosed(closed: Closed<*>)

    /**
     * A completed hand-off reports plain SUCCESS as the send result by default.
     */
    override fun takeResult(): Any? = ChannelSentinels.SUCCESS
}
