package valtatia.com.spintowin2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import org.junit.Test;
import org.robolectric.Robolectric;

// The README's start: the backend stand-in running and MainActivity launched in Robolectric, printing the
// launched screen's visible texts. Its name keeps it out of the test run; run it with -Dtest=Launch.
public class Launch extends WithBackend {
    @Test
    public void launch() {
        // setup() runs the activity through create, start and resume, so its views exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Launched " + activity.getLocalClassName() + " (backend on localhost:" + Backend.PORT + "):");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // GONE and INVISIBLE views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print.
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
