/*
 * Checks that Utf8Old$$ExternalSyntheticThreadLocal1 calls its supplier once per thread. The test
 * thread gets 1 on both of its gets. A second thread, joined before the check, gets its own value
 * of 2.
 */
package androidx.emoji2.text.flatbuffer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class Utf8OldThreadLocalTest {
    @Test
    public void eachThreadGetsItsOwnSuppliedValueOnce() throws Exception {
        AtomicInteger supplied = new AtomicInteger();
        ThreadLocal<?> local = new Utf8Old$$ExternalSyntheticThreadLocal1(supplied::incrementAndGet);
        Object[] other = new Object[1];
        assertEquals(1, local.get());
        assertEquals(1, local.get());
        Thread thread = new Thread(() -> other[0] = local.get());
        thread.start();
        thread.join();
        assertEquals(2, other[0]);
    }
}
