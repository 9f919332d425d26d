/*
 * Runs a spin-the-wheel game in which the user picks a lucky number from a popup, spins a
 * twelve-slice wheel, and earns points when the wheel stops on the slot one above that number.
 * all_data loads the user's spin counts from a server into the session preferences, then draws the
 * request flag that decides before the spin whether it may land on the chosen slot. When the wheel
 * stops, the result is kept in target and paisa and an interstitial ad is loaded. The ad callbacks
 * then run PostTask to send that result and all_data to refresh the counts. A Facebook
 * interstitial is tried first, and showpop falls back to an AdMob interstitial when it errors.
 */
package valtatia.com.spintowin2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.bluehomestudio.luckywheel.LuckyWheel;
import com.bluehomestudio.luckywheel.OnLuckyWheelReachTheTarget;
import com.bluehomestudio.luckywheel.WheelItem;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Play extends AppCompatActivity{
    TextView spinnercounter;
    TextView spinnernumber;
    LinearLayout spincountdisplay;
    LinearLayout earncountdisplay;
    ImageView clickimage;
    /**
     * Candidate wheel targets. onCreate and each losing spin reset it to 0..11, and a losing spin
     * then shifts the winning value out before picking from it.
     */
    int[] number;
    int random;
    int min;
    int max;
    /**
     * Position passed to rotateWheelTo; onReachTarget compares it with the chosen number plus one
     * to decide a win.
     */
    int targetnumber;
    private PopupWindow window;
    ImageView back;
    String name;
    String email;
    String phone;
    TextView totalearning;
    String password;
    SharedPreferences sh;
    String id;
    /**
     * "1" lets the next spin land on the chosen slot; any other value makes the spin pick a
     * different slot. all_data draws it after each successful refresh.
     */
    String request;
    String success_spin;
    OkHttpClient client;
    Toast toast;
    /**
     * "1" after a win and "0" after a miss, set in onReachTarget and sent by PostTask together
     * with paisa as rs.
     */
    String target;
    Toast toast1;
    Toast toast2;
    String today_spin;
    String remainingspin;
    /**
     * One entry per spin in the server's spin count, rebuilt by all_data to draw request from.
     */
    String[] stringArray;
    /**
     * Read from the preferences by all_data only when spins remain; PostTask sends it as the
     * userid field.
     */
    String userid;
    /**
     * Points from the last spin: 20, 25 or 30 on a win and 0 on a miss.
     */
    int paisa;
    private InterstitialAd interstitialAdone;
    ImageView spinner_wheel;
    SweetAlertDialog pDialog ;
    private AdColonyInterstitialListener listener;
    private AdColonyAdOptions adOptions;
    private AdColonyInterstitial ad;
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String ZONE_ID="YOUR_ADCOLONY_ZONE_ID";
    private final String TAG = "AdColony";
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Builds the wheel, wires the ad listener and the click handlers, and starts a server refresh
     * when a session exists; nothing is spun or sent until the user taps the start button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        /**
         *for portrait
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /*
         *  for hide title bar
         */
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /**
         * for hide status bar
         */
        View decorView = getWindow().getDecorView();
        // A stored "mobile_no" key is what this screen treats as a signed-in session, and "id"
        // from the same file is what all_data posts.
        sh=getSharedPreferences("session_data2",Context.MODE_PRIVATE);
        interstitialAd=new InterstitialAd(this,"YOUR_FACEBOOK_PLACEMENT_ID");
        // This listener carries the flow after a spin. onAdLoaded shows the ad, its display sends
        // the result through PostTask, dismissing or clicking it refreshes the counts, and an
        // error hands over to showpop.
        interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                if(isNetworkAvailable(getApplicationContext())) {
                    new PostTask().execute();
                }else{
                    dialog();
                }
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                new all_data().execute();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                showpop();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                new all_data().execute();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        // Identity mapping 0..11, one value per wheel slice; the spin handler rebuilds it before
        // each losing pick.
        number = new int[12];
        for(int i = 0; i < 12; i++){
            number[i] = i;
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setUserID( "unique_user_id" );
        back=(ImageView)findViewById(R.id.back);
        client=new OkHttpClient();
        spinnernumber = (TextView) findViewById(R.id.spinnernumber);
        totalearning = (TextView) findViewById(R.id.totalearning);
        spinnercounter = (TextView) findViewById(R.id.spinnercounter);
        clickimage = (ImageView) findViewById(R.id.clickimage);
        spincountdisplay = (LinearLayout) findViewById(R.id.spincount);
        earncountdisplay = (LinearLayout) findViewById(R.id.earncount);
        final List<WheelItem> wheelItemList = new ArrayList<>();
        // one slice a lucky number: number i is item i + 1
        Bitmap coin = BitmapFactory.decodeResource(getResources(), R.drawable.coins);
        // Twelve slices, one per entry of number, alternating green and orange so neighbouring
        // slices differ.
        for (int i = 0; i < number.length; i++) {
            wheelItemList.add(new WheelItem(Color.parseColor(i % 2 == 0 ? "#A5DC86" : "#FF9800"), coin));
        }
        spinner_wheel = (ImageView) findViewById(R.id.spinner_wheel);
        // With no session key, nothing is loaded here and the spin button sends the user to Login
        // instead.
        if (sh.contains("mobile_no")) {
            id = sh.getString("id", "");
            if(isNetworkAvailable(getApplicationContext())) {
                new all_data().execute();
            }else{
                dialog();
            }
        }
        final LuckyWheel luckyWheel = (LuckyWheel) findViewById(R.id.lwv);
        luckyWheel.addWheelItems(wheelItemList);
        Button spin = (Button) findViewById(R.id.start);
        spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNetworkAvailable(Play.this)) {
                    if (sh.contains("mobile_no")) {
                        // spinnernumber shows the server's spin count, so "0" means no spins are
                        // left for today.
                        if(!spinnernumber.getText().toString().equals("0")) {
                            String spnmbr = spinnercounter.getText().toString();
                            // Keeps only digits and dots of the picked label, so "7" stays "7".
                            // The text is empty until a number is picked, because onReachTarget
                            // clears it after every spin.
                            String spncounter = spnmbr.replaceAll("[^\\d.]", "");
                            if (!spncounter.equals("")) {
                                // request comes from all_data, so this branch depends on a
                                // finished refresh to have drawn it.
                                if (!request.equals("1")) {
                                    // Worked example for a chosen 3: k becomes 4 in the loop
                                    // header, entries from index 4 take the next value, and number
                                    // ends as 0,1,2,3,5,…,11,11. nextInt(11) then picks indices
                                    // 0..10, so the value 4, the winning slot for 3, can never
                                    // come out.
                                    int k = Integer.parseInt(spncounter);
                                    for (int i = 0; i < number.length; i++) {
                                        number[i] = i;
                                    }
                                    // shift the chosen number out of the candidates
                                    for (int i = ++k; i < number.length - 1; i++) {
                                        number[i] = number[i + 1];
                                    }
                                    targetnumber = number[new Random().nextInt(number.length - 1)];
                                    luckyWheel.rotateWheelTo(targetnumber);
                                    Log.i("success", "no");
                                } else {
                                    // Stores the chosen number plus one as the slot and rotates
                                    // there, so the comparison in onReachTarget succeeds.
                                    targetnumber = Integer.parseInt(spncounter);
                                    luckyWheel.rotateWheelTo(++targetnumber);
                                    Log.i("success", "yes");
                                }
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                                        R.anim.slide_in_right);
                                animation.setDuration(1000);
                                spinner_wheel.startAnimation(animation);
                                animation = AnimationUtils.loadAnimation(getApplicationContext(),
                                        R.anim.slide_out_left);
                                animation.setDuration(1000);
                                spinner_wheel.startAnimation(animation);
                                Log.i("targetnumber", targetnumber + "");
                            } else {
                                Toast.makeText(Play.this, "Please Select Your Lucky Number.", Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Toast.makeText(Play.this, "Sorry...Your Today Spin Completed.", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        startActivity(new Intent(Play.this,Login.class));
                    }

                }else{
                    dialog();
                }
            }
        });
        luckyWheel.setLuckyWheelReachTheTarget(new OnLuckyWheelReachTheTarget() {
            @Override
            public void onReachTarget() {
                String spnmbr = spinnercounter.getText().toString();
                String spncounter = spnmbr.replaceAll("[^\\d.]", "");
                // A win is the wheel stopping on the picked number plus one, matching the 1-based
                // slots the spin handler rotates to.
                if(targetnumber==(Integer.parseInt(spncounter)+1)){
                    pDialog = new SweetAlertDialog(Play.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("Hurray!");
                    // The award is one of three values, chosen at random with equal chance.
                    int[] points={20,25,30};
                    random = points[new Random().nextInt(points.length)];
                    target="1";
                    paisa=random;
                    pDialog.setContentText("You got " + random + " point! Press Ok.");
                    pDialog.setCustomImage(R.drawable.coins);
                    pDialog.setCancelable(false);
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            pDialog.dismissWithAnimation();

                        }
                    });
                    pDialog.show();
                }else{
                    // A miss records zero points and offers a restart of this activity once the
                    // dialog is confirmed.
                    target="0";
                    paisa=0;
                    pDialog = new SweetAlertDialog(Play.this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("Oops...");
                    pDialog.setContentText("Can't Target Reached");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            pDialog.dismissWithAnimation();
                            // Reopening through getIntent reloads the screen, which runs onCreate
                            // again and so a fresh all_data refresh; without a connection only the
                            // warning is shown.
                            if(isNetworkAvailable(getApplicationContext())) {
                                finish();
                                startActivity(getIntent());
                            }else{
                                dialog();
                            }

                        }
                    });
                    pDialog.show();
                }
                // Clearing the pick forces a new choice before the next spin, and loading the ad
                // starts the listener chain that sends target and paisa to the server.
                spinnercounter.setText("");
                interstitialAd.loadAd();
            }
        });
        clickimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopupWindow();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Play.this,MainActivity.class));
            }
        });

    }
    /**
     * Loads an AdMob interstitial and shows it once loaded. If it fails to load, the spin result
     * is still sent and the counts refreshed, so a spin is recorded even without any ad.
     */
    public void showpop(){
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                new PostTask().execute();
                new all_data().execute();
            }

            @Override
            public void onAdOpened() {
                // Opening the ad sends the result once; closing or leaving the app only refreshes
                // the counts.
                new PostTask().execute();
            }

            @Override
            public void onAdLeftApplication() {
                new all_data().execute();
            }

            @Override
            public void onAdClosed() {
                new all_data().execute();
            }
        });
    }

    /**
     * Shows the number picker layout centred over the screen. It is focusable and touchable
     * outside, so a tap outside closes it without changing the pick. Any failure while building it
     * is swallowed, leaving the previous pick in place.
     */
    private void ShowPopupWindow() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View customView = inflater.inflate(R.layout.popupwindowsnumber, null);
            /**
             * Creating the PopupWindow
             */
            window = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setOutsideTouchable(true);
            window.showAtLocation(customView, Gravity.CENTER, 0, 0);


        } catch (Exception e) {
        }
    }

    /**
     * Click handler for the picker's buttons. The button label becomes the picked number in
     * spinnercounter, and the popup stored by ShowPopupWindow is closed, so that popup must be
     * open first.
     */
    public void onClick(View v) {
        Button btn = (Button) v;
        spinnercounter.setText(btn.getText().toString());
        window.dismiss();
    }
    /**
     * Inclusive on both ends: fromNumber 1 and toNumber 6 give 1 plus nextInt(6), that is 1 to 6.
     */
    private int getRandomNumber(int fromNumber, int toNumber){
        return fromNumber + new Random().nextInt(toNumber - fromNumber +1);
    }
    /**
     * Posts the last spin's outcome to the insert_data URL. It reads userid, target and paisa, so
     * it must run after onReachTarget and after all_data has stored userid.
     */
    public class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("userid",userid)
                        .add("target",target)
                        .add("rs",""+paisa)
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.insert_data))
                        .post(formBody)
                        .build();
                // A blocking call on the background thread; any exception, including a failed
                // call, turns into a null result for onPostExecute.
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // the request failed, the spin is not saved
            if (result == null) {
                // pDialog is whichever win or miss dialog onReachTarget showed last; it is closed
                // before the connection warning appears.
                pDialog.dismissWithAnimation();
                dialog();
                return;
            }
            Log.i("vv",result);
            try {
                Log.i("aa","aa");
                JSONObject jsonObject=new JSONObject(result);
                Log.i("aa2",jsonObject.getString("status"));
                // Only the status is read from the reply, and an "ok" status triggers nothing
                // further here.
                if(jsonObject.getString("status").equals("ok")){

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onResume() {
            super.onResume();
        if (ad != null) {
            ad.isExpired();
        }
    }
    /**
     * Fetches the user's totals from the get_info URL using the session id, mirrors them into the
     * session preferences and the two counters, and draws request for the next spin. A null result
     * leaves the screen unchanged.
     */
    public class all_data extends AsyncTask<String,Integer,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                RequestBody formBody = new FormEncodingBuilder()
                        .add("userid", id)
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.get_info))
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            Log.i("vv", result);
            try {
                Log.i("aa", "aa");
                // A missing key or a non-integer value in getInt throws JSONException, which is
                // caught below and skips the rest of the update.
                JSONObject jsonObject = new JSONObject(result);
                Log.i("aa2", jsonObject.getString("status"));
                if (jsonObject.getString("status").equals("ok")) {

                    String rs = jsonObject.getString("rs");
                    String spin = jsonObject.getString("spin");
                    SharedPreferences.Editor edit = sh.edit();
                    edit.putString("spin",spin);
                    edit.putString("coin",rs);
                    edit.putString("today_spin",jsonObject.getString("today_spin"));
                    edit.putString("remainingspin",""+jsonObject.getInt("remainingspin"));
                    edit.putString("reward",""+jsonObject.getInt("reward"));
                    edit.putString("success_spin",jsonObject.getString("success_spin"));
                    edit.putString("total_spin",""+jsonObject.getInt("total_spin"));
                    edit.putString("total_reward",""+jsonObject.getInt("total_reward"));
                    edit.putString("freespin",""+jsonObject.getInt("freespin"));
                    edit.putString("minimum",jsonObject.getString("minimum"));
                    // commit writes synchronously, so the getString calls just below read the
                    // values stored here.
                    edit.commit();
                    totalearning.setText(sh.getString("coin", ""));
                    spinnernumber.setText(sh.getString("spin", ""));
                    spincountdisplay.setVisibility(View.VISIBLE);
                    earncountdisplay.setVisibility(View.VISIBLE);
                    // The spin fields and request are only refreshed while spins remain; at "0"
                    // the previous values stay.
                    if(!spinnernumber.getText().toString().equals("0")) {
                        remainingspin=jsonObject.getInt("remainingspin")+"";
                        today_spin=jsonObject.getString("today_spin");
                        success_spin=jsonObject.getString("success_spin");
                        userid = sh.getString("id", "");
                        // One "0" per spin, then the first remainingspin entries become "1", so
                        // request is "1" with chance remainingspin over spin. For spin 5 and
                        // remainingspin 2 the array is 1,1,0,0,0 and the next spin may win two
                        // times in five.
                        stringArray=new String[Integer.parseInt(sh.getString("spin", ""))];
                        for(int i = 0; i < Integer.parseInt(sh.getString("spin", "")); i++) {
                            stringArray[i]="0";
                        }
                        for(int i = 0; i < Integer.parseInt(remainingspin); i++) {
                            stringArray[i]="1";
                        }
                        Random rand=new Random();
                        request=stringArray[rand.nextInt(stringArray.length)];
                        Log.i("request",request);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shared warning for a missing connection. It can only be closed with OK, which does nothing
     * more than close it.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Something went Wrong.");
        builder.setMessage("please,check internet connection!")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * True only when an active network exists and reports connected; a null network or any
     * exception from the lookup counts as offline.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }catch (Exception e){
            return false;
        }
    }
}
