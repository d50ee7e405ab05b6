/*
 * Runs a two-player dice race with cricket-style scoring on a board of 63 square views. The
 * touch-driven side (p1) taps the ball to roll 1 to 6 and then taps a square holding one of its
 * two tokens, while the other side (p2) is rolled and moved by chained CountDownTimers. The board
 * lives in the Places array as per-square presence flags for each side's two tokens, and each
 * side's runs, outs, passes and per-token distances live in a Players object. A move animation
 * steps a shared cursor (toplusvalue) one square per 100 ms and then applies the landing rules in
 * onFinish: fixed out distances, cutting opposing tokens, a tenfold roll once a token's distance
 * passes 50, and passing at the track end. changeturn then flips the turn flags and redraws the
 * board, and endgame or randgame opens GameOver through static final scores.
 */
package omg.games.ludo.cricket;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Random;

public class Playing extends AppCompatActivity {

	ImageView imgp1, imgp2;
	TextView namep1, namep2;
	/**
	 * toplusvalue is the square cursor shared by all four move animations: each one sets it to the
	 * start square, advances it once per step, and reads it in onFinish as the landing square.
	 * boardset counts p1's first roll so the opening board background and double-token images are
	 * painted only once.
	 */
	int toplusvalue = 0, boardset = 0;

	/**
	 * Image source read from default shared preferences under "string_id" in onCreate; when
	 * MainActivity.loginpass is true, Glide loads it into imgp1 as a circular bitmap.
	 */
	String data;
	/**
	 * Square the moving token started from; the animations redraw it during the steps, and
	 * onFinish clears the token's presence flag there.
	 */
	int firstvalue;
	LinearLayout boardback;

	/**
	 * Overlay views for the 6, 4, out, 100 and 50 animations; each GIF is loaded once in onCreate,
	 * and later code only switches the view between VISIBLE and GONE.
	 */
	ImageView dicep1, dicep2, gif6, gif4, gifout,gif100,gif50;
	GlideDrawableImageViewTarget imageViewTarget6, imageViewTarget4, imageViewTargetout,imageViewTarget100,imageViewTarget50;
	Vibrator vibrator;
	MediaPlayer lfailed;

	/**
	 * Keys into mSoundPoolMap: 1 is the sound played after each roll, 2 the per-step travel sound,
	 * and 3 the 50 and 100 milestone sound.
	 */
	static final int SOUND_FX_01 = 1;
	static final int SOUND_FX_02 = 2;
	static final int SOUND_FX_03 = 3;
	static final int SOUND_FX_04= 4;
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	/**
	 * Maps the FX keys to the sample ids that SoundPool.load returns in onCreate.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;
	/**
	 * Stream ids from the last play of each sound; every play first stops its own previous stream
	 * so that effect does not stack on itself. mStream3 is shared by the four milestone methods,
	 * so a new milestone cuts off one still playing.
	 */
	private int mStream1 = 0;
	private int mStream2 = 0;
	private int mStream3 = 0;

	/**
	 * Set by doturnp1 when only one token can move and it is moved without a tap; the move's
	 * onFinish then resets the ball image and clears the flag.
	 */
	boolean turndone=false;
	/**
	 * Guard counter: endgame and randgame do their work only while it is 0 and then raise it, and
	 * changeturn skips milestone effects once it is nonzero. randgame sets it back to 0 just
	 * before calling endgame, so that call is not blocked by its own guard.
	 */
	int ifcalled = 0;
	int forauto = 0;
	/**
	 * Set by changeturn when p2 is all out but p1 has not yet passed p2's total; while it is true,
	 * changeturn's timer no longer flips the turn flags, so p1 keeps rolling.
	 */
	boolean auto = false;
	/**
	 * False for 5 s during a p1 milestone animation; doturnp2 then waits 7 s before rolling
	 * instead of 1 to 3 s.
	 */
	boolean allowexecution = true;
	/**
	 * False for 5 s during a p2 milestone animation; changeturn then delays its turn flip by 4999
	 * ms instead of 0.
	 */
	boolean allowexecution2 = true;
	public boolean showoutgif = false;



	//*****************************************************AD PROPERTIES **************************************
	private AdView mAdView;
	InterstitialAd mInterstitialAd;
	/**
	 * Started in onCreate; cancelled by the first touch-down on p1's ball or on any listened
	 * square, and in onDestroy.
	 */
	CountDownTimer adtimer;
	//**********************************************************************************************************





	Places[] place;

	/**
	 * p1 is moved by the user's touches and p2 by timers; each holds total runs, outs, passes,
	 * per-token distances, the score label, and the turn, all-out and milestone flags.
	 */
	Players p1, p2;

