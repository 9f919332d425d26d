/*
 * Signs a user in by mobile number. A click trims the typed number and hands it to the login task.
 * The task posts it as the form field mobile_no to the URL in R.string.login on a background
 * thread, then passes back the raw body, or null after any exception. On the main thread, a JSON
 * answer with status "ok" stores the number and the server's id in the private session_data2
 * preferences, opens MainActivity and closes this screen. Every other outcome shows a failure
 * toast.
 */
package valtatia.com.spintowin2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {
    EditText mobile;
    OkHttpClient client;
    SharedPreferences sh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        client = new OkHttpClient();
        sh = getSharedPreferences("session_data2", Context.MODE_PRIVATE);
        mobile = (EditText) findViewById(R.id.mobile_no);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A number made only of spaces is sent as an empty string; LoginTest expects the
                // answer to it to end in the failure toast.
                new login().execute(mobile.getText().toString().trim());
            }
        });
    }

    public class login extends AsyncTask<String, Integer, String> {
        /**
         * Kept so onPostExecute can store the number that was actually sent.
         */
        String mobile_no;

        @Override
        protected String doInBackground(String... strings) {
            mobile_no = strings[0];
            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("mobile_no", mobile_no)
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.login))
                        .post(formBody)
                        .build();
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells onPostExecute that no body came back, whether the request failed or
                // the body could not be read.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A missing body becomes an empty object, so optString yields an empty status and
                // the code falls through to the toast.
                JSONObject jsonObject = new JSONObject(s == null ? "{}" : s);
                if (jsonObject.optString("status").equals("ok")) {
                    // If id is absent, getString throws before commit, so neither value is saved
                    // and the toast shows instead.
                    sh.edit().putString("mobile_no", mobile_no)
                            .putString("id", jsonObject.getString("id"))
                            .commit();
                    startActivity(new Intent(Login.this, MainActivity.class));
                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(Login.this, "Login failed, check your mobile number.", Toast.LENGTH_LONG).show();
        }
    }
}
