/*
 * Checks that calls made through RemoteServiceProxy reach a RemoteServiceStub subclass with their
 * arguments and return values intact. It also checks that asInterface on a local stub returns the
 * stub itself. The inner Service stores the enabled flag, so isReady reflects the last setEnabled
 * call.
 */
package ipc.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {
    private static class Service extends RemoteServiceStub {
        boolean enabled;

        @Override
        public boolean setEnabled(boolean enable) {
            enabled = enable;
            return true;
        }

        @Override
        public String getName() {
            return "svc";
        }

        @Override
        public boolean isReady() {
            return enabled;
        }
    }

    @Test
    public void proxyCallsReachTheStubThroughParcels() throws Exception {
        Service service = new Service();
        RemoteService proxy = new RemoteServiceProxy(service);
        assertEquals("svc", proxy.getName());
        assertTrue(proxy.setEnabled(true));
        assertTrue(proxy.isReady());
        assertTrue(proxy.setEnabled(false));
        // Reading the field directly confirms the false argument reached the stub.
        assertFalse(service.enabled);
        assertFalse(proxy.isReady());
    }

    @Test
    public void asInterfaceReturnsTheLocalService() {
        Service service = new Service();
        // The same object comes back, so no proxy wraps a local stub.
        assertSame(service, RemoteServiceStub.asInterface(service));
    }
}
