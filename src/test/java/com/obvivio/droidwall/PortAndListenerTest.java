/*
 * Tests two util classes. PermitAccessUtil.isPermitAccess should return the package registered for
 * the uid that owns a listening local port. ConnectChangeListener should hand out one shared
 * registry whose listeners can be added and removed.
 */
package com.obvivio.droidwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.obvivio.droidwall.util.ConnectChangeListener;
import com.obvivio.droidwall.util.ConnectChangeListener.ConnectChangeListenerInterface;
import com.obvivio.droidwall.vpn.PermitAccessUtil;
import com.sun.security.auth.module.UnixSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class PortAndListenerTest {

    @Test
    public void portOwnerIsFoundInProcNetTcp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test process's own uid owns the socket, so the package manager is told that this uid
        // belongs to the sample package.
        int uid = (int) new UnixSystem().getUid();
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, "org.example.browser");
        // Port 0 asks the system for a free port. The socket stays open inside the try block while
        // the lookup runs.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("::1"))) {
            assertEquals("org.example.browser", PermitAccessUtil.isPermitAccess(app, socket.getLocalPort()));
        }
        // A lookup for port 0, which the socket never holds, must give null.
        assertNull(PermitAccessUtil.isPermitAccess(app, 0));
    }

    @Test
    public void listenersAreAddedAndRemoved() {
        ConnectChangeListenerInterface first = () -> { };
        ConnectChangeListenerInterface second = () -> { };
        ConnectChangeListener registry = ConnectChangeListener.getInstance();
        // getInstance must return the same object each time.
        assertSame(registry, ConnectChangeListener.getInstance());
        registry.setListener(first);
        registry.setListener(second);
        registry.remove(first);
        assertFalse(registry.getListeners().contains(first));
        assertEquals(second, registry.getListeners().get(registry.getListeners().size() - 1));
        // The registry is shared, so the test removes what it added.
        registry.remove(second);
    }
}
