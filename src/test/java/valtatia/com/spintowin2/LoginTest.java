/*
 * Drives Login by typing a number and clicking its button while the server from WithBackend
 * answers. A known number stores its session and opens MainActivity; a blank one shows the failure
 * toast and stores nothing.
 */
package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends WithBackend {
    private final SharedPreferences sh = sessionData();

    private Login login(String mobile) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile_no)).setText(mobile);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void storesTheSessionForANumber() {
        Login login = login("5550100");
        // The request runs off the main thread, so the test waits for the stored id instead of
        // checking at once.
        until(() -> sh.contains("id"));
        assertEquals("5550100", sh.getString("mobile_no", ""));
        // Logging the same number in again is expected to return the id the app stored.
        assertEquals(call("login", "mobile_no", "5550100").get("id"), sh.getString("id", ""));
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void refusesAnEmptyNumber() {
        login("  ");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login failed, check your mobile number.", ShadowToast.getTextOfLatestToast());
        assertFalse(sh.contains("mobile_no"));
    }
}
