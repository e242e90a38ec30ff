/*
 * Checks that EventBus holds posted events until drainPending, then delivers each one to
 * subscribers registered for the event's class, on the executor given at registration. The direct
 * executor runs the handler on the posting thread, so received is filled before post returns and
 * no test needs to wait.
 */
package app.events5

import com.google.firebase.events.Event
import eventapi.Subscriber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    private val direct = Executor { it.run() }
    private val received = mutableListOf<Any>()
    /**
     * Collects the payload of every String event delivered to it.
     */
    private val subscriber = Subscriber<String> { received += it.payload }

    @Test
    fun eventsWaitUntilDrainedThenGoStraightToSubscribersOfTheirType() {
        val bus = EventBus(direct)
        bus.register(String::class.java, subscriber)

        bus.post(Event(String::class.java, "early"))
        // No subscriber is registered for Int, and after the drain only "early" arrives, so the
        // Int event reaches no one.
        bus.post(Event(Int::class.javaObjectType, 7))
        assertEquals(emptyList<Any>(), received)

        bus.drainPending()
        assertEquals(listOf<Any>("early"), received)

        bus.post(Event(String::class.java, "late"))
        assertEquals(listOf<Any>("early", "late"), received)
    }

    @Test
    fun subscribingTwiceDeliversOnceOnTheLastExecutor() {
        val bus = EventBus(direct)
        val runs = mutableListOf<String>()
        bus.register(String::class.java, subscriber)
        // Subscribing the same subscriber again replaces the first entry: "one" is delivered once,
        // and through the second executor.
        bus.subscribe(String::class.java, Executor { runs += "second"; it.run() }, subscriber)
        bus.drainPending()

        bus.post(Event(String::class.java, "one"))
        assertEquals(listOf<Any>("one"), received)
        assertEquals(listOf("second"), runs)
    }

    @Test(expected = NullPointerException::class)
    fun nullEventIsRefused() {
        // Posting null throws a NullPointerException.
        EventBus(direct).post(null)
    }
}
