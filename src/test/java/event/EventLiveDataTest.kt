/*
 * Checks MutableEventLiveData's delivery rules. By default, a value set before any observer
 * reaches the first observer, and once delivered it is not replayed to a later observer. With
 * sticky = false, a value set before observing is never delivered; only later values are.
 */
package event

import android.app.Application
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLiveDataTest {

    @Test
    fun aValueIsHandledOnceEvenWhenObservedAgain() {
        val event = MutableEventLiveData<Int>()
        val first = mutableListOf<Int>()
        val second = mutableListOf<Int>()
        event.setValue(1)
        val observer = Observer<Int> { first += it }
        event.observeForever(observer)
        event.removeObserver(observer)
        event.observeForever { second += it }
        event.setValue(2)

        assertEquals(listOf(1), first)
        assertEquals(listOf(2), second)
    }

    @Test
    fun aNonStickyEventSkipsValuesSetBeforeObserving() {
        val event = MutableEventLiveData<Int>(sticky = false)
        val seen = mutableListOf<Int>()
        event.setValue(1)
        event.observeForever { seen += it }
        event.setValue(2)

        assertEquals(listOf(2), seen)
    }
}
