/*
 * Checks that onTrimMemory writes a four-entry heap report under the debug_mem log tag. The first
 * entry's text is not checked; the next three must be free, total and used memory, each a whole
 * number followed by b, kb or Mb.
 */
package com.dorvino.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void trimMemoryReportsTheHeap() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);

        List<String> report = ShadowLog.getLogsForTag("debug_mem").stream().map(log -> log.msg)
                .collect(Collectors.toList());
        assertEquals(4, report.size());
        assertTrue(report.get(1).matches("=== free: \\d+(b|kb|Mb)"));
        assertTrue(report.get(2).matches("=== total: \\d+(b|kb|Mb)"));
        assertTrue(report.get(3).matches("=== used: \\d+(b|kb|Mb)"));
    }
}
