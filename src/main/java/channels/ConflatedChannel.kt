/*
 * A channel that keeps at most one buffered element, so a new send overwrites an unread one. offer
 * first tries to hand the element straight to a waiting receiver; only when none takes it does it
 * store the element in value. A dropped, overwritten element goes to onUndeliveredElement. value,
 * the receiver queue and addReceive all share one lock, so a send and a receiver registering
 * cannot interleave.
 */
package channels

import app.service.callUndeliveredElementCatchingException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.UndeliveredElementException

public open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    /**
     * EMPTY marks "no element"; any other value is the single buffered element.
     */
    private var value: Any? = ChannelSentinels.EMPTY

    public override fun describe(): String = "(value=$value)"

    public final override fun isEmpty(): Boolean = value === ChannelSentinels.EMPTY

    public override fun poll(): Any? {
        lock.withLock {
            val result = value
            if (result === ChannelSentinels.EMPTY) {
                // When nothing is buffered, the close token is returned if the channel is closed
                // for sending, otherwise POLL_FAILED.
                return closedForSend ?: ChannelSentinels.POLL_FAILED
            }
            // Reading consumes the element, so a second poll without a new offer sees EMPTY.
            value = ChannelSentinels.EMPTY
            return result
        }
    }

    /**
     * Never full, because offer always succeeds by replacing the buffered element.
     */
    public final override fun isFull(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    public override fun offer(element: E): Any? {
        var receive: Receiver<E>? = null
        lock.withLock {
            // A channel closed for sending returns its close token and stores nothing.
            closedForSend?.let { return it }
            if (value === ChannelSentinels.EMPTY) {
                // Hand the element to a waiting receiver if one accepts it
                while (true) {
                    // Receivers are only checked while the buffer is empty; a null from the queue
                    // ends the search, and the element is then stored.
                    receive = takeFirstReceiveOrPeekClosed() ?: break
                    if (receive is Closed<*>) return receive
                    // A non-null token means this receiver claimed the element; leaving withLock
                    // with receive set skips the store and continues below. A null token moves on
                    // to the next receiver.
                    if (receive!!.resumeSend(element, null) != null) return@withLock
                }
            }
            val prev = value
            var undeliveredException: UndeliveredElementException? = null
            // Example: offer(1) then offer(2) with no receiver stores 2 and passes 1 to
            // onUndeliveredElement.
            if (prev !== ChannelSentinels.EMPTY) {
                undeliveredException =
                    onUndeliveredElement?.callUndeliveredElementCatchingException(prev as E, null)
            }
            value = element
            // The new element is stored before any callback exception is rethrown, so a throwing
            // callback still leaves the channel holding the latest element.
            undeliveredException?.let { throw it }
            return ChannelSentinels.SUCCESS
        }
        // The hand-off to the receiver is completed outside the lock
        val resumed = receive!!
        // Only reached after a receiver claimed the element, so receive is non-null here.
        resumed.completeResumeSend(element)
        return resumed.takeResult()
    }

    /**
     * Registering under the same lock keeps a receiver from being queued between offer's empty
     * check and its store.
     */
    public override fun addReceive(receive: ReceiveNode<in E>): Boolean = lock.withLock {
        super.addReceive(receive)
    }
}
