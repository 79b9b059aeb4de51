/*
 * Starts DaemonService with command intents under Robolectric and inspects the result. Command
 * 2000 should make the service stop itself. Command 2001 should register the named class only when
 * that class is a DaemonTask.
 */
package com.ucweb.union.ads.common.daemon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ucweb.union.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DaemonServiceTest {
    /**
     * An empty DaemonTask subclass whose name is passed to command 2001.
     */
    public static class Task extends DaemonTask {
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Puts the command and class name into intent extras, then runs onCreate and onStartCommand
     * with flags 0 and start id 1.
     */
    private static ServiceController<DaemonService> command(int command, String className) {
        Intent intent = new Intent().putExtra("DAEMON_SERVICE_COMMAND", command).putExtra("DAEMON_CLASS_NAME", className);
        return Robolectric.buildService(DaemonService.class, intent).create().startCommand(0, 1);
    }

    private static DaemonRegistry registry(DaemonService service) throws Exception {
        Field field = DaemonService.class.getDeclaredField("registry");
        field.setAccessible(true);
        return (DaemonRegistry) field.get(service);
    }

    @Test
    public void command2000StopsTheService() {
        assertTrue(shadowOf(command(2000, null).get()).isStoppedBySelf());
    }

    @Test
    public void command2001RegistersDaemonTasksOnly() throws Exception {
        assertTrue(registry(command(2001, String.class.getName()).get()).tasks.isEmpty());
        assertTrue(registry(command(2001, Task.class.getName()).get()).tasks.get(Task.class.getName()) instanceof Task);
    }
}
