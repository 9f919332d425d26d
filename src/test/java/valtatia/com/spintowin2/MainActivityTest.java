/*
 * Clicks the home screen's three buttons in turn and checks that each one started the screen at
 * the same position in screens.
 */
package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends WithBackend {
    @Test
    public void opensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.play, R.id.dailyrewards, R.id.earnfreespin};
        Class<?>[] screens = {Play.class, DailyRewards.class, earn_free_spin.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // nextScreen takes the oldest started intent not yet read, so each check sees the
            // intent from this click.
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }
}
