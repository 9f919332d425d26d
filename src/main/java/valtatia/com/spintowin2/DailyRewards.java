/*
 * Daily reward screen: it marks which of six reward slots are open, and on request it asks a
 * server which ad network to use, plays an ad from that network and awards points when the ad pays
 * out. onCreate reads the user id and the opened slot count from the "session_data2" preferences,
 * picks a random point value and registers a listener for each ad SDK. showreward then checks the
 * network and login, shows the shared progress dialog and runs get_reward, whose response "type"
 * picks the network. The completion callbacks of the networks call sweetalert, which shows the
 * award dialog and runs save_reward to post the points. The progress dialog is shown by showreward
 * and dismissed by whichever callback ends the attempt.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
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

public class DailyRewards extends AppCompatActivity{
    /**
     * Each slot has a closed and an open image; for slots up to the stored reward count, the
     * closed image is hidden and the open one shown.
     */
    ImageView backbutton,openone,opentwo,openthree,openfour,openfive,opensix,closeone,closetwo,closethree,closefour,closefive,closesix;
    private InterstitialAd mInterstitialAd;
    OkHttpClient client;
    /**
     * pDialog is rebuilt by each sweetalert call and stays null until the first award; progress is
     * built once in onCreate and shared by every ad callback.
     */
    SweetAlertDialog pDialog,progress;
    SharedPreferences sh;
    /**
     * Both strings come from preferences and default to the empty string when the key is absent.
     */
    String userid,reward;
    /**
     * Fixed for the life of the activity, so every award on this screen except the Chartboost one
     * uses the same value.
     */
    int random;
    private RewardedVideoAd mRewardedVideoAd;
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    private AdColonyAdOptions adOptions;
    /**
     * Holds the last filled AdColony interstitial so onResume can reach it; it stays null until a
     * request is filled.
     */
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener;

    InMobiInterstitial inmobiinterstitialAd;
    String TAG="inmobi";

    private NativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With automatic callbacks off, the activity forwards its own lifecycle to Chartboost,
        // which is why onStart, onResume, onStop and onDestroy call into it.
        Chartboost.setActivityCallbacks(false);
        Chartboost.setDelegate(delegate);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.onCreate(this);
        MobileAds.initialize(this, "YOUR_ADMOB_AD_UNIT_ID");

        setContentView(R.layout.activity_daily_rewards);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();

        // The possible award values; nextInt(3) returning 1, for example, makes random 25.
        int[] points = {20,25,30};

        client=new OkHttpClient();
        sh = getSharedPreferences("session_data2", MODE_PRIVATE);
        userid=sh.getString("id","");
        // An empty or unknown value, or one above "6", matches no branch further down, so every
        // slot stays closed.
        reward=sh.getString("reward","");

        final String placementId = "YOUR_FACEBOOK_PLACEMENT_ID";

        nativeAd = new NativeAd(this, placementId);

        // Set a listener to get notified on changes or when the native ad is loaded.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            // When an ad loads it is rendered into the native ad container; onError does nothing,
            // so on failure the container stays empty.
            @Override
            public void onAdLoaded(Ad ad) {
                // Render the loaded native ad into its container
                View adView = NativeAdView.render(DailyRewards.this, nativeAd, NativeAdView.Type.HEIGHT_100);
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

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        // Loading starts here, and the listener set at the end of onCreate shows the interstitial
        // as soon as it has loaded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Random rand = new Random();
        random=points[rand.nextInt(points.length)];


        // AdColony is set up for the one zone that get_reward later requests with ZONE_ID.
        AdColonyAppOptions appOptions = new AdColonyAppOptions().setUserID("unique_user_id");
        AdColony.configure( this, appOptions, APP_ID, ZONE_ID );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        UnityAds.initialize(DailyRewards.this, "YOUR_UNITY_GAME_ID", new UnityAdsListener());


         // This interstitial is loaded only by the type "5" branch of get_reward; it shows itself
         // once loaded, awards through sweetalert, and dismisses progress on any failure or when
         // it is displayed.
         inmobiinterstitialAd = new InMobiInterstitial(this, 1530191640343L, new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.d(TAG, "Unable to load interstitial ad (error message: " +
                        inMobiAdRequestStatus.getMessage());
                progress.dismissWithAnimation();
            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                Log.d(TAG, "onAdReceived");
            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial ad) {
                Log.d(TAG, "onAdLoadSuccessful");

                // A load can succeed while the ad is not yet ready; in that case it is only logged
                // and not shown.
                if (ad.isReady()) {
                   inmobiinterstitialAd.show();
                } else {
                    Log.d(TAG, "onAdLoadSuccessful inMobiInterstitial not ready");
                }
            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
                Log.d(TAG, "onAdRewardActionCompleted " + rewards.size());

                // Awards the same random value as the other networks; the dismissal callback below
                // then sees pDialog showing and does not award again.
                sweetalert(random);
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial ad) {
                Log.d(TAG,  "onAdDisplayFailed FAILED");
                progress.dismissWithAnimation();
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial ad) {
                Log.d(TAG, "onAdWillDisplay " + ad);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial ad) {
                Log.d(TAG, "onAdDisplayed " + ad);
                progress.dismissWithAnimation();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
                Log.d(TAG, "onAdInteraction " + ad);
            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                Log.d(TAG, "onAdDismissed " + ad);
                // a rewarded ad has paid already, when its reward action completed
                if (pDialog == null || !pDialog.isShowing()) {
                    sweetalert(random);
                }

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial ad) {
                Log.d(TAG, "onUserWillLeaveApplication " + ad);
                progress.dismissWithAnimation();
            }
        });


        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.onCreate(this);
        backbutton=(ImageView)findViewById(R.id.backbutton);
        closeone=(ImageView)findViewById(R.id.closeone);
        closetwo=(ImageView)findViewById(R.id.closetwo);
        closethree=(ImageView)findViewById(R.id.closethree);
        closefour=(ImageView)findViewById(R.id.closefour);
        closefive=(ImageView)findViewById(R.id.closefive);
        closesix=(ImageView)findViewById(R.id.closesix);
        openone=(ImageView)findViewById(R.id.openone);
        opentwo=(ImageView)findViewById(R.id.opentwo);
        openthree=(ImageView)findViewById(R.id.openthree);
        openfour=(ImageView)findViewById(R.id.openfour);
        openfive=(ImageView)findViewById(R.id.openfive);
        opensix=(ImageView)findViewById(R.id.opensix);

        // Reward "n" opens slots one to n: with "3", slots one to three show their open image and
        // slots four to six stay closed.
        if(!reward.equals("0")) {

            if (reward.equals("1")) {

                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
            }
            else if (reward.equals("2")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
            }
            else if (reward.equals("3")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
                closethree.setVisibility(View.GONE);
                openthree.setVisibility(View.VISIBLE);
            }
            else if (reward.equals("4")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
                closethree.setVisibility(View.GONE);
                openthree.setVisibility(View.VISIBLE);
                closefour.setVisibility(View.GONE);
                openfour.setVisibility(View.VISIBLE);
            }
            else if (reward.equals("5")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
                closethree.setVisibility(View.GONE);
                openthree.setVisibility(View.VISIBLE);
                closefour.setVisibility(View.GONE);
                openfour.setVisibility(View.VISIBLE);
                closefive.setVisibility(View.GONE);
                openfive.setVisibility(View.VISIBLE);
            }
            else if (reward.equals("6")) {
                closeone.setVisibility(View.GONE);
                openone.setVisibility(View.VISIBLE);
                closetwo.setVisibility(View.GONE);
                opentwo.setVisibility(View.VISIBLE);
                closethree.setVisibility(View.GONE);
                openthree.setVisibility(View.VISIBLE);
                closefour.setVisibility(View.GONE);
                openfour.setVisibility(View.VISIBLE);
                closefive.setVisibility(View.GONE);
                openfive.setVisibility(View.VISIBLE);
                closesix.setVisibility(View.GONE);
                opensix.setVisibility(View.VISIBLE);
            }
        }



        // Must exist before any ad callback runs, since those callbacks dismiss it; it can't be
        // cancelled, so a callback or the Unity timer has to close it.
        progress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progress.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progress.setTitleText("Processing");
        progress.setCancelable(false);


        // Register a reward listener
        AdColony.setRewardListener( new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                Log.d("adcolonoyreward","onReward");
                if (reward.success()) {
                    sweetalert(random);
                }
            }
        });

         // Used by the type "1" branch of get_reward: a filled request dismisses progress, keeps
         // the ad in the field and shows it.
         listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad1) {
               progress.dismissWithAnimation();
                ad=ad1;
                ad1.show();
                Log.d("adcolonoyreward","onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d("adcolonoyreward","onRequestNotFilled");
                progress.dismissWithAnimation();
            }

            @Override
            public void onOpened(AdColonyInterstitial ad1) {
                Log.d("adcolonoyreward","onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad1) {
                // Requests a new interstitial for the same zone with this same listener, so its
                // fill is handled the same way.
                AdColony.requestInterstitial( ZONE_ID, this, adOptions );
                Log.d("adcolonoyreward","onExpiring");
            }
        };


        // Starts MainActivity; this activity is not finished here, so it stays on the back stack.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(DailyRewards.this,MainActivity.class);
                startActivity(i);
            }
        });

        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }


    @Override
    public void onResume() {
        Chartboost.onResume(this);
        // Only runs once an AdColony request has been filled and stored in ad.
        if( ad != null ) {
            ad.isExpired();
        }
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
     * Handles Chartboost rewarded video, which get_reward starts for type "4".
     */
    public ChartboostDelegate delegate = new ChartboostDelegate() {

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            progress.dismissWithAnimation();
            return true;
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            progress.dismissWithAnimation();
            sweetalert(30);
        }

        // Goes to MainActivity once the video is dismissed, whether or not an award dialog was
        // shown.
        @Override
        public void didDismissRewardedVideo(String location) {
            progress.dismissWithAnimation();
            Intent i =new Intent(DailyRewards.this,MainActivity.class);
            startActivity(i);

        }

        @Override
        public void didCloseRewardedVideo(String location) {
            progress.dismissWithAnimation();
        }

        @Override
        public void didInitialize() {
        }

        @Override
        public void willDisplayVideo(String location) {
        }

        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
        }

        @Override
        public void didCacheInPlay(String location) {
        }

        // Dismisses progress, since no video will be shown for this attempt.
        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            progress.dismissWithAnimation();
        }

        @Override
        public void didCacheRewardedVideo(String location) {

        }

        @Override
        public void didClickRewardedVideo(String location) {

        }
    };

    /**
     * Shows the award dialog and starts saving the points at once: for point 25 it reads "You got
     * 25 point!" and posts "25". The dialog can't be cancelled; its confirm button dismisses it
     * and starts MainActivity, and a failed save closes it from save_reward.
     */
    public void sweetalert(int point){
        pDialog = new SweetAlertDialog(DailyRewards.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Hurray!");
        pDialog.setContentText("You got "+point+" point!");
        pDialog.setCustomImage(R.drawable.coins);
        pDialog.setCancelable(false);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                pDialog.dismissWithAnimation();
                Intent i =new Intent(DailyRewards.this,MainActivity.class);
                startActivity(i);

            }
        });
        pDialog.show();

        new save_reward().execute(point+"");
    }
    /**
     * Takes a View so it can serve as a click handler. With no network it shows the connection
     * dialog; without a stored "mobile_no" the user is sent to Login; otherwise progress is shown
     * and the server is asked which ad to play.
     */
    public void showreward(View view){
        if (isNetworkAvailable(DailyRewards.this)) {

            if(sh.contains("mobile_no")) {
                progress.show();
                new get_reward().execute();
            }
            else {
                Intent i = new Intent(DailyRewards.this, Login.class);
                startActivity(i);
            }

            }
        else {

                dialog();

            }
    }
    /**
     * Only shows a toast; no server call or ad is made.
     */
    public void rewardcomplete(View view){
        Toast toast=Toast.makeText(getApplicationContext(),"Reward Completed!",Toast.LENGTH_SHORT);
        toast.show();

    }
    /**
     * Used both when the device is offline and when saving a reward fails; the dialog can't be
     * cancelled, and OK returns to MainActivity.
     */
    private void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Something went Wrong.");
        builder.setMessage("please,check internet connection!")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getApplication(), MainActivity.class);
                        startActivity(i);

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * True only when there is an active network that reports itself connected; any exception while
     * querying gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Posts the user id and point count as form fields to the URL held in the save_reward string
     * resource.
     */
    public class save_reward extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String point=strings[0];

            try {
                RequestBody body=new FormEncodingBuilder().add("userid",userid)
                        .add("point",point).build();
                Request request=new Request.Builder().url(getResources().getString(R.string.save_reward)).post(body).build();

                // Runs a blocking call, which is allowed here because doInBackground runs off the
                // main thread.
                Response response=client.newCall(request).execute();

                return response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any exception, including a network failure, so onPostExecute receives
            // null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The request failed, the reward is not saved
            if (s == null) {
                pDialog.dismissWithAnimation();
                dialog();
                return;
            }
            Log.i("vv",s);
            try {
                Log.i("aa","aa");

                // A body that isn't JSON, or one with no "status", throws here and is only
                // printed; the award dialog stays as it is.
                JSONObject jsonObject=new JSONObject(s);
                Log.i("aa2",jsonObject.getString("status"));

                jsonObject.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the user id to the URL in the get_reward string resource and reads back a JSON object
     * whose "status" and "type" choose the ad network.
     */
    public class get_reward extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                RequestBody body=new FormEncodingBuilder().add("userid",userid).build();
                Request request=new Request.Builder().url(getResources().getString(R.string.get_reward)).post(body).build();

                Response response=client.newCall(request).execute();

                return response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The request failed, so no ad will be shown
            if (s == null) {
                progress.dismissWithAnimation();
                return;
            }
            Log.i("vv",s);
            try {
                Log.i("aa","aa");

                JSONObject jsonObject=new JSONObject(s);
                Log.i("aa2",jsonObject.getString("status"));

                String status=jsonObject.getString("status");
                // Any status other than "ok", an unknown type or a JSON error closes progress
                // without showing an ad, so the user can try again.
                if(status.equals("ok")){

                    String type=jsonObject.getString("type");
                    // Type "1" asks AdColony for an interstitial; progress is closed by the
                    // listener's fill or no-fill callback.
                    if(type.equals("1")){
                        // Show a ad here...
                        AdColony.requestInterstitial( ZONE_ID, listener );

                    }
                    else if(type.equals("2")){
                        // Unity ads must already be ready for the "rewardedVideo" placement;
                        // otherwise nothing is shown and progress is closed at once.
                        boolean available = UnityAds.isReady("rewardedVideo");
                        if (available) {
                            UnityAds.show(DailyRewards.this, "rewardedVideo");

                            // Closes progress after five seconds as a backstop to onUnityAdsStart;
                            // the one-second ticks do nothing.
                            new CountDownTimer(5000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    progress.dismissWithAnimation();
                                }

                            }.start();
                        }
                        else {
                            progress.dismissWithAnimation();
                        }
                    }
                    else if(type.equals("3")){
                        // Type 3 shows no ad
                        progress.dismissWithAnimation();
                    }
                    else if (type.equals("4")){
                        // Caches and then shows the "Game Over" location; progress is closed by
                        // the delegate's display or failure callbacks.
                        Chartboost.cacheRewardedVideo("Game Over");
                        Chartboost.showRewardedVideo("Game Over");
                    }
                    else if(type.equals("5")){
                       // Only starts the load; the listener built in onCreate shows the ad once it
                       // has loaded.
                       inmobiinterstitialAd.load();

                    }
                    else {
                        progress.dismissWithAnimation();
                    }

                }
                else {
                    progress.dismissWithAnimation();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                progress.dismissWithAnimation();
            }
        }
    }


    /**
     * Receives Unity ad events for the whole activity; it pays out only when playback ends in the
     * COMPLETED state.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            // The ad is on screen, so the progress dialog is closed without waiting for the timer.
            progress.dismissWithAnimation();
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // A skipped or failed playback gives no points.
            if (result == UnityAds.FinishState.COMPLETED) {
                sweetalert(random);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // Shows the SDK's error message as a short toast.
            Toast.makeText(getApplicationContext(), message,
                    Toast.LENGTH_SHORT).show();

        }

    }


}
