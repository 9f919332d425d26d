/*
 * Runs Play against the server: the figures it shows and stores for an account, picking a lucky
 * number, and winning and losing spins with what the server records for each. It also covers a
 * spin kept when no ad fills, a win whose save fails, the spin button's checks and the back
 * button. Each test uses its own mobile number so its account starts fresh, and spins() records
 * earlier spins first to set up the state a test needs. until() moves the main looper's clock, so
 * requests, dialogs and the wheel's turn can finish before the asserts.
 */
package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bluehomestudio.luckywheel.LuckyWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends WithBackend {
    private static String text(Play play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    // taps the lucky-number image and the popup's button with the number
    private static PopupWindow choose(Play play, String number) {
        // The tap shows the popup; the latest popup window Robolectric has seen is the one
        // searched.
        play.findViewById(R.id.clickimage).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup numbers = (ViewGroup) popup.getContentView();
        // Clicks every child whose text matches; with no match nothing is clicked and the caller's
        // later assert fails. Each child is cast to TextView.
        for (int i = 0; i < numbers.getChildCount(); i++) {
            if (((TextView) numbers.getChildAt(i)).getText().toString().equals(number)) {
                numbers.getChildAt(i).performClick();
            }
        }
        return popup;
    }

    private static SweetAlertDialog spin(Play play, String number) {
        choose(play, number);
        play.findViewById(R.id.start).performClick();
        // The result dialog shows only once the wheel stops, about three seconds of looper time,
        // which until covers in its 100 ms steps.
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheAccountFigures() {
        String id = session("5550200");
        Play play = play();
        assertEquals("0", text(play, R.id.totalearning));
        assertEquals(String.valueOf(figure(id, "spin")), text(play, R.id.spinnernumber));
        assertTrue(play.findViewById(R.id.earncount).getVisibility() == View.VISIBLE);
        assertEquals("5", play.sh.getString("spin", ""));
        assertEquals("2", play.sh.getString("remainingspin", ""));
    }

    @Test
    public void choosesALuckyNumber() {
        session("5550201");
        Play play = play();
        PopupWindow popup = choose(play, "7");
        assertEquals("7", text(play, R.id.spinnercounter));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aWinningSpinAddsThePointsOnTheServer() {
        String id = session("5550202");
        spins(id, "0", 3); // two spins left, both winning
        Play play = play();
        SweetAlertDialog dialog = spin(play, "4");
        assertEquals("Hurray!", dialog.getTitleText());
        // twelve slices of 30 degrees, number 4 is the fifth: a whole turn less four slices
        assertEquals(360 - 4 * 30, ((LuckyWheel) play.findViewById(R.id.lwv)).getRotation() % 360, 0.01);
        // Keeps only the digits of the dialog's text, which are the points won.
        String points = dialog.getContentText().replaceAll("\\D", "");
        // Waiting for the count to reach 1 gives the save time to finish before the totals are
        // compared.
        until(() -> text(play, R.id.spinnernumber).equals("1"));
        assertEquals(points, text(play, R.id.totalearning));
        assertEquals(points, String.valueOf(figure(id, "rs")));
        assertEquals(1, figure(id, "success_spin"));
    }

    @Test
    public void aLosingSpinUsesASpinAndRestarts() {
        String id = session("5550203");
        spins(id, "1", 2); // three spins left, none winning
        Play play = play();
        SweetAlertDialog dialog = spin(play, "10");
        assertEquals("Oops...", dialog.getTitleText());
        until(() -> text(play, R.id.spinnernumber).equals("2"));
        assertEquals("0", text(play, R.id.totalearning));
        assertEquals(2, figure(id, "spin"));
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        until(() -> play.isFinishing());
        assertEquals(Play.class.getName(), nextScreen(play));
    }

    @Test
    public void aSpinIsSavedWhenNoAdFills() {
        String id = session("5550205");
        spins(id, "1", 2);
        // With ads.fill false, AdColony.requestInterstitial answers onRequestNotFilled instead of
        // giving an ad.
        System.setProperty("ads.fill", "false");
        try {
            Play play = play();
            assertEquals("Oops...", spin(play, "10").getTitleText());
            until(() -> text(play, R.id.spinnernumber).equals("2"));
            assertEquals(2, figure(id, "spin"));
        } finally {
            System.clearProperty("ads.fill");
        }
    }

    @Test
    public void aSpinThatIsNotSavedIsNotShownAsWon() {
        String id = session("5550206");
        spins(id, "0", 3);
        Play play = play();
        // Only requests whose URL contains /insert_data throw; the others still reach the server.
        offline(play.client, "/insert_data");
        choose(play, "4");
        play.findViewById(R.id.start).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Something went Wrong.", alertTitle());
        // The win dialog was built with its title but is expected to close rather than stay, and
        // the server's points stay 0.
        assertEquals("Hurray!", play.pDialog.getTitleText());
        until(() -> !play.pDialog.isShowing());
        assertEquals(0, figure(id, "rs"));
    }

    @Test
    public void theSpinButtonChecksNumberSpinsSessionAndNetwork() {
        String id = session("5550204");
        Play play = play();
        play.findViewById(R.id.start).performClick();
        assertEquals("Please Select Your Lucky Number.", ShadowToast.getTextOfLatestToast());

        spins(id, "0", 5);
        Play spent = play();
        choose(spent, "3");
        spent.findViewById(R.id.start).performClick();
        assertEquals("Sorry...Your Today Spin Completed.", ShadowToast.getTextOfLatestToast());

        signOut();
        // Built directly rather than through play(), which waits for the account figures to show.
        Play signedOut = Robolectric.buildActivity(Play.class).setup().get();
        signedOut.findViewById(R.id.start).performClick();
        assertEquals(Login.class.getName(), nextScreen(signedOut));

        // The same signed-out screen then checks the network; assertNetworkChecked turns the
        // network back on afterwards.
        assertNetworkChecked(signedOut, R.id.start);
    }

    @Test
    public void backReturnsToMainActivity() {
        Play play = Robolectric.buildActivity(Play.class).setup().get();
        play.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(play));
    }
}
