/*
 * Home screen whose three buttons each start one screen: Play, DailyRewards or earn_free_spin.
 * open attaches a click listener that starts the given activity with an explicit intent, leaving
 * this screen beneath it.
 */
package valtatia.com.spintowin2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.play, Play.class);
        open(R.id.dailyrewards, DailyRewards.class);
        open(R.id.earnfreespin, earn_free_spin.class);
    }

    /**
     * screen is final so the anonymous listener can capture it.
     */
    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
