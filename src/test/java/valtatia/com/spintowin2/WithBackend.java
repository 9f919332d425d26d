package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.squareup.okhttp.OkHttpClient;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The backend stand-in, started once for all the tests, and what the tests share: a session, the server's figures
// and waiting for the app's requests, ads and animations while the main looper's clock moves on.
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    /**
     * Kept for the whole JVM: every test class that runs after the first uses the same backend.
     */
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // @BeforeClass runs once per subclass; this check starts the backend only once.
        if (backend == null) {
            backend = Backend.start(Backend.PORT);
        }
    }

    /**
     * form holds name, value pairs; an odd count throws, and a repeated name keeps its last value.
     */
    static Map<String, Object> call(String endpoint, String... form) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < form.length; i += 2) {
            fields.put(form[i], form[i + 1]);
        }
        return backend.answer(endpoint, fields);
    }

    // makes the user on the server and stores the session as Login does; answers the user's id
    static String session(String mobile) {
        String id = (String) call("login", "mobile_no", mobile).get("id");
        // commit writes at once, so the activity built next reads the session.
        sessionData().edit()
                .putString("mobile_no", mobile).putString("id", id).commit();
        return id;
    }

    static void signOut() {
        sessionData().edit().clear().commit();
    }

    // the app's session, as Login, Play and the reward screens keep it
    static SharedPreferences sessionData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session_data2", Context.MODE_PRIVATE);
    }

    static String nextScreen(Activity activity) {
        // Takes the intent off the queue, so a second call sees the next one; throws if none was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // taps the button with the network off: the screen's "Something went Wrong." dialog shows; the network comes back
    static void assertNetworkChecked(Activity screen, int button) {
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network reads as no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        screen.findViewById(button).performClick();
        // The alert must show on the tap itself, without waiting.
        assertEquals("Something went Wrong.", alertTitle());
        shadowOf(network).setActiveNetworkInfo(connected);
    }

    // the requests to the endpoints whose path begins so fail as with no network
    static void offline(OkHttpClient client, String path) {
        // Stays on the client for the rest of the test; contains matches anywhere in the URL.
        client.interceptors().add(chain -> {
            if (chain.request().urlString().contains(path)) {
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        });
    }

    static String alertTitle() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static int figure(String id, String name) {
        return (Integer) call("get_info", "userid", id).get(name);
    }

    // opens Play as the app does and waits for all_data to show the account's figures and store them
    static Play play() {
        Play play = Robolectric.buildActivity(Play.class).setup().get();
        until(() -> play.findViewById(R.id.spincount).getVisibility() == View.VISIBLE);
        return play;
    }

    static void spins(String id, String target, int count) {
        for (int i = 0; i < count; i++) {
            call("insert_data", "userid", id, "target", target, "rs", "0");
        }
    }

    static void until(BooleanSupplier done) {
        // At most 600 rounds of 100 ms on the main looper's clock, 60 s in all; the 5 ms sleep
        // lets background requests run.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
