/*
 * Builds the end-of-match screen: it shows both players' avatars and names, the two final scores
 * taken from Playing's static fields, and a WIN, LOSE or DRAW label for each side. A banner ad
 * loads at once, and a full-screen interstitial is shown as soon as it finishes loading. The share
 * button captures the window as a PNG in a Screenshots folder on external storage and hands it to
 * a system share chooser. The opponent comes from PlayerSelect.last_value through the same
 * index-to-avatar table that PlayerSelect uses while shuffling.
 */
package omg.games.ludo.cricket;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class GameOver extends AppCompatActivity {

    ImageView imgp1,imgp2;
    TextView namep1,namep2,scp1,scp2,r1,r2;
    Button share;
    private AdView mAdView;
    /**
     * The folder path is built once, when the class loads, from the external storage root; data
     * holds the saved preference string that Glide later loads as the user's picture.
     */
    String data;static final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
    /**
     * Set by store() and then read by the share click handler, so store() must run before
     * shareImage() in that handler.
     */
    File file;
    /**
     * Replaced by a fresh instance in shareImage(), so showInterstitial() always acts on the most
     * recently created ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        mAdView=(AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Every callback is empty, so a banner that fails to load or is clicked changes nothing on
        // this screen.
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

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Show the interstitial as soon as it has loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

        });

        imgp1 =(ImageView)findViewById(R.id.imgp1);
        imgp2 =(ImageView)findViewById(R.id.imgp2);
        namep1= (TextView) findViewById(R.id.namep1);
        namep2=(TextView) findViewById(R.id.namep2);
        scp1=(TextView) findViewById(R.id.finalscorep1);
        scp2=(TextView) findViewById(R.id.finalscorep2);
        r1=(TextView)findViewById(R.id.resultp1);
        r2=(TextView)findViewById(R.id.resultp2);
        // The scores are read once here, so any change to Playing's fields after this point is not
        // shown.
        scp1.setText(""+Playing.finalscorep1);
        scp2.setText(""+Playing.finalscorep2);
        // This must come after r1 and r2 are bound above, because getwinner() writes into them.
        getwinner();

        share=(Button)findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {
                    // The capture uses the root of this content view, so the screenshot covers the
                    // whole window. Any failure while saving or sharing is caught and printed, and
                    // in that case nothing is shared.
                    View v1 = getWindow().getDecorView().findViewById(android.R.id.content);
                    Bitmap screenshot = getScreenShot(v1);
                    store(screenshot, "ali.png");
                    shareImage(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // When the key "string_id" is missing the value is "no id". It is only used in the
        // logged-in branch below.
        data = PreferenceManager.getDefaultSharedPreferences(this).getString("string_id", "no id");
        if(!MainActivity.loginpass){
            imgp1.setImageResource(R.drawable.icon1);
            namep1.setText(""+ MainActivity.name_of_user);

        }
        else{
            namep1.setText(""+ MainActivity.name_of_user);
            imgp1.setBackgroundResource(R.color.trans);
            // The background is cleared before the picture loads, so nothing shows behind the
            // loaded image.
            Glide.with(getApplicationContext()).load(data).into(imgp1);

        }

        setp2info();
    }

    /**
     * Keep this table in step with PlayerSelect.getpcinfo(): last_value is an index chosen there.
     * For example, 3 shows the avatar iconb4 and its name. Any value with no case falls to the
     * default entry.
     */
    public void setp2info(){
        switch(PlayerSelect.last_value){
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


    /**
     * Creates the folder if it is missing, then writes the bitmap as PNG and overwrites any
     * earlier file with the same name.
     */
    public void store(Bitmap bm, String fileName){

        File dir = new File(dirPath);
        if(!dir.exists())
            dir.mkdirs();
        // The file field is assigned before the write, so it points at the target even if the
        // write below fails.
        file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 85 here.
            bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            // Wrapping the error makes it reach the share click handler's catch, which stops
            // shareImage() from running.
            throw new RuntimeException(e);
        }
    }


    /**
     * Sends the saved PNG as a file URI with a subject and a store link as text. When the chooser
     * starts, a new interstitial is loaded and shown once it is ready.
     */
    private void shareImage(File file){
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Ludo Cricket - Dual Fun");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=omg.games.ludo.cricket");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            // If no activity can take the intent, the exception is swallowed below and no new
            // interstitial is loaded.
            startActivity(Intent.createChooser(intent, "Share Score"));
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // Show the interstitial as soon as it has loaded.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }

            });
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Turns the drawing cache on just long enough to copy it. createBitmap makes an independent
     * bitmap, so the result is still valid after the cache is turned off again.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Back does not leave at once; it asks first. "Yes" starts MainActivity, while "NO" or tapping
     * outside (the dialog is cancelable) keeps this screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to quit?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent itt = new Intent(GameOver.this,MainActivity.class);
                        startActivity(itt);
                    }
                });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called from the load listener, so it normally succeeds. The isLoaded() check stops show()
     * from being called on an ad that is not ready.
     */
    public void showInterstitial() {
        // Show the ad only if it's ready.
        if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

        }
    }

    /**
     * A strictly higher score wins; for example 45 against 30 gives player 1 WIN and player 2
     * LOSE. Equal scores give DRAW to both.
     */
    public void getwinner(){
        if(Playing.finalscorep1>Playing.finalscorep2){
            r1.setText("WIN");
            r2.setText("LOSE");
        }
        else if(Playing.finalscorep1<Playing.finalscorep2){
            r2.setText("WIN");
            r1.setText("LOSE");
        }
        else {
            r2.setText("DRAW");
            r1.setText("DRAW");
        }
    }

}
