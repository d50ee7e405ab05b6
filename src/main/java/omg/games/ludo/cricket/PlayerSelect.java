/*
 * Shows the user on one side and "shuffles" a computer opponent on the other, redrawing a random
 * avatar and name every 100 ms for a random 2 to 8 seconds. When the shuffle ends, the shown index
 * is stored in the static last_value, which GameOver reads later. After a further 3 seconds on a
 * background thread it starts Playing, unless the activity is finishing by then. Back cancels the
 * shuffle and returns to MainActivity.
 */
package omg.games.ludo.cricket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class PlayerSelect extends AppCompatActivity {

    ImageView imgp1,imgp2;
    TextView namep1,namep2;
    String data;
    private AdView mAdView;
    /**
     * Cancelled in onBackPressed() so that onFinish() never runs after the user has left.
     */
    CountDownTimer shuffletimer;
    /**
     * value is the index currently shown; previousvalue is the one before it, used to avoid
     * repeating the same opponent on two ticks in a row.
     */
    int value=0,previousvalue=0;
    /**
     * Static so it outlives this activity. GameOver.setp2info() maps it with the same table as
     * getpcinfo().
     */
    public static int last_value=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_select);
        mAdView=(AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i)
            {

            }
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened()
            {
            }
        });
        imgp1 =(ImageView)findViewById(R.id.imgp1);
        imgp2 =(ImageView)findViewById(R.id.imgp2);
        namep1= (TextView) findViewById(R.id.namep1);
        namep2=(TextView) findViewById(R.id.namep2);
        data = PreferenceManager.getDefaultSharedPreferences(this).getString("string_id", "no id");
        // The user's side comes from MainActivity's static fields. When logged in, the picture is
        // loaded with Glide from the saved "string_id" preference.
        if(!MainActivity.loginpass){
            imgp1.setImageResource(R.drawable.icon1);
            namep1.setText(""+ MainActivity.name_of_user);

        }
        else{
            namep1.setText(""+ MainActivity.name_of_user);
            imgp1.setBackgroundResource(R.color.trans);
            Glide.with(getApplicationContext()).load(data).into(imgp1);
        }
        Random rn = new Random();
        // nextInt(7) gives 0 to 6, so st is 2 to 8 seconds. For example, st = 5 gives a 5000 ms
        // timer, or about 50 ticks at 100 ms.
        int st=rn.nextInt(7)+2;
        shuffletimer=new CountDownTimer(st*1000,100) {
            @Override
            public void onTick(long l) {
                getpcinfo();
            }

            @Override
            public void onFinish() {
                // A last shuffle runs before value is saved, so the opponent left on screen is
                // exactly the one stored in last_value.
                getpcinfo();
                last_value=value;
                // The 3-second pause runs off the UI thread so the screen stays responsive, and
                // the navigation is then posted back to the UI thread.
                Thread thread2 = new Thread(){
                    @Override
                    public void run(){
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If back was pressed during the pause, finish() has already been
                                // called, so this check stops Playing from opening on top of
                                // MainActivity.
                                if (isFinishing())
                                    return;
                                try {
                                    Class<?> mycls = Class.forName("omg.games.ludo.cricket.Playing");
                                    Intent ist = new Intent(PlayerSelect.this, mycls);
                                    startActivity(ist);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };
                thread2.start();
            }
        };
        shuffletimer.start();
    }
    /**
     * Picks a random index from 0 to 29 and shows the matching avatar and name.
     */
    public void getpcinfo(){

        previousvalue=value;
        Random rn = new Random();
        value=rn.nextInt(30);
        // A repeat is nudged to a different index that stays within 0 to 29. For example, 5
        // repeated becomes 6; 12 repeated becomes 13 and then 11; 29 repeated becomes 30 and then
        // 28.
        if(value==previousvalue)
        {
            value++;
            if(value>8)
                value=value-2;
        }
        // Same table as GameOver.setp2info(). Changing an entry here needs the same change there,
        // or the end screen will show a different opponent.
        switch(value) {
            case 0:imgp2.setImageResource(R.drawable.iconb1);namep2.setText("Amjad Ali");break;
            case 1:imgp2.setImageResource(R.drawable.iconb2);namep2.setText("Umair Butt");break;
            case 2:imgp2.setImageResource(R.drawable.iconb3);namep2.setText("Zia Hassan");break;
            case 3:imgp2.setImageResource(R.drawable.iconb4);namep2.setText("Waqar Hassan");break;
            case 4:imgp2.setImageResource(R.drawable.iconb5);namep2.setText("Junaid Khan");break;
            case 5:imgp2.setImageResource(R.drawable.icong1);namep2.setText("Ayesha Ali");break;
            case 6:imgp2.setImageResource(R.drawable.icong2);namep2.setText("Sidra Khursheed");break;
            case 7:imgp2.setImageResource(R.drawable.icong3);namep2.setText("Princess Saba");break;
            case 8:imgp2.setImageResource(R.drawable.icong4);namep2.setText("Humaira Queen");break;
            case 9:imgp2.setImageResource(R.drawable.icong4);namep2.setText("Katherine");break;

            case 10:imgp2.setImageResource(R.drawable.iconb6);namep2.setText("Baker Baldwin");break;
            case 11:imgp2.setImageResource(R.drawable.iconb7);namep2.setText("Harry Axton");break;
            case 12:imgp2.setImageResource(R.drawable.iconb8);namep2.setText("Rafael Jabari");break;
            case 13:imgp2.setImageResource(R.drawable.iconb9);namep2.setText("Mike Jackson");break;
            case 14:imgp2.setImageResource(R.drawable.iconb10);namep2.setText("Jack Simon");break;
            case 15:imgp2.setImageResource(R.drawable.icong5);namep2.setText("Tayaba Ali");break;
            case 16:imgp2.setImageResource(R.drawable.icong6);namep2.setText("Florida");break;
            case 17:imgp2.setImageResource(R.drawable.icong7);namep2.setText("Angelina Jack");break;
            case 18:imgp2.setImageResource(R.drawable.icong8);namep2.setText("Seema Patel");break;
            case 19:imgp2.setImageResource(R.drawable.iconb11);namep2.setText("Usman Khan");break;
            case 20:imgp2.setImageResource(R.drawable.iconb12);namep2.setText("Eddy Tysan");break;
            case 21:imgp2.setImageResource(R.drawable.iconb13);namep2.setText("Karan Varma");break;
            case 22:imgp2.setImageResource(R.drawable.iconb14);namep2.setText("Haider Rasheed");break;
            case 23:imgp2.setImageResource(R.drawable.iconb15);namep2.setText("Ajay Kapoor");break;
            case 24:imgp2.setImageResource(R.drawable.iconb16);namep2.setText("Ryan Harrison");break;
            case 25:imgp2.setImageResource(R.drawable.icong9);namep2.setText("Alisha Kanwal");break;
            case 26:imgp2.setImageResource(R.drawable.icong10);namep2.setText("Elysse Perry");break;
            case 27:imgp2.setImageResource(R.drawable.icong11);namep2.setText("Beth Jones");break;
            case 28:imgp2.setImageResource(R.drawable.icong12);namep2.setText("Emy Lamgston");break;
            case 29:imgp2.setImageResource(R.drawable.icong6);namep2.setText("Natalie Taylor");break;
            case 30:imgp2.setImageResource(R.drawable.icong11);namep2.setText("Anjali Sharma");break;
            default:imgp2.setImageResource(R.drawable.iconb17);namep2.setText("Devil");
        }

    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops onFinish() from setting last_value and starting the 3-second move
        // to Playing.
        shuffletimer.cancel();
        try {
            Class<?> mycls = Class.forName("omg.games.ludo.cricket.MainActivity");
            Intent ist=new Intent(PlayerSelect.this,mycls);
            startActivity(ist);
            finish();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