	/**
	 * Builds the screen. The board steps must run in this order: the Places objects have to exist
	 * before declare_all_places binds their views, Assignp1 then paints those views and places the
	 * tokens, and the touch listeners are attached last to views that are already bound.
	 */
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playing);

		//*****************************ADMOB CODE*****************************
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdLeftApplication() {
			}
		});
		//*******************************SOUND-EFFECTS-CODE********************************
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The pool plays at most 3 streams at once on the music stream; each load returns a sample
		// id, stored under its FX key for the later play calls.
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mSoundPoolMap.put(SOUND_FX_01, mSoundPool.load(this, R.raw.soundh, 1));
		mSoundPoolMap.put(SOUND_FX_02, mSoundPool.load(this, R.raw.travel, 1));
		mSoundPoolMap.put(SOUND_FX_03, mSoundPool.load(this, R.raw.sound100, 1));

		mInterstitialAd = new InterstitialAd(this);
		// With a 7000 ms run and empty ticks, onFinish fires after about 7 s unless a touch has
		// cancelled the timer. It then sets the ad unit, requests an interstitial and shows it as
		// soon as the load callback reports success.
		adtimer = new CountDownTimer(7000,1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				mInterstitialAd.loadAd(adRequest);

				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						showInterstitial();
					}
				});
			}

		};

		adtimer.start();
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Falls back to "no id" when nothing is stored under that key.
		data = PreferenceManager.getDefaultSharedPreferences(this).getString("string_id", "no id");

		imgp1 = (ImageView) findViewById(R.id.pimgp1);
		imgp2 = (ImageView) findViewById(R.id.pimgp2);
		namep1 = (TextView) findViewById(R.id.pnamep1);
		namep2 = (TextView) findViewById(R.id.pnamep2);

		dicep1 = (ImageView) findViewById(R.id.dicep1);
		dicep2 = (ImageView) findViewById(R.id.dicep2);

		p1home = (ImageView) findViewById(R.id.p1home);
		p2home = (ImageView) findViewById(R.id.p2home);
		boardback = (LinearLayout) findViewById(R.id.boardback);

		gif6 = (ImageView) findViewById(R.id.gif6);

		// Glide decodes each GIF into its own overlay target once; the overlays are shown by
		// visibility changes, so nothing is reloaded per roll.
		imageViewTarget6 = new GlideDrawableImageViewTarget(gif6);

		Glide.with(this)
				.load(R.raw.sixgif)
				.into(imageViewTarget6);

		gif4 = (ImageView) findViewById(R.id.gif4);

		imageViewTarget4 = new GlideDrawableImageViewTarget(gif4);

		Glide.with(this)
				.load(R.raw.fourgif)
				.into(imageViewTarget4);

		gifout = (ImageView) findViewById(R.id.gifout);
		imageViewTargetout = new GlideDrawableImageViewTarget(gifout);

		Glide.with(this)
				.load(R.raw.outgif)
				.into(imageViewTargetout);

		gif100 = (ImageView) findViewById(R.id.gif100);
		imageViewTarget100 = new GlideDrawableImageViewTarget(gif100);
		Glide.with(this)
				.load(R.raw.gif100)
				.into(imageViewTarget100);

		gif50 = (ImageView) findViewById(R.id.gif50);
		imageViewTarget50 = new GlideDrawableImageViewTarget(gif50);
		Glide.with(this)
				.load(R.raw.gif50)
				.into(imageViewTarget50);

		// When not logged in, a fixed icon is used; otherwise the name is shown and the image
		// comes from data.
		if (!MainActivity.loginpass) {
			imgp1.setImageResource(R.drawable.icon1);
			namep1.setText("" + MainActivity.name_of_user);
		}

		else {
			namep1.setText("" + MainActivity.name_of_user);

			///////////////////////////p1 profile pic circle
			Glide.with(this).load(data).asBitmap().into(new BitmapImageViewTarget(imgp1) {
				@Override
				protected void setResource(Bitmap resource) {
					// The loaded bitmap is wrapped in a RoundedBitmapDrawable with setCircular, so
					// the avatar is drawn as a circle instead of as the square bitmap.
					RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getApplicationContext().getResources(), resource);
					circularBitmapDrawable.setCircular(true);
					imgp1.setImageDrawable(circularBitmapDrawable);
				}
			});
		}


		// The opponent's avatar and name come from the PlayerSelect choice.
		setp2info();

		p1 = new Players();
		p2 = new Players();

		p1.TextTotalScore = (TextView) findViewById(R.id.scorep1);
		p2.TextTotalScore = (TextView) findViewById(R.id.scorep2);

		// 63 squares with indices 0 to 62; each is bound to the view with the matching id, so an
		// index is the square number in all movement code.
		place = new Places[63];
		for (int i = 0; i < place.length; i++) {
			place[i] = new Places();
		}

		declare_all_places();

		Assignp1();

		ApplyOnTouchListenersToDices();

		ApplyOnTouchListenersToImageViews();

	}

	ImageView p1home, p2home;

	/**
	 * Last roll (1 to 6) of whichever side rolled, read by the touch listeners and the move
	 * animations. The over-50 rule multiplies it by 10 in place, and the next roll overwrites it.
	 */
	int turnscore;

	/**
	 * Chooses the opponent's avatar and display name from PlayerSelect.last_value: values 0 to 30
	 * each have their own case, and any other value falls to the default avatar and name. Some
	 * cases share an avatar image.
	 */
	public void setp2info() {

		switch (PlayerSelect.last_value) {


			case 0:
				imgp2.setImageResource(R.drawable.iconb1);
				namep2.setText("Amjad Ali");
				break;
			case 1:
				imgp2.setImageResource(R.drawable.iconb2);
				namep2.setText("Umair Butt");
				break;
			case 2:
				imgp2.setImageResource(R.drawable.iconb3);
				namep2.setText("Zia Hassan");
				break;
			case 3:
				imgp2.setImageResource(R.drawable.iconb4);
				namep2.setText("Waqar Hassan");
				break;
			case 4:
				imgp2.setImageResource(R.drawable.iconb5);
				namep2.setText("Junaid Khan");
				break;
			case 5:
				imgp2.setImageResource(R.drawable.icong1);
				namep2.setText("Ayesha Ali");
				break;
			case 6:
				imgp2.setImageResource(R.drawable.icong2);
				namep2.setText("Sidra Khursheed");
				break;
			case 7:
				imgp2.setImageResource(R.drawable.icong3);
				namep2.setText("Princess Saba");
				break;
			case 8:
				imgp2.setImageResource(R.drawable.icong4);
				namep2.setText("Humaira Queen");
				break;
			case 9:
				imgp2.setImageResource(R.drawable.icong4);
				namep2.setText("Katherine");
				break;
			case 10:
				imgp2.setImageResource(R.drawable.iconb6);
				namep2.setText("Baker Baldwin");
				break;
			case 11:
				imgp2.setImageResource(R.drawable.iconb7);
				namep2.setText("Harry Axton");
				break;
			case 12:
				imgp2.setImageResource(R.drawable.iconb8);
				namep2.setText("Rafael Jabari");
				break;
			case 13:
				imgp2.setImageResource(R.drawable.iconb9);
				namep2.setText("Mike Jackson");
				break;
			case 14:
				imgp2.setImageResource(R.drawable.iconb10);
				namep2.setText("Jack Simon");
				break;
			case 15:
				imgp2.setImageResource(R.drawable.icong5);
				namep2.setText("Tayaba Ali");
				break;
			case 16:
				imgp2.setImageResource(R.drawable.icong6);
				namep2.setText("Florida");
				break;
			case 17:
				imgp2.setImageResource(R.drawable.icong7);
				namep2.setText("Angelina Jack");
				break;
			case 18:
				imgp2.setImageResource(R.drawable.icong8);
				namep2.setText("Seema Patel");
				break;
			case 19:
				imgp2.setImageResource(R.drawable.iconb11);
				namep2.setText("Usman Khan");
				break;
			case 20:
				imgp2.setImageResource(R.drawable.iconb12);
				namep2.setText("Eddy Tysan");
				break;
			case 21:
				imgp2.setImageResource(R.drawable.iconb13);
				namep2.setText("Karan Varma");
				break;
			case 22:
				imgp2.setImageResource(R.drawable.iconb14);
				namep2.setText("Haider Rasheed");
				break;
			case 23:
				imgp2.setImageResource(R.drawable.iconb15);
				namep2.setText("Ajay Kapoor");
				break;
			case 24:
				imgp2.setImageResource(R.drawable.iconb16);
				namep2.setText("Ryan Harrison");
				break;
			case 25:
				imgp2.setImageResource(R.drawable.icong9);
				namep2.setText("Alisha Kanwal");
				break;
			case 26:
				imgp2.setImageResource(R.drawable.icong10);
				namep2.setText("Elysse Perry");
				break;
			case 27:
				imgp2.setImageResource(R.drawable.icong11);
				namep2.setText("Beth Jones");
				break;
			case 28:
				imgp2.setImageResource(R.drawable.icong12);
				namep2.setText("Emy Lamgston");
				break;
			case 29:
				imgp2.setImageResource(R.drawable.icong6);
				namep2.setText("Natalie Taylor");
				break;
			case 30:
				imgp2.setImageResource(R.drawable.icong11);
				namep2.setText("Anjali Sharma");
				break;

			default:
				imgp2.setImageResource(R.drawable.iconb17);
				namep2.setText("Devil");

				break;
		}


	}

	/**
	 * Updates the all-out flags, may end or simulate the rest of the game, and plays score
	 * milestones; after a delay it flips the turn flags and redraws the board. Callers mark the
	 * side that just moved as p1.turn or p2.turn before the call, because the flip turns that into
	 * the next mover.
	 */
	public void changeturn() {

		// A side counts as all out once its outs reach 4; each token lost or passed adds one out.
		if (p2.outs == 4)
			p2.allout = true;
		if (p1.outs == 4)
			p1.allout = true;


		// Both sides all out: the game ends with the current totals.
		if (p1.allout && p2.allout) {
			endgame();
		}

		// p2's innings is over after its own move: if p1 already leads, the game ends; otherwise
		// auto mode hands the ball to p1 at once and highlights p1's home square.
		if (p2.allout && p2.turn) {
			if (p1.totalscore > p2.totalscore)
				endgame();
			else {
				auto = true;
				vibrator.vibrate(500);
				p1.turn = true;
				dicep1.setImageResource(R.drawable.b);
				place[1].imageView.setBackgroundResource(R.drawable.p1home);
				place[27].imageView.setBackgroundResource(R.drawable.outbox);

			}
		}
		// p1 all out: randgame simulates p2's remaining tokens. Its ifcalled guard means only the
		// first call starts the simulation.
		if (p1.allout) {
			randgame();
		}

		// Reaching 100 also marks fifty, so a side that jumps past both thresholds in one move
		// gets only the 100 effect. Example: 45 runs plus a tenfold 6 gives 105, so p1hundred
		// plays and p1fifty is skipped.
		if (!p1.hundred && p1.totalscore >= 100 && ifcalled == 0) {
			p1hundred();
			p1.hundred = true;
			p1.fifty = true;
		}
		if (!p2.hundred && p2.totalscore >= 100 && ifcalled == 0) {
			p2hundred();
			p2.hundred = true;
			p2.fifty = true;
		}


		// Milestones are checked only while ifcalled is 0, so no effects play once the game is
		// ending.
		if (!p1.fifty && p1.totalscore >= 50&&ifcalled == 0) {
			p1fifty();
			p1.fifty = true;

		}

		if (!p2.fifty && p2.totalscore >= 50&&ifcalled == 0) {
			p2fifty();
			p2.fifty = true;
		}
		int staytime;

		// staytime is 4999 ms while a p2 milestone animation runs and 0 otherwise. With 0,
		// CountDownTimer.start calls onFinish directly, so the turn flags are already flipped when
		// changeturn returns.
		if(!allowexecution2)
			staytime = 4999;
		else
			staytime = 0;
		new CountDownTimer(staytime, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {


			}

			@Override
			public void onFinish() {

				// Unless auto mode is on, both flags are inverted. The side now to move gets the
				// ready ball image and its home square highlighted, while the other side's home
				// shows the out box; only p1's turn triggers a vibration.
				if (!auto) {
					p1.turn = !p1.turn;
					p2.turn = !p2.turn;

					if (p1.turn) {
						vibrator.vibrate(500);
						dicep1.setImageResource(R.drawable.b);
						place[1].imageView.setBackgroundResource(R.drawable.p1home);
						place[27].imageView.setBackgroundResource(R.drawable.outbox);
					}
					if (p2.turn) {
						dicep2.setImageResource(R.drawable.b);
						place[27].imageView.setBackgroundResource(R.drawable.p2home);
						place[1].imageView.setBackgroundResource(R.drawable.outbox);
					}

				}
				// The board background is chosen from combinations of each side's out count (0, 1,
				// or 2 and more), so it shows how many tokens each side has lost.
				if (p1.outs == 0 && p2.outs == 0) {
					boardback.setBackgroundResource(R.drawable.both2);
				}
				if (p1.outs >= 2 && p2.outs == 0) {
					boardback.setBackgroundResource(R.drawable.twoempty2);
				}
				if (p1.outs == 0 && p2.outs == 2) {
					boardback.setBackgroundResource(R.drawable.twoempty1);
				}
				if (p1.outs == 1 && p2.outs == 0) {
					boardback.setBackgroundResource(R.drawable.onep1twop2);
				}
				if (p1.outs == 0 && p2.outs == 1) {
					boardback.setBackgroundResource(R.drawable.onep2twop1);
				}
				if (p1.outs == 1 && p2.outs == 1) {
					boardback.setBackgroundResource(R.drawable.both1);
				}
				if (p1.outs == 1 && p2.outs >= 2) {
					boardback.setBackgroundResource(R.drawable.onep1emptyp2);
				}
				if (p1.outs >= 2 && p2.outs == 1) {
					boardback.setBackgroundResource(R.drawable.onep2emptyp1);
				}
				if (p1.outs >= 2 && p2.outs >= 2) {
					boardback.setBackgroundResource(R.drawable.bothempty);
				}
				// Hides the 4 and 6 overlays that the last roll showed.
				gif4.setVisibility(View.GONE);
				gif6.setVisibility(View.GONE);
			}
		}.start();

	}




	// p1 default goties to home
	public void Assignp1() {

		// Puts the board in its starting state: p1 to move with a ready ball, p2's ball in its
		// idle image, p1's home on square 1, and out-box backgrounds on squares 9, 14, 22, 27, 35,
		// 40, 48, 55 and 60. Square 27 gets p2's home image once p2 has a turn.
		p1.turn = true;// this will make player1 turn true and p2's false
		p2.turn = false;
		dicep1.setImageResource(R.drawable.b);
		dicep2.setBackgroundResource(R.drawable.ballposition);

		place[1].imageView.setBackgroundResource(R.drawable.p1home);

		place[9].imageView.setBackgroundResource(R.drawable.outbox);
		place[14].imageView.setBackgroundResource(R.drawable.outbox);
		place[22].imageView.setBackgroundResource(R.drawable.outbox);
		place[27].imageView.setBackgroundResource(R.drawable.outbox);
		place[35].imageView.setBackgroundResource(R.drawable.outbox);
		place[40].imageView.setBackgroundResource(R.drawable.outbox);
		place[48].imageView.setBackgroundResource(R.drawable.outbox);
		place[60].imageView.setBackgroundResource(R.drawable.outbox);
		place[55].imageView.setBackgroundResource(R.drawable.outbox);

		p1.allow2travel = false;// this will true only after player rolls the dice properly
		p2.allow2travel = false;

		p2.turn = false;

		// Clears the presence flags on squares 0 to 61, then puts both tokens of each side on its
		// home square: 1 for p1 and 27 for p2.
		for (int i = 0; i < 62; i++) {
			place[i].p1goti1present = false;
			place[i].p1goti2present = false;
			place[i].p2goti1present = false;
			place[i].p2goti2present = false;
		}

		place[1].p1goti1present = true;
		place[1].p1goti2present = true;

		place[27].p2goti1present = true;
		place[27].p2goti2present = true;

		p1.totalscore = 0;
		p2.totalscore = 0;
		p1.outs = 0;
		p2.outs = 0;
		p1.pass = 0;
		p2.pass = 0;

		p1.allout = false;
		p2.allout = false;
		// The static final scores are reset too, so a value left by an earlier game is not read as
		// this game's result.
		finalscorep1 = 0;
		finalscorep2 = 0;

		p1.hundred = p2.hundred = p1.fifty = p2.fifty = false;
		gif6.setVisibility(View.GONE);
		gif4.setVisibility(View.GONE);
		gifout.setVisibility(View.GONE);
		gif100.setVisibility(View.GONE);
		gif50.setVisibility(View.GONE);

	}

	/**
	 * Binds place[n] to the view with id n for n from 0 to 62, in index order.
	 */
	public void declare_all_places() {

		place[0].imageView = (ImageView) findViewById(R.id.id0);
		place[1].imageView = (ImageView) findViewById(R.id.id1);
		place[2].imageView = (ImageView) findViewById(R.id.id2);
		place[3].imageView = (ImageView) findViewById(R.id.id3);
		place[4].imageView = (ImageView) findViewById(R.id.id4);
		place[5].imageView = (ImageView) findViewById(R.id.id5);
		place[6].imageView = (ImageView) findViewById(R.id.id6);
		place[7].imageView = (ImageView) findViewById(R.id.id7);
		place[8].imageView = (ImageView) findViewById(R.id.id8);
		place[9].imageView = (ImageView) findViewById(R.id.id9);
		place[10].imageView = (ImageView) findViewById(R.id.id10);
		place[11].imageView = (ImageView) findViewById(R.id.id11);
		place[12].imageView = (ImageView) findViewById(R.id.id12);
		place[13].imageView = (ImageView) findViewById(R.id.id13);
		place[14].imageView = (ImageView) findViewById(R.id.id14);
		place[15].imageView = (ImageView) findViewById(R.id.id15);
		place[16].imageView = (ImageView) findViewById(R.id.id16);
		place[17].imageView = (ImageView) findViewById(R.id.id17);
		place[18].imageView = (ImageView) findViewById(R.id.id18);
		place[19].imageView = (ImageView) findViewById(R.id.id19);
		place[20].imageView = (ImageView) findViewById(R.id.id20);
		place[21].imageView = (ImageView) findViewById(R.id.id21);
		place[22].imageView = (ImageView) findViewById(R.id.id22);
		place[23].imageView = (ImageView) findViewById(R.id.id23);
		place[24].imageView = (ImageView) findViewById(R.id.id24);
		place[25].imageView = (ImageView) findViewById(R.id.id25);
		place[26].imageView = (ImageView) findViewById(R.id.id26);
		place[27].imageView = (ImageView) findViewById(R.id.id27);
		place[28].imageView = (ImageView) findViewById(R.id.id28);
		place[29].imageView = (ImageView) findViewById(R.id.id29);
		place[30].imageView = (ImageView) findViewById(R.id.id30);
		place[31].imageView = (ImageView) findViewById(R.id.id31);
		place[32].imageView = (ImageView) findViewById(R.id.id32);
		place[33].imageView = (ImageView) findViewById(R.id.id33);
		place[34].imageView = (ImageView) findViewById(R.id.id34);
		place[35].imageView = (ImageView) findViewById(R.id.id35);
		place[36].imageView = (ImageView) findViewById(R.id.id36);
		place[37].imageView = (ImageView) findViewById(R.id.id37);
		place[38].imageView = (ImageView) findViewById(R.id.id38);
		place[39].imageView = (ImageView) findViewById(R.id.id39);
		place[40].imageView = (ImageView) findViewById(R.id.id40);
		place[41].imageView = (ImageView) findViewById(R.id.id41);
		place[42].imageView = (ImageView) findViewById(R.id.id42);
		place[43].imageView = (ImageView) findViewById(R.id.id43);
		place[44].imageView = (ImageView) findViewById(R.id.id44);
		place[45].imageView = (ImageView) findViewById(R.id.id45);
		place[46].imageView = (ImageView) findViewById(R.id.id46);
		place[47].imageView = (ImageView) findViewById(R.id.id47);
		place[48].imageView = (ImageView) findViewById(R.id.id48);
		place[49].imageView = (ImageView) findViewById(R.id.id49);
		place[50].imageView = (ImageView) findViewById(R.id.id50);
		place[51].imageView = (ImageView) findViewById(R.id.id51);
		place[52].imageView = (ImageView) findViewById(R.id.id52);
		place[53].imageView = (ImageView) findViewById(R.id.id53);
		place[54].imageView = (ImageView) findViewById(R.id.id54);
		place[55].imageView = (ImageView) findViewById(R.id.id55);
		place[56].imageView = (ImageView) findViewById(R.id.id56);
		place[57].imageView = (ImageView) findViewById(R.id.id57);
		place[58].imageView = (ImageView) findViewById(R.id.id58);
		place[59].imageView = (ImageView) findViewById(R.id.id59);
		place[60].imageView = (ImageView) findViewById(R.id.id60);
		place[61].imageView = (ImageView) findViewById(R.id.id61);
		place[62].imageView = (ImageView) findViewById(R.id.id62);


	}

	/**
	 * Only p1 rolls by touch; p2's ball gets no listener, because p2 is rolled by doturnp2.
	 */
	public void ApplyOnTouchListenersToDices() {

		dicep1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Masking the action strips the pointer-index bits, so the down event matches
				// however it is reported.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						break;

					case MotionEvent.ACTION_DOWN:

						//******************ADS CODE************************

						adtimer.cancel();

						// Touches outside p1's turn do nothing. p1.turn is cleared before the
						// roll, so further taps during the move are ignored until changeturn gives
						// the turn back.
						if (p1.turn) {

							// On the first roll only, draws the opening board and the double-token
							// images on both home squares.
							if (boardset == 0) {
								boardback.setBackgroundResource(R.drawable.both2);
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
								boardset++;
							}

							p1.turn = false;

							doturnp1();
						}

						break;
				}

				// Returning false leaves the touch event unconsumed.
				return false;
			}
		});

	}

	/**
	 * Rolls for p1 and decides whether the user must tap a token, one token moves by itself, or
	 * the turn is lost.
	 */
	public void doturnp1() {


		Random r = new Random();
		// nextInt(6) gives 0 to 5, so after the increment the roll is 1 to 6 and the default case
		// is never reached.
		turnscore = r.nextInt(6);
		turnscore++;

		switch (turnscore) {
			case 1:
				dicep1.setImageResource(R.drawable.b1);
				break;
			case 2:
				dicep1.setImageResource(R.drawable.b2);
				break;
			case 3:
				dicep1.setImageResource(R.drawable.b3);
				break;
			case 4:
				// A 4 or a 6 shows its overlay, which changeturn hides again when the turn flips.
				gif4.setVisibility(View.VISIBLE);

				dicep1.setImageResource(R.drawable.b4);
				break;
			case 5:
				dicep1.setImageResource(R.drawable.b5);
				break;
			case 6:

				gif6.setVisibility(View.VISIBLE);
				dicep1.setImageResource(R.drawable.b6);
				break;
			default:
				dicep1.setImageResource(R.drawable.b4);
				break;
		}

		int i;
		// Finds the first square from 0 to 61 holding token 1; if none holds it, i ends at 62.
		for (i = 0; i < 62; i++) {
			if (place[i].p1goti1present) {
				break;
			}
		}

		int j;
		for (j = 0; j < 62; j++) {
			if (place[j].p1goti2present) {
				break;
			}
		}

		// getpositionstate is true when square plus roll passes 57. Example: token 1 on 55 with a
		// roll of 4 gives 59 and overshoots, and token 2 on 10 gives 14 and does not, so the
		// second branch moves token 2 without a tap.
		boolean overshoot1 = getpositionstate(i);
		boolean overshoot2 = getpositionstate(j);


		// if both goties overshoot past 57 then turn over
		if (overshoot1 && overshoot2) {
			// Neither token can move. After a 2 s pause on a background thread, the rest runs back
			// on the UI thread because views may only be changed there. p1 is marked as the last
			// mover so changeturn flips play to p2, and doturnp2 then rolls.
			Thread thread = new Thread() {
				@Override
				public void run() {

					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {

					}

					Playing.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {


							p1.turn = true;
							p2.turn = false;
							dicep1.setImageResource(R.drawable.ballposition);
							changeturn();
							doturnp2();

						}

					});

				}
			};
			thread.start();
		}
		// if it over shoots that means we have to move goti2
		else if (overshoot1 && (!overshoot2)) {
			int k;
			// Looks for token 2 on squares 0 to 56 and starts its move from there.
			for (k = 0; k < 57; k++) {
				if (place[k].p1goti2present) {
					break;
				}
			}

			performongoti2(k);
			turndone = true;
		}
		// if it over shoots that means we have to move goti1
		else if ((!overshoot1) && overshoot2) {
			int k;
			for (k = 0; k < 57; k++) {
				if (place[k].p1goti1present) {
					break;
				}
			}

			performongoti1(k);
			turndone = true;
		}
		else {
			// Both tokens can move, so the choice waits for a tap on one of them.
			p1.allow2travel = true;

		}

		// The roll sound plays in every branch, including a lost turn.
		playsound();
	}

	/**
	 * Plays p2's turn with two random waits: 1 to 3 s before the roll (7 s while allowexecution is
	 * false, and none once p2 is all out), then another 1 to 3 s (none when all out) before
	 * movegotip2 picks and moves a token.
	 */
	public void doturnp2() {

		p2.turn = false;
		Random r2 = new Random();
		// nextInt(3) + 1 gives 1 to 3 seconds; for example 2 gives a 2000 ms timer.
		int st = r2.nextInt(3)+1;
		if (!allowexecution)
			st = 7;
		if (p2.allout)
			st = 0;
		new CountDownTimer(st*1000, 100) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				Random r = new Random();
				turnscore = r.nextInt(6);
				turnscore++;

				switch (turnscore) {
					case 1:
						dicep2.setImageResource(R.drawable.b1);

						break;
					case 2:
						dicep2.setImageResource(R.drawable.b2);

						break;
					case 3:
						dicep2.setImageResource(R.drawable.b3);

						break;
					case 4:
						gif4.setVisibility(View.VISIBLE);
						dicep2.setImageResource(R.drawable.b4);
						break;
					case 5:
						dicep2.setImageResource(R.drawable.b5);
						break;
					case 6:
						gif6.setVisibility(View.VISIBLE);
						dicep2.setImageResource(R.drawable.b6);
						break;
					default:
						dicep2.setImageResource(R.drawable.b4);
						break;
				}

				Random r2 = new Random();
				int st = r2.nextInt(3) + 1;
				if (p2.allout) {
					st = 0;
				}
				new CountDownTimer(st * 1000, 100) {
					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						// Sets allow2travel before movegotip2, which moves a token with no touch
						// input.
						p2.allow2travel = true;
						movegotip2();

					}
				}.start();

				playsound();
			}
		}.start();
	}

	/**
	 * Listens on squares 0 to 61; a tap moves a p1 token on that square only after doturnp1 has
	 * set allow2travel.
	 */
	public void ApplyOnTouchListenersToImageViews() {

		for (int i = 0; i < 62; i++) {

			// The loop index is copied into a final local so the anonymous listener can capture
			// it.
			final int finalI = i;
			place[i].imageView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_UP:

							break;

						case MotionEvent.ACTION_DOWN:
							//******************ADS CODE************************

							adtimer.cancel();

							if (p1.allow2travel) {

								// The move is accepted only if square plus roll is at most 57.
								// Example: square 52 with a 6 gives 58, so the tap is ignored and
								// allow2travel stays true, letting the user tap the other token.
								int onfinish = 57;
								int wehave = (finalI + turnscore);

								// so lets perform things on p1goti1

								if (place[finalI].p1goti1present == true && wehave <= onfinish) {

									// When both tokens share the tapped square, token 1 moves.
									// allow2travel is cleared before the move so a second tap
									// cannot start another one.
									dicep1.setImageResource(R.drawable.ballposition);
									p1.allow2travel = false;
									performongoti1(finalI);
								}


								// so lets perform things of gti2

								else if (place[finalI].p1goti2present == true && wehave <= onfinish) {
									dicep1.setImageResource(R.drawable.ballposition);
									p1.allow2travel = false;
									performongoti2(finalI);
								}
							}
							break;

					}


					return false;
				}
			});

		}
	}

	/**
	 * Animates p1's token 1 from square k by turnscore squares, applies the landing rules in
	 * onFinish, updates p1's score, then passes the turn to p2 or back to p1.
	 */
	public void performongoti1(int k) {

		firstvalue = k;
		toplusvalue = k;


		// Each step takes 100 ms: the ticks advance one square each and onFinish makes the last
		// step. For a roll of 1 the duration is 0, so start calls onFinish at once and the only
		// step happens there.
		int totaltime = 100 * (turnscore - 1);
		new CountDownTimer(totaltime, 100) {
			@Override
			public void onTick(long millisUntilFinished) {

				// During ticks the cursor stays within 0 to 56. The square being left is repainted
				// from what remains on it (token 2, both p2 tokens, no token with resource 0, or
				// one p2 token), then the cursor advances and token 1 is drawn on the new square.
				// Token 2 is redrawn on the start square if it is still there.
				if (toplusvalue <= 56) {

					playsoundtravel();
					if (place[toplusvalue].p1goti2present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);


					else if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
					else if (!place[toplusvalue].p2goti2present && !place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
					toplusvalue++;
					if (place[firstvalue].p1goti2present)
						place[firstvalue].imageView.setImageResource(R.drawable.p1goti);

					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
				}
			}

			@Override
			public void onFinish() {

				// A move started by doturnp1 without a tap resets the ball image here.
				if (turndone) {
					dicep1.setImageResource(R.drawable.ballposition);
					turndone = false;
				}

				playsoundtravel();
				if (place[toplusvalue].p1goti2present)
					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);

				else if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present)
					place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
				else if (!place[toplusvalue].p2goti2present && !place[toplusvalue].p2goti1present)
					place[toplusvalue].imageView.setImageResource(0);
				else
					place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);

				toplusvalue++;

				// Tracks whether any rule below placed or removed the token; if none fired, the
				// last block places it on the landing square.
				boolean nothingspecialhappened = true;
				place[firstvalue].p1goti1present = false;// sari company khali karo is jar main

				// goti1score is the distance token 1 has travelled since it last left home; the
				// out and tenfold rules read this distance, not the square index.
				p1.goti1score = p1.goti1score + turnscore;

				// if a goti is out then it is removed and shown again at the p1home place

				// *********************** 1st special case going home************************
				if (p1.goti1score == 8 || p1.goti1score == 13 || p1.goti1score == 21 || p1.goti1score == 26 ||
						p1.goti1score == 34 || p1.goti1score == 39 || p1.goti1score == 47) {
					// Distances 8, 13, 21, 26, 34, 39 and 47 are out values. The roll is taken
					// back from the token's distance and from the total, and the total gets it
					// again at the end, so the move scores nothing. Example: distance 5 and roll 3
					// give 8, outs rises, distance returns to 5, and the total falls by 3 and then
					// rises by 3. While outs stay under 3, the token restarts on square 1 with
					// distance 0.
					nothingspecialhappened = false;
					p1.outs++;
					outgif();
					// The fourth out ends p1's innings, and randgame simulates p2's remaining
					// tokens.
					if (p1.outs == 4) {
						randgame();
					}
					p1.goti1score = p1.goti1score - turnscore;
					p1.totalscore = p1.totalscore - turnscore;

					// now all done for p1 and score has to be shown at end of all
					if (p1.outs < 3) {
						place[1].p1goti1present = true;
						p1.goti1score = 0;
						if (place[1].p1goti2present)
							place[1].imageView.setImageResource(R.drawable.doublegotip1);
						else
							place[1].imageView.setImageResource(R.drawable.p1goti);

					}
				}
				// ****************2nd special case where p1goti1 cuts p2one***********************

				// both p2 goties on this place are cut
				if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present && toplusvalue != 57 && toplusvalue != 27) {
					// Landing on both p2 tokens anywhere except squares 27 and 57 cuts both of
					// them. p2.outs rises by 2, each token returns to square 27 only while p2's
					// outs are still below 3, and token 1 takes the square. Example: outs going
					// from 0 to 1 and then 1 to 2 send both tokens home.
					nothingspecialhappened = false;
					place[toplusvalue].p2goti2present = false;
					place[toplusvalue].p2goti1present = false;
					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					place[toplusvalue].p1goti1present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)
					p2.outs++;
					outgif();
					if (p2.outs < 3) {
						p2.goti1score = 0;
						place[27].p2goti1present = true;

						if (place[27].p2goti2present)
							place[27].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[27].imageView.setImageResource(R.drawable.p2goti);
					}

					p2.outs++;
					if (p2.outs < 3) {
						p2.goti2score = 0;
						place[27].p2goti2present = true;
						if (place[27].p2goti1present)
							place[27].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[27].imageView.setImageResource(R.drawable.p2goti);
					}

					// Show the score;-
					p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
				} else if (place[toplusvalue].p2goti1present && toplusvalue != 57 && toplusvalue != 27) {// if not outed and simple cut
					// A single p2 token 1 is cut: it costs p2 one out, returns to 27 while p2's
					// outs stay below 3, and token 1 takes the square.
					nothingspecialhappened = false;
					place[toplusvalue].p2goti1present = false;// sari company khali karo is jar main
					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
					place[toplusvalue].p1goti1present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)

					p2.outs++;

					outgif();
					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
					place[toplusvalue].p1goti1present = true;// to maek present or shift goti earlier pResent there afterwards it's not a non important step B)

					if (p2.outs < 3) {
						place[27].p2goti1present = true;
						p2.goti1score = 0;
						if (place[27].p2goti2present)
							place[27].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[27].imageView.setImageResource(R.drawable.p2goti);
					}

					// Show the score;-
					p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
				} else if (place[toplusvalue].p2goti2present && toplusvalue != 57 && toplusvalue != 27) {// if not outed and simple cut
					// A single p2 token 2 is cut in the same way.
					nothingspecialhappened = false;
					place[toplusvalue].p2goti2present = false;// sari company khali karo is jar main
					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
					place[toplusvalue].p1goti1present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)
					p2.outs++;
					outgif();
					if (p2.outs < 3) {
						p2.goti2score = 0;
						place[27].p2goti2present = true;
						if (place[27].p2goti1present)
							place[27].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[27].imageView.setImageResource(R.drawable.p2goti);
					}

					// Show the score;-
					p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
				}

				//***************3rd special case going backward*******************
				if (p1.goti1score > 50) {
					// Past a distance of 50, the roll counts tenfold. Example: distance 48 and
					// roll 4 give 52, which becomes 48 + 40 = 88, and turnscore becomes 40, so the
					// total also gains 40. Landing on square 55 is an out that takes the 40 back
					// off the distance and the total.
					nothingspecialhappened = false;
					p1.goti1score = p1.goti1score - turnscore;
					turnscore = turnscore * 10;
					p1.goti1score = p1.goti1score + turnscore;

					if (toplusvalue == 55)// out square
					{
						p1.outs++;
						outgif();
						if (p1.outs == 4) {
							randgame();
						}
						p1.goti1score = p1.goti1score - turnscore;
						p1.totalscore = p1.totalscore - turnscore;


						// now all done for p1 and score has to be shown at end of all
						if (p1.outs < 3) {
							place[1].p1goti1present = true;
							p1.goti1score = 0;
							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);

						}


					} else if (toplusvalue <= 56)// a simple backward case or end case
					{
						// Any other landing up to square 56 simply places the token, shown doubled
						// if token 2 shares the square.
						place[toplusvalue].p1goti1present = true;// back jao

						if (place[toplusvalue].p1goti2present)
							place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
						else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					} else if (toplusvalue == 57) {
						// Reaching square 57 passes the token: pass and outs both rise, so the
						// wicket count shown (outs minus passes) stays the same, and the token
						// restarts on square 1 while outs stay below 3.
						p1.pass++;
						p1.outs++;
						if (p1.outs == 4) {
							randgame();
						}


						// now all done for p1 and score has to be shown at end of all
						if (p1.outs < 3) {
							place[1].p1goti1present = true;
							p1.goti1score = 0;
							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}

					}


				}




				// simply just ended up at that place i.e no goti or homing etc
				if (nothingspecialhappened) {
					place[toplusvalue].p1goti1present = true;
					if (place[toplusvalue].p1goti2present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
				}

				p1.totalscore = p1.totalscore + turnscore;
				// The label shows runs "/" outs minus passes; for example 64 runs, 3 outs and 1
				// pass show "64/2".
				p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));

				// p2 is already all out and p1 has now passed p2's total, so the game ends.
				if (p2.allout) {
					if (p1.totalscore > p2.totalscore) {
						endgame();
					}
				}

				// Marks p1 as the mover, so changeturn's immediate flip gives p2 the turn.
				p1.turn = true;
				p2.turn = false;
				changeturn();

				// With p2 all out, a second call with p2 marked as the mover returns play to p1
				// and resets p2's ball; otherwise p2 plays its automatic turn.
				if (p2.allout) {
					p2.turn = true;
					p1.turn = false;
					changeturn();
					dicep2.setImageResource(R.drawable.ballposition);
				} else
					doturnp2();
			}
		}.
				start();

	}

	/**
	 * Same as performongoti1, but for p1's token 2, with the two tokens' roles swapped. The
	 * landing rules run only while the cursor is at most 56 when onFinish starts, and passing at
	 * 57 is tested by its own if.
	 */
	public void performongoti2(int k) {

		firstvalue = k;
		toplusvalue = k;


		int totaltime = 100 * (turnscore - 1);
		new CountDownTimer(totaltime, 100) {
			@Override
			public void onTick(long millisUntilFinished) {

				// Step drawing matches performongoti1, but here token 1 is what may remain on the
				// squares left behind.
				if (toplusvalue <= 56) {
					playsoundtravel();
					if (place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);


					else if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
					else if (!place[toplusvalue].p2goti2present && !place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);

					toplusvalue++;
					if (place[firstvalue].p1goti1present)
						place[firstvalue].imageView.setImageResource(R.drawable.p1goti);

					place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
				}
			}

			@Override
			public void onFinish() {
				if (turndone) {
					// A move started by doturnp1 without a tap resets the ball image here.
					dicep1.setImageResource(R.drawable.ballposition);
					turndone = false;
				}

				if (toplusvalue <= 56) {
					playsoundtravel();
					if (place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					else if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
					else if (!place[toplusvalue].p2goti2present && !place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);


					toplusvalue++;

					boolean nothingspecialhappened = true;
					place[firstvalue].p1goti2present = false;// sari company khali karo is jar main

					// goti2score is token 2's distance since it last left home; the same out
					// values and the 50 threshold apply to it.
					p1.goti2score = p1.goti2score + turnscore;

					// if a goti is out then it is removed and shown again at the p1home place

					// Special case fo going home
					if (p1.goti2score == 8 || p1.goti2score == 13 || p1.goti2score == 21 || p1.goti2score == 26 ||
							p1.goti2score == 34 || p1.goti2score == 39 || p1.goti2score == 47) {
						// An out value: the roll is cancelled as for token 1, and the token
						// restarts on square 1 with distance 0 while p1's outs stay below 3.
						nothingspecialhappened = false;
						p1.outs++;
						outgif();
						if (p1.outs == 4) {
							randgame();
						}
						p1.goti2score = p1.goti2score - turnscore;
						p1.totalscore = p1.totalscore - turnscore;
						if (p1.outs < 3) {
							p1.goti2score = 0;
							place[1].p1goti2present = true;

							if (place[1].p1goti1present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}
					}

					// both p2 goties on this place are cut
					if (place[toplusvalue].p2goti2present && place[toplusvalue].p2goti1present && toplusvalue != 57 && toplusvalue != 27) {
						// Landing on both p2 tokens outside squares 27 and 57 cuts both: p2 gains
						// two outs and each token returns home while its outs stay under 3.
						nothingspecialhappened = false;
						place[toplusvalue].p2goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
						place[toplusvalue].p1goti2present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)

						p2.outs++;
						outgif();


						if (p2.outs < 3) {
							p2.goti1score = 0;
							place[27].p2goti1present = true;

							if (place[27].p2goti2present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}

						p2.outs++;
						if (p2.outs < 3) {
							p2.goti2score = 0;
							place[27].p2goti2present = true;
							if (place[27].p2goti1present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}

						p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
					} else if (place[toplusvalue].p2goti1present && toplusvalue != 57 && toplusvalue != 27) {// if not outed and simple cut
						// A single p2 token 1 is cut: one out for p2, and it goes back to square
						// 27 while p2's outs stay below 3.
						nothingspecialhappened = false;
						place[toplusvalue].p2goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
						place[toplusvalue].p1goti2present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)

						p2.outs++;
						outgif();


						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
						if (p2.outs < 3) {
							place[27].p2goti1present = true;
							p2.goti1score = 0;
							if (place[27].p2goti2present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}

						// Show the score;-
						p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
					} else if (place[toplusvalue].p2goti2present && toplusvalue != 57 && toplusvalue != 27) {// if not outed and simple cut
						// A single p2 token 2 is cut the same way.
						nothingspecialhappened = false;
						place[toplusvalue].p2goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);// cause we know it will be p1 goti here afterward
						place[toplusvalue].p1goti2present = true;// to maek present or shift goti earlier present there afterwards it's not a non important step B)

						p2.outs++;
						outgif();


						if (p2.outs < 3) {
							p2.goti2score = 0;
							place[27].p2goti2present = true;
							if (place[27].p2goti1present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}
						// Show the score;-
						p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));
					}

					// 3rd special case goingbackward)
					if (p1.goti2score > 50) {
						// Tenfold rule for token 2: for example, distance 47 and roll 5 give 52,
						// so the distance becomes 47 + 50 = 97 and the total gains 50. Square 55
						// is an out that takes the 50 back.
						nothingspecialhappened = false;
						p1.goti2score = p1.goti2score - turnscore;
						turnscore = turnscore * 10;
						p1.goti2score = p1.goti2score + turnscore;

						if (toplusvalue == 55)// out square
						{
							p1.outs++;
							outgif();


							if (p1.outs == 4) {
								randgame();
							}
							p1.goti2score = p1.goti2score - turnscore;
							p1.totalscore = p1.totalscore - turnscore;
							if (p1.outs < 3) {
								place[1].p1goti2present = true;
								p1.goti2score = 0;

								if (place[1].p1goti1present)
									place[1].imageView.setImageResource(R.drawable.doublegotip1);
								else
									place[1].imageView.setImageResource(R.drawable.p1goti);
							}


						} else if (toplusvalue <= 56)// a simple backward case or end case
						{
							place[toplusvalue].p1goti2present = true;// back jao

							if (place[toplusvalue].p1goti1present)
								place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
							else
							place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
						}
						// pass
						if (toplusvalue == 57) {
							// Reaching 57 passes the token: one pass and one out, so the wickets
							// shown do not change.
							p1.pass++;
							p1.outs++;
							if (p1.outs == 4) {
								randgame();
							}
							if (p1.outs < 3) {
								place[1].p1goti2present = true;
								p1.goti2score = 0;

								if (place[1].p1goti1present)
									place[1].imageView.setImageResource(R.drawable.doublegotip1);
								else
									place[1].imageView.setImageResource(R.drawable.p1goti);
							}
						}


					}


					// it's a 4th special case i.e simply just ended up at that place i.e no cut
					if (nothingspecialhappened) {
						place[toplusvalue].p1goti2present = true;
						if (place[toplusvalue].p1goti1present)
							place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
						else
							place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					}

					// Adds the roll to the total, tenfold if the rule above applied and cancelled
					// by the later add if an out took it back.
					p1.totalscore = p1.totalscore + turnscore;
					p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));

					if (p2.allout) {
						if (p1.totalscore > p2.totalscore) {
							endgame();
						}
					}

					p1.turn = true;
					p2.turn = false;
					// Marks p1 as the mover so the flip gives p2 the turn; then p2 either rolls,
					// or play comes straight back to p1 when p2 is all out.
					changeturn();


					if (p2.allout) {
						p2.turn = true;
						p1.turn = false;
						changeturn();
						dicep2.setImageResource(R.drawable.ballposition);
					}
					else
						doturnp2();
				}
			}
		}.start();


	}


	/**
	 * Chooses which p2 token moves for the current roll and starts its animation, or gives the
	 * turn up when no move fits. Token 1 is preferred.
	 */
	public void movegotip2() {
		dicep2.setImageResource(R.drawable.ballposition);
		int i;
		boolean notfound = true, move1 = true;// whether the 1st goti is the one to move

		// Finds token 1 on squares 0 to 61; if it is absent, token 2 is looked up and move1
		// becomes false.
		for (i = 0; i < 62; i++) {
			if (place[i].p2goti1present) {
				notfound = false;
				break;
			}
		}

		if(notfound)
		{
			for (i = 0; i < 62; i++) {
				if (place[i].p2goti2present) {
					move1 = false;
					break;
				}
			}

		}

		// we wanna move 1st goti

		if (move1)// that means there exist goti 1 there
		{
			dicep2.setImageResource(R.drawable.ballposition);
			// goti1 would land on an out square: move goti2 instead if there is one
			if ((p2.goti1score + turnscore == 8 || p2.goti1score + turnscore == 13 || p2.goti1score + turnscore == 21 || p2.goti1score + turnscore == 26 ||
					p2.goti1score + turnscore == 34 || p2.goti1score + turnscore == 39 || p2.goti1score + turnscore == 47)) {
				int j;
				for (j = 0; j < 62; j++) {
					if (place[j].p2goti2present) {
						break;
					}
				}
				// j is 62 when no token 2 is on squares 0 to 61. Token 1 is then moved onto the
				// out value anyway, and p2 is marked all out.
				if (j != 62)
					performongoti2forplayer2(j);

				else {
					//cut the first goti
					int k;
					for (k = 0; k < 62; k++) {
						if (place[k].p2goti1present) {
							break;
						}
					}
					performongoti1forplayer2(k);
					p2.allout = true;
				}
			}
			else {
				// Square index plus roll may not pass 62. Off the final lane, p2 only sits on
				// squares up to 51, because 52 wraps to 0 and 26 jumps to 57, so the sum is at
				// most 57 and the limit only applies to tokens on 57 to 62. Example: token 1 on 59
				// with a roll of 4 gives 63, so token 2 is tried instead.
				int onfinish = 62;
				int wehave = (i + turnscore);

				if (wehave <= onfinish) {
					performongoti1forplayer2(i);
				} else {
					int j;
					for (j = 0; j < 62; j++) {
						if (place[j].p2goti2present) {
							break;
						}
					}
					onfinish = 62;
					wehave = (j + turnscore);
					if (wehave <= onfinish) {
						performongoti2forplayer2(j);
					} else {

						// Neither token fits: after 2 s off the UI thread, p2 is marked as the
						// mover on the UI thread, and changeturn gives p1 the turn.
						Thread thread = new Thread() {
							@Override
							public void run() {


								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
								}


								Playing.this.runOnUiThread(new Runnable() {
									@Override
									public void run() {

										p2.turn = true;
										p1.turn = false;
										changeturn();

									}
								});
							}
						};
						thread.start();


					}
				}
			}
		}

		// we wanna move 2nd goti

		else {
			dicep2.setImageResource(R.drawable.ballposition);
			// Only token 2 is on the board, so it moves if square plus roll stays within 62;
			// otherwise the turn passes after the same 2 s pause.
			int onfinish = 62;
			int wehave = (i + turnscore);

			if (wehave <= onfinish) {
				performongoti2forplayer2(i);
			} else {

				Thread thread = new Thread() {
					@Override
					public void run() {


						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
						}


						Playing.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								p2.turn = true;
								p1.turn = false;
								changeturn();

							}
						});
					}
				};
				thread.start();


			}

		}

	}

	/**
	 * Animates p2's token 1 from square k by turnscore squares along p2's route, applies the
	 * landing rules, updates p2's score and hands the turn to p1.
	 */
	public void performongoti1forplayer2(int k) {
		firstvalue = k;
		toplusvalue = k;


		int totaltime = 100 * (turnscore - 1);
		new CountDownTimer(totaltime, 100) {
			@Override
			public void onTick(long millisUntilFinished) {

				if (toplusvalue <= 61) {
					playsoundtravel();
					if (place[toplusvalue].p2goti2present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);

					else if (place[toplusvalue].p1goti2present && place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
					else if (!place[toplusvalue].p1goti2present && !place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);

					// p2's route wraps from 51 to 0 and jumps from 25 into its final lane at 57,
					// so it never stops on squares 52 to 56 or 26. Example: from 50 a roll of 4
					// visits 51, 0, 1, 2; from 24 a roll of 3 visits 25, 57, 58.
					toplusvalue++;
					if(toplusvalue == 52)
					{
						toplusvalue = 0;
					}
					if(toplusvalue == 26)
					{
						toplusvalue = 57;
					}

					if (place[firstvalue].p2goti2present)
						place[firstvalue].imageView.setImageResource(R.drawable.p2goti);

					place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
				}
			}

			@Override
			public void onFinish() {



				if (toplusvalue <= 61) {
					playsoundtravel();
					if (place[toplusvalue].p2goti2present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
					else if (place[toplusvalue].p1goti2present&& place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
					else if (!place[toplusvalue].p1goti2present&& !place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					toplusvalue++;

					if(toplusvalue == 52)
					{
						toplusvalue = 0;
					}
					if(toplusvalue == 26)
					{
						toplusvalue = 57;
					}

					boolean nothingspecialhappened = true;
					// The token's flag is cleared on its start square only after the animation, so
					// the step drawing above still treats it as present there.
					place[firstvalue].p2goti1present = false;// sari company khali karo is jar main

					p2.goti1score = p2.goti1score + turnscore;
					// Special case fo going home
					if (p2.goti1score == 8 || p2.goti1score == 13 || p2.goti1score == 21 || p2.goti1score == 26 ||
							p2.goti1score == 34 || p2.goti1score == 39 || p2.goti1score == 47) {
						// p2 shares p1's out values, but no out here triggers randgame; p2's
						// fourth out is handled by changeturn.
						nothingspecialhappened = false;
						p2.outs++;
						outgif();
						p2.goti1score = p2.goti1score - turnscore;
						p2.totalscore = p2.totalscore - turnscore;
						if (p2.outs < 3) {
							place[27].p2goti1present = true;
							p2.goti1score = 0;
							if (place[27].p2goti2present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}
					}

					// both p1 goties on this place are cut
					if (place[toplusvalue].p1goti2present && place[toplusvalue].p1goti1present && toplusvalue != 1) {
						// Landing on both p1 tokens anywhere except square 1 cuts both: p1 gains
						// two outs, and each token returns to square 1 while p1's outs stay under
						// 3. The fourth out starts randgame.
						place[toplusvalue].p1goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti1present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);// cause we know it will be p2 goti here afterward
						nothingspecialhappened = false;
						p1.outs++;
						outgif();

						if (p1.outs == 4) {
							randgame();
						}


						if (p1.outs < 3) {
							place[1].p1goti1present = true;
							p1.goti1score = 0;

							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}

						p1.outs++;
						if (p1.outs < 3) {
							place[1].p1goti2present = true;
							p1.goti2score = 0;


							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);

						}
						p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));

					} else if (place[toplusvalue].p1goti1present && toplusvalue != 1) {// if not outed and simple cut

						// A single p1 token 1 is cut: one out for p1, and it restarts on square 1
						// while p1's outs stay below 3.
						place[toplusvalue].p1goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti1present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);// cause we know it will be p2 goti here afterward
						nothingspecialhappened = false;
						p1.outs++;
						outgif();

						if (p1.outs == 4) {
							randgame();
						}

						if (p1.outs < 3) {
							place[1].p1goti1present = true;
							p1.goti1score = 0;

							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);

						}

						p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));
					} else if (place[toplusvalue].p1goti2present && toplusvalue != 1) {// if not outed and simple cut
						// A single p1 token 2 is cut in the same way.
						place[toplusvalue].p1goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti1present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
						nothingspecialhappened = false;
						p1.outs++;

						outgif();

						if (p1.outs == 4) {
							randgame();
						}

						if (p1.outs < 3) {
							p1.goti2score = 0;
							place[1].p1goti2present = true;

							if (place[1].p1goti1present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}
						p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));

					}

					// 3rd special case goingbackward)
					if (p2.goti1score > 50) {
						// Tenfold rule for p2: square 60 is p2's out square in its final lane,
						// landing up to 61 places the token, and reaching 62 passes it with one
						// pass and one out.
						nothingspecialhappened = false;
						p2.goti1score = p2.goti1score - turnscore;
						turnscore = turnscore * 10;
						p2.goti1score = p2.goti1score + turnscore;

						if (toplusvalue == 60)// out square
						{
							p2.outs++;
							outgif();
							p2.goti1score = p2.goti1score - turnscore;
							p2.totalscore = p2.totalscore - turnscore;
							if (p2.outs < 3) {
								place[27].p2goti1present = true;
								p2.goti1score = 0;

								if (place[27].p2goti2present)
									place[27].imageView.setImageResource(R.drawable.doublegotip2);
								else
									place[27].imageView.setImageResource(R.drawable.p2goti);
							}

						} else if (toplusvalue <= 61)// a simple backward case or end case
						{
							place[toplusvalue].p2goti1present = true;// back jao
							if (place[toplusvalue].p2goti2present)
								place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
							else
							place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
						} else if (toplusvalue == 62) {
							p2.outs++;
							p2.pass++;
							if (p2.outs < 3) {
								place[27].p2goti1present = true;
								p2.goti1score = 0;

								if (place[27].p2goti2present)
									place[27].imageView.setImageResource(R.drawable.doublegotip2);
								else
									place[27].imageView.setImageResource(R.drawable.p2goti);
							}
						}


					}
					// it's a 4th special case i.e simply just ended up at that place i.e no cut
					if (nothingspecialhappened) {
						place[toplusvalue].p2goti1present = true;
						if (place[toplusvalue].p2goti2present)
							place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
					}

					// Adds the roll, possibly tenfold, to p2's total and updates p2's runs/wickets
					// label.
					p2.totalscore = p2.totalscore + turnscore;
					p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));

					// Marks p2 as the mover, so changeturn flips play to p1.
					p2.turn = true;
					p1.turn = false;
					changeturn();
				}
			}
		}.start();

	}

	/**
	 * Same as performongoti1forplayer2, but for p2's token 2, with the same wrap at 52, jump at 26
	 * and out values.
	 */
	public void performongoti2forplayer2(int k) {

		firstvalue = k;
		toplusvalue = k;


		int totaltime = 100 * (turnscore - 1);
		new CountDownTimer(totaltime, 100) {
			@Override
			public void onTick(long millisUntilFinished) {

				if (toplusvalue <= 61) {
					playsoundtravel();
					if (place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);

					else if (place[toplusvalue].p1goti2present&& place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
					else if (!place[toplusvalue].p1goti2present&& !place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);

					toplusvalue++;
					if(toplusvalue == 52)
					{
						toplusvalue = 0;
					}
					if(toplusvalue == 26)
					{
						toplusvalue = 57;
					}

					if (place[firstvalue].p2goti1present)
						place[firstvalue].imageView.setImageResource(R.drawable.p2goti);

					place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
				}
			}

			@Override
			public void onFinish() {


				if (toplusvalue <= 61) {
					playsoundtravel();
					if (place[toplusvalue].p2goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
					else if (place[toplusvalue].p1goti2present&& place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip1);
					else if (!place[toplusvalue].p1goti2present&& !place[toplusvalue].p1goti1present)
						place[toplusvalue].imageView.setImageResource(0);
					else
						place[toplusvalue].imageView.setImageResource(R.drawable.p1goti);
					toplusvalue++;

					if(toplusvalue == 52)
					{
						toplusvalue = 0;
					}
					if(toplusvalue == 26)
					{
						toplusvalue = 57;
					}

					boolean nothingspecialhappened = true;
					place[firstvalue].p2goti2present = false;// sari company khali karo is jar main

					// Distance of p2's token 2 since it last left square 27.
					p2.goti2score = p2.goti2score + turnscore;
					// Special case fo going home
					if (p2.goti2score == 8 || p2.goti2score == 13 || p2.goti2score == 21 || p2.goti2score == 26 ||
							p2.goti2score == 34 || p2.goti2score == 39 || p2.goti2score == 47) {
						// An out value cancels this roll's runs, and the token restarts on 27
						// while p2's outs stay below 3.
						nothingspecialhappened = false;
						p2.outs++;
						outgif();
						p2.goti2score = p2.goti2score - turnscore;
						p2.totalscore = p2.totalscore - turnscore;
						if (p2.outs < 3) {
							p2.goti2score = 0;
							place[27].p2goti2present = true;
							if (place[27].p2goti1present)
								place[27].imageView.setImageResource(R.drawable.doublegotip2);
							else
								place[27].imageView.setImageResource(R.drawable.p2goti);
						}
					}

					// both p1 goties on this place are cut
					if (place[toplusvalue].p1goti2present && place[toplusvalue].p1goti1present && toplusvalue != 1) {
						// Both p1 tokens are cut outside square 1: two outs for p1, a home restart
						// for each while its outs stay under 3, and randgame on the fourth out.
						place[toplusvalue].p1goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti2present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);// cause we know it will be p2 goti here afterward
						nothingspecialhappened = false;
						p1.outs++;
						outgif();

						if (p1.outs == 4) {
							randgame();
						}


						if (p1.outs < 3) {
							place[1].p1goti1present = true;

							p1.goti1score = 0;
							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}

						p1.outs++;
						if (p1.outs < 3) {
							place[1].p1goti2present = true;

							p1.goti2score = 0;
							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}


					} else if (place[toplusvalue].p1goti1present && toplusvalue != 1) {// if not outed and simple cut

						// A single p1 token 1 is cut: one out for p1, and it restarts on square 1
						// while p1's outs stay below 3.
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main

						place[toplusvalue].p2goti2present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);// cause we know it will be p2 goti here afterward
						nothingspecialhappened = false;
						p1.outs++;
						outgif();


						if (p1.outs == 4) {
							randgame();
						}

						if (p1.outs < 3) {
							place[1].p1goti1present = true;

							p1.goti1score = 0;


							if (place[1].p1goti2present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);

						}




						p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));
					} else if (place[toplusvalue].p1goti2present && toplusvalue != 1) {// if not outed and simple cut
						// A single p1 token 2 is cut the same way.
						place[toplusvalue].p1goti2present = false;// sari company khali karo is jar main
						place[toplusvalue].p1goti1present = false;// sari company khali karo is jar main
						place[toplusvalue].p2goti2present = true;// cause we know it will be p2 goti here afterward
						place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
						nothingspecialhappened = false;
						p1.outs++;


						outgif();


						if (p1.outs == 4) {
							randgame();
						}


						if (p1.outs < 3) {
							p1.goti2score = 0;
							place[1].p1goti2present = true;


							if (place[1].p1goti1present)
								place[1].imageView.setImageResource(R.drawable.doublegotip1);
							else
								place[1].imageView.setImageResource(R.drawable.p1goti);
						}

						p1.TextTotalScore.setText(p1.totalscore + "/" + (p1.outs - p1.pass));
					}

					// 3rd special case goingbackward)
					if (p2.goti2score > 50) {
						// Tenfold past 50: square 60 is an out that takes the tenfold runs back,
						// landing below 62 places the token, and 62 passes it.
						nothingspecialhappened = false;
						p2.goti2score = p2.goti2score - turnscore;
						turnscore = turnscore * 10;
						p2.goti2score = p2.goti2score + turnscore;

						if (toplusvalue == 60)// out square
						{
							p2.outs++;
							outgif();
							p2.goti2score = p2.goti2score - turnscore;
							p2.totalscore = p2.totalscore - turnscore;
							if (p2.outs < 3) {
								place[27].p2goti2present = true;
								p2.goti2score = 0;

								if (place[27].p2goti1present)
									place[27].imageView.setImageResource(R.drawable.doublegotip2);
								else
									place[27].imageView.setImageResource(R.drawable.p2goti);
							}

						} else if (toplusvalue < 62)// a simple backward case or end case
						{
							place[toplusvalue].p2goti2present = true;// back jao
							if (place[toplusvalue].p2goti1present)
								place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
							else
							place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
						}
						if (toplusvalue == 62) {
							p2.outs++;
							p2.pass++;
							if (p2.outs < 3) {
								place[27].p2goti2present = true;
								p2.goti2score = 0;

								if (place[27].p2goti1present)
									place[27].imageView.setImageResource(R.drawable.doublegotip2);
								else
									place[27].imageView.setImageResource(R.drawable.p2goti);
							}
						}


					}
					// it's a 4th special case i.e simply just ended up at that place i.e no cut
					if (nothingspecialhappened) {
						place[toplusvalue].p2goti2present = true;
						if (place[toplusvalue].p2goti1present)
							place[toplusvalue].imageView.setImageResource(R.drawable.doublegotip2);
						else
							place[toplusvalue].imageView.setImageResource(R.drawable.p2goti);
					}

					// Adds the roll, possibly tenfold, to p2's total and updates p2's label.
					p2.totalscore = p2.totalscore + turnscore;
					p2.TextTotalScore.setText(p2.totalscore + "/" + (p2.outs - p2.pass));

					// Marks p2 as the mover so changeturn flips play to p1.
					p2.turn = true;
					p1.turn = false;
					changeturn();
				}
			}
		}.start();


	}

	/**
	 * True when a p1 token on square starting cannot move the full roll. Example: 54 + 4 = 58
	 * returns true, while 53 + 4 = 57 returns false.
	 */
	boolean getpositionstate(int starting) {
		int onfinish = 57;//ie 58 positions ends from 0-57 case
		int wehave = (starting + turnscore);

		if (wehave <= onfinish) {
			return false;
		} else
			return true;
	}

	/**
	 * Static so GameOver can read the result after this activity has finished.
	 */
	public static int finalscorep1, finalscorep2;


	/**
	 * Ends the game once: the ifcalled guard and the isFinishing check stop repeated calls from
	 * opening GameOver twice.
	 */
	public void endgame() {
		if(ifcalled == 0 && !isFinishing()) {
			ifcalled++;
			finalscorep1 = p1.totalscore;
			finalscorep2 = p2.totalscore;

			Class mycls;
			try {
				// GameOver is looked up by class name; if the lookup fails, the stack trace is
				// printed and the activity stays open.
				mycls = Class.forName("omg.games.ludo.cricket.GameOver");
				Intent ist = new Intent(Playing.this, mycls);

				startActivity(ist);
				finish();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

	}


	/**
	 * Simulates the rest of p2's innings after p1 is all out, then opens GameOver. Each p2 token
	 * still in play gets its own timer, and all of these timers run at the same time.
	 */
	public void randgame() {

		if(ifcalled == 0) {
			ifcalled++;
			// Tokens p2 has not lost yet. When there are none, ifcalled is reset so endgame can
			// run, and the loop below does nothing.
			int gotiremaining = 4 - p2.outs;
			if (gotiremaining == 0) {
				ifcalled = 0;
				endgame();
			}
			// A one-element array acts as a counter that the anonymous timers can all increment,
			// since they cannot assign a captured local.
			final int[] fallen = {0};
			for (int i = 0; i < gotiremaining; i++) {
				Random rr = new Random();
				// nextInt(30) + 20 gives 20 to 49, that is 2000 to 4900 ms. Each timer adds about
				// one run per 100 ms tick and one more at the finish, then counts an out; for
				// example 25 gives about 2.5 s and roughly 26 runs.
				int sc = rr.nextInt(30) + 20;
				int time2 = sc * 100;

				new CountDownTimer(time2, 100) {
					@Override
					public void onTick(long millisUntilFinished) {
						p2.totalscore++;
						// This label divides by all outs, without subtracting passes.
						p2.TextTotalScore.setText(p2.totalscore + "/" + p2.outs);
					}

					@Override
					public void onFinish() {
						p2.outs++;
						p2.totalscore++;
						p2.TextTotalScore.setText(p2.totalscore + "/" + p2.outs);

						// The last timer to finish waits 2 s off the UI thread, then stores the
						// final scores and opens GameOver on the UI thread.
						if (++fallen[0] == gotiremaining) {

							Thread thread = new Thread() {
								@Override
								public void run() {


									try {

										Thread.sleep(2000);


									} catch (InterruptedException e) {
									}


									Playing.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Skips the hand-off if the activity is already
											// finishing, for example after the user quit through
											// the back dialog.
											if (isFinishing())
												return;
											try {

												finalscorep1 = p1.totalscore;
												finalscorep2 = p2.totalscore;
												Class mycls;

												mycls = Class.forName("omg.games.ludo.cricket.GameOver");

												Intent ist = new Intent(Playing.this, mycls);
												startActivity(ist);
												finish();
											} catch (ClassNotFoundException e) {
												e.printStackTrace();
											}


										}
									});
								}
							};
							thread.start();


						}
					}
				}.start();
			}
		}

	}

	/**
	 * Shows the out animation for 2 s; a second out within that time shows the same view and
	 * starts another hide timer.
	 */
	public void outgif() {

		gifout.setVisibility(View.VISIBLE);
		new CountDownTimer(2000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				gifout.setVisibility(View.GONE);
			}
		}.start();


	}

	/**
	 * Plays the roll sound at the music stream's current volume as a fraction of its maximum,
	 * after stopping the previous roll sound.
	 */
	public void playsound() {

		// Getting the user sound settings
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Example: a stream volume of 7 with a maximum of 15 gives about 0.47 for both channels.
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream1);
		// The arguments are left and right volume, priority 1, loop 0 (play once) and normal rate
		// 1.
		mStream1 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_01), volume,
				volume, 1, 0, 1f);


	}


	/**
	 * Plays the travel sound once per animated step, cutting off the previous step's sound.
	 */
	public void playsoundtravel() {

		// Getting the user sound settings
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream2);
		mStream2 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_02), volume,
				volume, 1, 0, 1f);


	}


	/**
	 * Asks for confirmation before leaving: Yes opens MainActivity and finishes this screen, and
	 * No only dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder  = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to quit?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				try{
					Class mycls = Class.forName("omg.games.ludo.cricket.MainActivity");
					Intent ist =  new Intent(Playing.this, mycls);
					startActivity(ist);
					finish();
				}
				catch(ClassNotFoundException e){
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	@Override
	protected void onDestroy() {
		// Cancelling adtimer stops it from requesting an interstitial after teardown, and
		// releasing the SoundPool frees its loaded samples.
		adtimer.cancel();
		mSoundPool.release();
		super.onDestroy();
	}
	/**
	 * Shows the interstitial only if it has finished loading.
	 */
	public void showInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	/**
	 * Milestone effect for p1's 50: plays the milestone sound and shows the 50 overlay for 5 s.
	 * During that time allowexecution is false, so a doturnp2 started then waits 7 s before
	 * rolling.
	 */
	public void p1fifty(){
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream3);
		mStream3 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_03), volume,
				volume, 1, 0, 1f);
		allowexecution = false;
		gif50.setVisibility(View.VISIBLE);
		new CountDownTimer(5000,1000)
		{
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				gif50.setVisibility(View.GONE);
				allowexecution = true;
			}
		}.start();
	}
	/**
	 * Milestone effect for p2's 50: for 5 s allowexecution2 is false, which makes changeturn hold
	 * its turn flip for 4999 ms, and dicep1 is marked not clickable until the overlay is hidden.
	 */
	public void p2fifty() {
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream3);
		mStream3 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_03), volume,
				volume, 1, 0, 1f);
		allowexecution2 = false;
		gif50.setVisibility(View.VISIBLE);
		dicep1.setClickable(false);
		new CountDownTimer(5000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				dicep1.setClickable(true);
				gif50.setVisibility(View.GONE);
				allowexecution2 = true;

			}
		}.start();

	}

	/**
	 * Milestone effect for p1's 100, with the same 5 s allowexecution hold as p1fifty but with the
	 * 100 overlay.
	 */
	public void p1hundred(){
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream3);
		mStream3 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_03), volume,
				volume, 1, 0, 1f);
		allowexecution = false;
		gif100.setVisibility(View.VISIBLE);
		new CountDownTimer(5000,1000)
		{
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				gif100.setVisibility(View.GONE);
				allowexecution = true;
			}
		}.start();
	}
	/**
	 * Milestone effect for p2's 100: shows the 100 overlay and holds changeturn's flip through
	 * allowexecution2 for 5 s, then marks dicep1 clickable again.
	 */
	public void p2hundred() {
		float actualVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = actualVolume / maxVolume;

		mSoundPool.stop(mStream3);
		mStream3 = mSoundPool.play(mSoundPoolMap.get(SOUND_FX_03), volume,
				volume, 1, 0, 1f);
		allowexecution2 = false;
		gif100.setVisibility(View.VISIBLE);
		new CountDownTimer(5000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				gif100.setVisibility(View.GONE);
				allowexecution2 = true;
				dicep1.setClickable(true);
			}
		}.start();
	}

}
