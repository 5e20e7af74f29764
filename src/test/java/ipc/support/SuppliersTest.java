/*
 * Checks that Suppliers.memoize calls its delegate once and caches the value, returns an already
 * memoized supplier unchanged, and memoizes a Serializable delegate the same way.
 */
package ipc.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SuppliersTest {
    interface SerializableSupplierOf<T> extends Supplier<T>, Serializable {}

    @Test
    public void memoizeRunsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        Supplier<Integer> plain = Suppliers.memoize(calls::incrementAndGet);
        assertEquals(Integer.valueOf(1), plain.get());
        assertEquals(Integer.valueOf(1), plain.get());
        // Memoizing a memoized supplier returns it as is instead of wrapping it again.
        assertSame(plain, Suppliers.memoize(plain));

        SerializableSupplierOf<Integer> delegate = calls::incrementAndGet;
        Supplier<Integer> kept = Suppliers.memoize(delegate);
        assertEquals(Integer.valueOf(2), kept.get());
        assertEquals(Integer.valueOf(2), kept.get());
        // The counter is shared, so 2 means each memoized supplier called its delegate exactly
        // once.
        assertEquals(2, calls.get());
    }
}
