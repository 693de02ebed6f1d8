// Stand-in for the host: the start, which runs the app under Robolectric.
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric with the device stand-ins in place and prints the
 * screen it opens on. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        System.out.print(Host.screen(new Host().launch().get()));
    }
}
