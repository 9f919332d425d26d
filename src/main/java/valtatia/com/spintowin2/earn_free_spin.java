/*
 * Runs an "earn a free spin" screen where the user watches an ad from one of several networks and
 * the server is told to credit reward points. onCreate reads session values from shared
 * preferences, sets up every ad SDK and their callbacks, and marks up to two free-spin slots as
 * opened from the stored freespin count. showreward checks network, login and that regular spins
 * are used up, shows the shared progress spinner and runs get_reward, whose "type" field from the
 * server picks which network's ad to load. The network's completion callback calls sweetalert,
 * which shows the reward dialog and runs save_reward to post the points. Each ad callback that
 * ends an attempt dismisses the shared progress dialog.
 */
package valtatia.com.spintowin2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns all ad objects and both network tasks; the inner tasks and listeners read its
 * fields directly.
 */
public class earn_free_spin extends AppCompatActivity {

    /**
     * Only backbutton, closeone, closetwo, openone and opentwo are looked up in onCreate; the
     * other views are never bound here.
     */
    ImageView backbutton,closefive,closefour,closesix,openfive,openfour,opensix,closeone,closetwo,closethree,openone,opentwo,openthree;
    /**
     * Snapshot of session values taken once in onCreate; later changes to the preferences are not
     * seen until the activity is recreated.
     */
    String userid,reward,freespin,spin,today_spin;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    OkHttpClient client;
    SharedPreferences sh;
    private InterstitialAd interstitialAdone;
    InMobiInterstitial inmobiinterstitialAd;
    private NativeAd nativeAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Reward points for this activity instance, picked once in onCreate and reused by every
     * network callback except the Chartboost one.
     */
    int random;
    private AdColonyInterstitialListener listener;
     private AdColonyInterstitial ad;
    /**
     * pDialog is the reward dialog, rebuilt on each sweetalert call; progress is the one spinner
     * shared by every ad attempt.
     */
    SweetAlertDialog pDialog,progress;

    private AdColonyAdOptions adOptions ;

    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";


    String  TAG = "inmobi";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Chartboost.setActivityCallbacks(false);

        Chartboost.setDelegate(delegate);

        Chartboost.setLoggingLevel(CBLogging.Level.ALL);

        Chartboost.onCreate(this);

        setContentView(R.layout.activity_earn_free_spin);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();

        // Candidate reward values; the random pick below chooses one of these three.
        int[] points = new int[]{20, 25, 30};

        client = new OkHttpClient();
        // All session values come from the "session_data2" file; a missing key yields "", which
        // matches none of the "0", "1", "2" checks below.
        sh = getSharedPreferences("session_data2", Context.MODE_PRIVATE);
        userid = sh.getString("id", "");
        reward = sh.getString("reward", "");
        freespin = sh.getString("freespin", "");
        spin = sh.getString("spin","");
        today_spin = sh.getString("today_spin","");

        // The native ad is rendered into native_ad_container only after it loads; on error nothing
        // is added and the container stays as laid out.
        nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(earn_free_spin.this, nativeAd, NativeAdView.Type.HEIGHT_100);
                LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

// Request an ad
        nativeAd.loadAd();


        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        // This interstitial shows itself from onAdLoaded, so opening the screen triggers a
        // full-screen ad as soon as one loads.
        interstitialAdone = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAdone.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAdone.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        interstitialAdone.loadAd();



        Random rand = new Random();

        // nextInt(3) returns 0, 1 or 2; for example index 1 gives random = 25.
        random = points[rand.nextInt(points.length)];

        AdColonyAppOptions app_options = new AdColonyAppOptions()
                .setUserID("unique_user_id");

        // AdColony must be configured here before get_reward can call requestInterstitial for type
        // "1".
        AdColony.configure( this, app_options, APP_ID, ZONE_ID);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        // Unity Ads callbacks go to UnityAdsListener, which dismisses the spinner on start and
        // grants points on a completed view.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", new UnityAdsListener());

