/*
 * Runs DailyRewards and earn_free_spin against the server. It checks which boxes show open or
 * closed for counts already on the server, the payout after an ad for each reward type, and the
 * paths where nothing may be paid. A claim is a tap on a closed box followed by a wait for a new
 * "Hurray!" dialog; paid() counts those over every dialog shown, so claim compares counts from
 * before and after the tap. System properties and interceptors on a screen's OkHttpClient vary
 * what the ad and the server do, and the properties are cleared in finally because they are
 * JVM-wide.
 */
package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// DailyRewards and earn_free_spin: boxes opened as stored, a reward paid after each ad network's ad
public class RewardScreensTest extends WithBackend {
    /**
     * A raw array, since Java allows no generic array creation; the loops below run each case on
     * both screens.
     */
    private static final Class<? extends Activity>[] SCREENS = new Class[] {DailyRewards.class, earn_free_spin.class};

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Waits for exactly one child in native_ad_container; a second child would keep the wait
        // going until it times out.
        until(() -> ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount() == 1);
        return activity;
    }

    // the "Hurray!" dialogs shown so far, one a reward paid
    private static List<SweetAlertDialog> paid() {
        // getShownDialogs keeps dismissed dialogs too, so this list only grows and each new payout
        // is appended at its end.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog)
                .map(d -> (SweetAlertDialog) d).filter(d -> "Hurray!".equals(d.getTitleText())).collect(Collectors.toList());
    }

    // taps a closed box and waits for the reward's dialog after the ad, which is paid once
    private static String claim(Activity screen, int box) {
        int paid = paid().size();
        screen.findViewById(box).performClick();
        // The progress dialog is expected to be up at once, before the ad or any request.
        assertEquals("Processing", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        until(() -> paid().size() > paid);
        // A second "Hurray!" from the same tap would fail here, so a double payout is caught.
        assertEquals("paid once", paid + 1, paid().size());
        // With two earlier payouts, paid is 2 and the new dialog sits at index 2.
        return paid().get(paid).getContentText();
    }

    // taps the first box: its progress goes and, after the Unity video's five seconds, nothing has been paid
    private static void assertNothingPaid(Activity screen) {
        int paid = paid().size();
        screen.findViewById(R.id.closeone).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        until(() -> !progress.isShowing());
        // Six seconds of looper time let any reward that arrives after the video's end appear
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(paid, paid().size());
    }

    private static OkHttpClient client(Activity screen) {
        return screen instanceof DailyRewards ? ((DailyRewards) screen).client : ((earn_free_spin) screen).client;
    }

    private static Response answer(Interceptor.Chain chain, String body) {
        // A 200 answer with the given body is made without sending the request, so the screen
        // parses exactly that text.
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    // a session whose regular spins are done, as earn_free_spin asks
    private static void sessionWithoutSpins(String mobile) {
        session(mobile);
        // Only the stored preference is changed; the server's figures for the account are left as
        // they were.
        sessionData().edit().putString("spin", "0").commit();
    }

    private static void assertShown(Activity screen, int... boxes) {
        for (int box : boxes) {
            assertEquals(View.VISIBLE, screen.findViewById(box).getVisibility());
        }
    }

    @Test
    public void dailyRewardsOpensTheClaimedBoxesAndPaysAfterTheAd() {
        String id = session("5550400");
        // Two saved rewards of 10 points each, so the account holds 20 before the claim.
        call("save_reward", "userid", id, "point", "10");
        call("save_reward", "userid", id, "point", "10");
        play();
        DailyRewards rewards = open(DailyRewards.class);
        assertShown(rewards, R.id.openone, R.id.opentwo, R.id.closethree, R.id.closesix);
        assertEquals(View.GONE, rewards.findViewById(R.id.closetwo).getVisibility());
        String points = claim(rewards, R.id.closethree).replaceAll("\\D", "");
        until(() -> figure(id, "reward") == 3);
        // For example, a dialog reading 15 points gives 20 + 15 = 35.
        assertEquals(20 + Integer.parseInt(points), figure(id, "rs"));
        // A box that is already open gives the completed toast instead of a claim.
        rewards.findViewById(R.id.openone).performClick();
        assertEquals("Reward Completed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnFreeSpinOpensTheOpenedBoxesAndAddsThreeSpins() {
        String id = session("5550500");
        // Five spins, a saved free-spin reward, then three more spins: the first box shows as
        // opened and the second is the one to claim.
        spins(id, "0", 5);
        call("save_spin", "userid", id, "point", "20");
        spins(id, "0", 3);
        play();
        earn_free_spin free = open(earn_free_spin.class);
        assertShown(free, R.id.openone, R.id.closetwo);
        assertEquals(View.GONE, free.findViewById(R.id.closeone).getVisibility());
        assertEquals("You got 3 spin!", claim(free, R.id.closetwo));
        // One earlier free-spin reward plus this claim makes the count 2, and the three new spins
        // become the server's spin figure.
        until(() -> figure(id, "freespin") == 2);
        assertEquals(3, figure(id, "spin"));
        free.findViewById(R.id.openone).performClick();
        assertEquals("Reward Completed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnFreeSpinWaitsForTheRegularSpins() {
        String id = session("5550501");
        // A fresh account has not finished its regular spins, so the box answers with the toast
        // and the server's free-spin count stays 0.
        play();
        open(earn_free_spin.class).findViewById(R.id.closeone).performClick();
        assertEquals("Please First Complete Regular Spin!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, figure(id, "freespin"));
    }

    @Test
    public void eachAdNetworkPaysOutOnBothScreens() {
        try {
            for (String type : new String[] {"1", "2", "4", "5"}) {
                System.setProperty("backend.rewardType", type);
                // Mobile numbers built from the type give each round two fresh accounts, one per
                // screen.
                String rewarded = session("55506" + type + "0");
                String points = claim(open(DailyRewards.class), R.id.closeone).replaceAll("\\D", "");
                until(() -> figure(rewarded, "reward") == 1);
                // type is the assert message, so a failure names the reward type it came from.
                assertEquals(type, Integer.parseInt(points), figure(rewarded, "rs"));

                String spinner = session("55506" + type + "1");
                // Five spins complete the regular spins, which earn_free_spin asks for before a
                // claim.
                spins(spinner, "0", 5);
                play();
                claim(open(earn_free_spin.class), R.id.closeone);
                until(() -> figure(spinner, "freespin") == 1);
                assertEquals(type, 3, figure(spinner, "spin"));
            }
        } finally {
            System.clearProperty("backend.rewardType");
        }
    }

    // the server names no ad or a type it doesn't know, no ad fills, the video is skipped, the request fails, or
    // the server answers no JSON or an error
    @Test
    public void aClaimWithoutAWatchedAdEndsTheProgressAndPaysNothing() {
        try {
            for (Class<? extends Activity> screen : SCREENS) {
                sessionWithoutSpins("5550700");
                Activity activity = open(screen);
                System.setProperty("ads.fill", "false");
                // Each type is tried with no ad filling, so none of them may reach a payout.
                for (String type : new String[] {"3", "7", "1", "2", "4"}) {
                    System.setProperty("backend.rewardType", type);
                    assertNothingPaid(activity);
                }
                System.clearProperty("ads.fill");
                System.setProperty("backend.rewardType", "2");
                System.setProperty("ads.skip", "true");
                assertNothingPaid(activity);
                System.clearProperty("ads.skip");
                offline(client(activity), "/get_reward");
                assertNothingPaid(activity);
                client(activity).interceptors().clear();
                for (String body : new String[] {"<html>", "{\"status\":\"error\"}"}) {
                    // Each body in turn replaces the server's answer to every request from this
                    // client.
                    client(activity).interceptors().add(chain -> answer(chain, body));
                    assertNothingPaid(activity);
                    client(activity).interceptors().clear();
                }
            }
        } finally {
            System.clearProperty("ads.fill");
            System.clearProperty("ads.skip");
            System.clearProperty("backend.rewardType");
        }
    }

    // the reward's save fails: its "Hurray!" goes and the screen says something went wrong
    @Test
    public void aRewardThatIsNotSavedIsNotShownAsPaid() {
        for (Class<? extends Activity> screen : SCREENS) {
            sessionWithoutSpins("5550800");
            Activity activity = open(screen);
            // Matches save_reward and save_spin alike, because the check is a substring match on
            // the URL.
            offline(client(activity), "/save_");
            // The payout dialog still appears once before the failed save is reported.
            claim(activity, R.id.closeone);
            until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("Something went Wrong.", alertTitle());
            // Waits for the newest "Hurray!" to be dismissed, so the payout is not left on screen.
            until(() -> !paid().get(paid().size() - 1).isShowing());
        }
    }

    @Test
    public void boxesCheckSessionAndNetwork() {
        for (Class<? extends Activity> screen : SCREENS) {
            signOut();
            Activity signedOut = open(screen);
            signedOut.findViewById(R.id.closeone).performClick();
            assertEquals(Login.class.getName(), nextScreen(signedOut));

            assertNetworkChecked(signedOut, R.id.closeone);
        }
    }

    @Test
    public void backButtonsReturnToMainActivity() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.backbutton).performClick();
            assertEquals(MainActivity.class.getName(), nextScreen(activity));
        }
    }
}
