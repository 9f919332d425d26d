package valtatia.com.spintowin2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// DailyRewards and earn_free_spin: boxes opened as stored, a reward paid after each ad network's ad
public class RewardScreensTest extends WithBackend {
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        until(() -> ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount() == 1);
        return activity;
    }

    // taps a closed box and waits for the reward's dialog after the ad
    private static String claim(Activity screen, int box) {
        screen.findViewById(box).performClick();
        assertEquals("Processing", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        until(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText().equals("Hurray!"));
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    private static void assertShown(Activity screen, int... boxes) {
        for (int box : boxes) {
            assertEquals(View.VISIBLE, screen.findViewById(box).getVisibility());
        }
    }

    @Test
    public void dailyRewardsOpensTheClaimedBoxesAndPaysAfterTheAd() {
        String id = session("5550400");
        call("save_reward", "userid", id, "point", "10");
        call("save_reward", "userid", id, "point", "10");
        play();
        DailyRewards rewards = open(DailyRewards.class);
        assertShown(rewards, R.id.openone, R.id.opentwo, R.id.closethree, R.id.closesix);
        assertEquals(View.GONE, rewards.findViewById(R.id.closetwo).getVisibility());
        String points = claim(rewards, R.id.closethree).replaceAll("\\D", "");
        until(() -> figure(id, "reward") == 3);
        assertEquals(20 + Integer.parseInt(points), figure(id, "rs"));
        rewards.findViewById(R.id.openone).performClick();
        assertEquals("Reward Completed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnFreeSpinOpensTheOpenedBoxesAndAddsThreeSpins() {
        String id = session("5550500");
        spins(id, "0", 5);
        call("save_spin", "userid", id, "point", "20");
        spins(id, "0", 3);
        play();
        earn_free_spin free = open(earn_free_spin.class);
        assertShown(free, R.id.openone, R.id.closetwo);
        assertEquals(View.GONE, free.findViewById(R.id.closeone).getVisibility());
        assertEquals("You got 3 spin!", claim(free, R.id.closetwo));
        until(() -> figure(id, "freespin") == 2);
        assertEquals(3, figure(id, "spin"));
        free.findViewById(R.id.openone).performClick();
        assertEquals("Reward Completed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnFreeSpinWaitsForTheRegularSpins() {
        String id = session("5550501");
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
                String rewarded = session("55506" + type + "0");
                String points = claim(open(DailyRewards.class), R.id.closeone).replaceAll("\\D", "");
                until(() -> figure(rewarded, "reward") == 1);
                assertEquals(type, Integer.parseInt(points), figure(rewarded, "rs"));

                String spinner = session("55506" + type + "1");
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

    @Test
    public void boxesCheckSessionAndNetwork() {
        for (Class<? extends Activity> screen : new Class[] {DailyRewards.class, earn_free_spin.class}) {
            signOut();
            Activity signedOut = open(screen);
            signedOut.findViewById(R.id.closeone).performClick();
            assertEquals(Login.class.getName(), nextScreen(signedOut));

            assertNetworkChecked(signedOut, R.id.closeone);
        }
    }

    @Test
    public void backButtonsReturnToMainActivity() {
        for (Class<? extends Activity> screen : new Class[] {DailyRewards.class, earn_free_spin.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.backbutton).performClick();
            assertEquals(MainActivity.class.getName(), nextScreen(activity));
        }
    }
}