        // The InMobi interstitial is only created here; it is loaded when the server returns type
        // "5" and shown from onAdLoadSucceeded.
        inmobiinterstitialAd = new InMobiInterstitial(earn_free_spin.this, 1530191640343L, new InMobiInterstitial.InterstitialAdListener2() {
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdLoadSuccessful");
                // A load success does not guarantee readiness; if not ready, the spinner stays
                // until another callback dismisses it.
                if(inMobiInterstitial.isReady()) {
                    // The ad is ready, show it immediately
                    inmobiinterstitialAd.show();
                } else {
                    Log.d(TAG, "onAdLoadSuccessful inMobiInterstitial not ready");
                }
            }

            // Failure callbacks dismiss the progress dialog so the non-cancelable spinner cannot
            // stay on screen.
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.d(TAG, "Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
                progress.dismissWithAnimation();
            }



            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdReceived");
            }



            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdDisplayed " + inMobiInterstitial);
                progress.dismissWithAnimation();
            }

            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial){
                Log.d(TAG, "onAdDisplayFailed FAILED");
                progress.dismissWithAnimation();
            }



            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdWillDisplay " + inMobiInterstitial);
            }



            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                Log.d(TAG, "onAdInteraction " + inMobiInterstitial);
            }

            // The check depends only on whether a reward dialog is visible right now, so a
            // dismissal after onAdRewardActionCompleted does not grant a second time.
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdDismissed " + inMobiInterstitial);
                // a rewarded ad has paid already, when its reward action completed
                if (pDialog == null || !pDialog.isShowing()) {
                    sweetalert(random);
                }

            }

            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onUserWillLeaveApplication " + inMobiInterstitial);
                progress.dismissWithAnimation();
            }

            // The rewards map is only logged by its size; the points granted always come from the
            // random field.
            public void onAdRewardActionCompleted(
                    InMobiInterstitial inMobiInterstitial, Map<Object, Object> rewards) {
                Log.d(TAG, "onAdRewardActionCompleted " + rewards.size());
                sweetalert(random);

            }



        });



        // Chartboost is started with the app credentials after its delegate and activity callbacks
        // were set at the top of onCreate.
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.onCreate(this);

        backbutton = (ImageView)findViewById(R.id.backbutton);
        closeone = (ImageView)findViewById(R.id.closeone);
        closetwo = (ImageView)findViewById(R.id.closetwo);

        openone = (ImageView)findViewById(R.id.openone);
        opentwo = (ImageView)findViewById(R.id.opentwo);

        // Example: freespin "2" swaps both closed images for open ones, "1" swaps only the first,
        // and "0" or any other value leaves the layout defaults.
        if(!freespin.equals("0")) {

            if (freespin.equals("1")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
            }
            else if (freespin.equals("2")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);

                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
            }

        }
        // progress is non-cancelable, so only ad callbacks or the get_reward error paths can close
        // it.
        progress = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        progress.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progress.setTitleText("Processing");
        progress.setCancelable(false);


        // AdColony grants points only when reward.success() is true; a failed reward leaves the
        // user without a dialog.
        AdColony.setRewardListener(new AdColonyRewardListener() {

            public void onReward(AdColonyReward reward) {

                Log.d("adcolonoyreward","onReward");
                if (reward.success()) {
                    sweetalert(random);
                }
                  }
             });



        // Listener used for type "1" requests; a filled request dismisses the spinner, keeps the
        // ad in the ad field and shows it at once.
        listener = new AdColonyInterstitialListener() {

            @Override

            public void onRequestFilled(AdColonyInterstitial ad) {

                progress.dismissWithAnimation();
                        // Ad passed back in request filled callback, ad can now be shown
                earn_free_spin.this.ad = ad;

                ad.show();
                Log.d("adcolonoyreward","onRequestFilled");


            }

            @Override

            public void onRequestNotFilled(AdColonyZone zone) {

                       // Ad request was not filled
                Log.d("adcolonoyreward","onRequestNotFilled");
                progress.dismissWithAnimation();



            }

            @Override

            public void onOpened(AdColonyInterstitial ad) {
                Log.d("adcolonoyreward","onOpened");

            }

            @Override

            public void onExpiring(AdColonyInterstitial ad) {
                   // Request a new ad if ad is expiring
                   AdColony.requestInterstitial(ZONE_ID, this, adOptions);

                Log.d("adcolonoyreward","onExpiring");

            }

        };



        // Opens MainActivity without finishing this activity, so it stays on the back stack.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(earn_free_spin.this, MainActivity.class); //This is redirect to another page
                startActivity(i);
            }
        });



        // Shows the AdMob interstitial as soon as it reports loaded; the other callbacks do
        // nothing.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {


            @Override
            public void onAdLoaded() {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user returns to the app.
            }
        });

    }

    @Override
    public void onResume() {
        Chartboost.onResume(this);
        // Only touches the stored AdColony ad when one has been filled.
        if ( ad != null )
            ad.isExpired();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
    }




    /**
     * Field initializers run before onCreate, so this delegate already exists when
     * Chartboost.setDelegate is called there.
     */
    public ChartboostDelegate delegate = new ChartboostDelegate() {

        @Override
        public boolean shouldDisplayRewardedVideo(final String location) {
            progress.dismissWithAnimation();
            return true;
        }
        // Dismissing a rewarded video sends the user to MainActivity, whether or not a reward
        // dialog is showing.
        public void didDismissRewardedVideo(final String location) {

            progress.dismissWithAnimation();
            Intent i = new Intent(earn_free_spin.this, MainActivity.class); //This is redirect to another page
            startActivity(i);

        }
        public void didCloseRewardedVideo(final String location) {
            progress.dismissWithAnimation();

        }
        // Chartboost completion always grants a fixed 30 points; the reward argument is not used.
        public void didCompleteRewardedVideo(String location, int reward)
        {
            progress.dismissWithAnimation();

            sweetalert(30);

        }

        @Override
        public void willDisplayVideo(String s) {

        }

        @Override
        public void didDisplayRewardedVideo(String s) {

        }

        @Override
        public void didCacheRewardedVideo(String s) {

        }

        @Override
        public void didClickRewardedVideo(String s) {

        }

        @Override
        public void didFailToLoadRewardedVideo(String s, CBError.CBImpressionError cbImpressionError) {
            progress.dismissWithAnimation();

        }

        @Override
        public void didFailToLoadInPlay(String s, CBError.CBImpressionError cbImpressionError) {

        }

        public void didCacheInPlay(String s) {

        }

        @Override
        public void didInitialize() {

        }
    };


    /**
     * Shows the non-cancelable reward dialog, whose confirm button opens MainActivity, and at once
     * starts save_reward with the point value as a string, for example "25".
     */
    public void sweetalert(int point){

        pDialog = new SweetAlertDialog(earn_free_spin.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Hurray!");
        pDialog.setContentText("You got 3 spin!");
        pDialog.setCustomImage(R.drawable.total_spiner);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                pDialog.dismissWithAnimation();
                Intent i = new Intent(earn_free_spin.this, MainActivity.class); //This is redirect to another page
                startActivity(i);
            }
        });
        pDialog.show();

        // The dialog is already visible while the save request runs; save_reward closes it only if
        // the request fails.
        new save_reward().execute(String.valueOf(point));

    }

    /**
     * Posts the user id and point amount as a form to the save_spin URL and hands the response
     * body, or null on any exception, to onPostExecute.
     */
    public class save_reward extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Only the first argument is read; sweetalert passes exactly one.
            String amount = strings[0];

            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("userid", userid)
                        .add("point", amount)
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.save_spin))
                        .post(formBody)
                        .build();

                // The call runs synchronously on the background thread; network errors and IO
                // errors fall into the catch and yield null.
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // the request failed, the reward is not saved
            if (s == null) {
                // On a failed save the reward dialog is closed and the connectivity dialog
                // appears, whose OK button opens MainActivity.
                pDialog.dismissWithAnimation();
                dialog();
                return;
            }
            Log.i("vv",s);

            try {
                Log.i("aa","aa");
                // The status value is only logged; a body that is not JSON or lacks "status"
                // throws JSONException, which is printed and nothing is shown.
                JSONObject jsonObject = new JSONObject(s);
                Log.i("aa2", jsonObject.getString("status"));
                jsonObject.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Click handler for starting an ad; the View argument is not used. The gates run in order:
     * network, then login via the "mobile_no" key, then spin must be "0". Example: spin "3" shows
     * the toast and no request is made.
     */
    public void showreward(View view) {
          if (isNetworkAvailable(this)) {
            if (sh.contains("mobile_no")) {

                if (spin.equals("0")) {
                    // The spinner is shown before the request so get_reward and the ad callbacks
                    // have something to dismiss.
                    progress.show();
                    new get_reward().execute();
                } else

                {
                    Toast.makeText(getApplicationContext(), "Please First Complete Regular Spin!", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Without a stored mobile number the user is sent to Login instead of requesting
                // an ad.
                Intent intlog = new Intent(this, Login.class);
                startActivity(intlog);
            }
        } else {
            dialog();
        }
    }

    /**
     * Handler for an already completed reward; it only shows a toast.
     */
    public void rewardcomplete(View view) {
        Toast.makeText(getApplicationContext(), "Reward Completed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Non-cancelable error dialog used when there is no network or a reward save fails; its only
     * button opens MainActivity.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Something went Wrong.");
        builder.setMessage("please,check internet connection!").setCancelable(
                false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int arg1) {

                Intent i = new Intent(getApplication(), MainActivity.class);
                startActivity(i);

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true only when an active network exists and reports connected; a null network or any
     * exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Posts the user id to the get_reward URL; the JSON reply tells which ad network to use.
     * Returns null on any exception.
     */
    public class get_reward extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("userid", userid)
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.get_reward))
                        .post(formBody)
                        .build();

                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // the request failed, so no ad will be shown
            if (s == null) {
                progress.dismissWithAnimation();
                return;
            }
            Log.i("vv",s);

            try {
                Log.i("aa","aa");
                JSONObject jsonObject = new JSONObject(s);
                Log.i("aa2", jsonObject.getString("status"));
                String status = jsonObject.getString("status");
                // Example: {"status":"ok","type":"2"} goes to the Unity branch; any status other
                // than "ok" just closes the spinner.
                if (status.equals("ok"))
                {
                    String type = jsonObject.getString("type");

                    if (type.equals("1")) {
                        // The spinner is closed later by the listener's filled or not-filled
                        // callback.
                        AdColony.requestInterstitial(ZONE_ID, listener);
                    } else if (type.equals("2")) {
                        // If the placement is not ready nothing is shown and the spinner closes at
                        // once.
                        if (UnityAds.isReady("rewardedVideo")) {

                            UnityAds.show(earn_free_spin.this,"rewardedVideo");

                            // The spinner closes after 5 seconds or at onUnityAdsStart, whichever
                            // comes first.
                            new CountDownTimer(5 * 1000,1000) {

                                public void onTick(long millisUntilFinished) {
                                    // not used

                                }

                                public void onFinish() {
                                    progress.dismissWithAnimation();
                                }

                            }.start();

                        } else {
                            progress.dismissWithAnimation();
                        }

                    } else if (type.equals("3")) {
                        // type 3 shows no ad
                        progress.dismissWithAnimation();
                    } else if (type.equals("4")) {
                        // Caching and showing use the same location; the delegate closes the
                        // spinner on display, failure, close or dismiss.
                        Chartboost.cacheRewardedVideo("Game Over");
                        Chartboost.showRewardedVideo("Game Over");

                    } else if (type.equals("5")) {

                        // Loading triggers onAdLoadSucceeded, which shows the ad, or
                        // onAdLoadFailed, which closes the spinner.
                        inmobiinterstitialAd.load();

                    } else {
                        // Any unknown type value closes the spinner without showing an ad.
                        progress.dismissWithAnimation();
                    }
                } else {
                    progress.dismissWithAnimation();
                }

            } catch (JSONException e) {
                // A body that is not JSON or lacks "status" or "type" ends here, and the spinner
                // is still closed.
                e.printStackTrace();
                progress.dismissWithAnimation();
            }

        }

    }

    //this is the UnityAds start code
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
        }


        @Override
        public void onUnityAdsStart(String placementId) {
            // Closes the shared spinner once the Unity video begins playing.
            progress.dismissWithAnimation();


        }


        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // Only a fully watched video grants points; skipped or errored results do not.
            if (result == UnityAds.FinishState.COMPLETED) {
                sweetalert(random);
            }
        }


        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // The SDK's error message is shown to the user as a short toast.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();



        }

    }

}
