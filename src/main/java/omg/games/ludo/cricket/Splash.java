/*
 * Shows the splash layout, waits about 2 seconds on a background thread in 100 ms steps, then
 * closes itself and opens MainActivity.
 */
package omg.games.ludo.cricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Thread splashThread = new Thread() {

            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Splash screen pause time
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs even if the sleep is interrupted, so an interrupt
                    // only shortens the wait. The check skips opening MainActivity when the splash
                    // is already closing, for example after back was pressed.
                    if (isFinishing())
                        return;
                    finish();
                    Intent intent = new Intent(Splash.this,
                            MainActivity.class);
                    startActivity(intent);
                }
            }
        };
        splashThread.start();
    }

}
