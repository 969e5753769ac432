/*
 * Plays an interactive rhyme scene. onCreate binds the cobbler's body parts, the balloons, the
 * box, the tools and the fairy images, and sends all their taps to onClick. onClick starts one-off
 * view animations, or for the fairy a chain of animations whose end listeners pass from one image
 * to the next until the shoe appears. The rhyme audio starts each time the window gains focus if
 * the "sound" preference is on, and when it finishes it relaunches this activity, which resets
 * every image. The MediaPlayer in mplayer is shared by the focus handler and onBackPressed, which
 * releases it before leaving for ForceRate.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CobblerActivity extends Activity implements OnClickListener {

	/**
	 * Fairy images in order of use: p_1 is the tap target, then p_11, p_4, p_5 and p_6 each show
	 * one leg of the flight.
	 */
	ImageView cobbler_head, cobbler_body, cobbler_lefthand, cobbler_righthand,
			p_1, p_2, p_3, p_4, p_5, p_11, p_44,p_6;
	AnimationDrawable myAnimationDrawable1;
	/**
	 * move1, move2 and move3 are rebuilt on each p_1 tap and reached from the fairy chain's
	 * listeners; t_an, t_an1 and t_an2 are rebuilt on each balloon tap.
	 */
	TranslateAnimation t_an, t_an1, t_an2, move1, move2, move3;
	ImageView b1, b2, b3, shoe, open_box, close_box, tool_1, tool_2, tool_3,
	tool_4, tool_5, tool_6;
	RelativeLayout cobbler_mainlayout;
	Animation animBlink;
	
	boolean soundOn;
	private RelativeLayout _llAddLayout = null;
	private boolean isActivityFinished = false;
	int j,counter_value;

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
	}

	//Back button action
	@Override
	public void onBackPressed() {

		// The null check is needed because mplayer stays null when sound is off or the window
		// never gained focus.
		Intent i = new Intent(CobblerActivity.this, ForceRate.class);
		startActivity(i);
		if (mplayer != null) {
			mplayer.release();
		}
		CobblerActivity.this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
/**
 * Holds the player created on the latest focus gain; it stays null while the "sound" preference is
 * false.
 */
MediaPlayer mplayer=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.cobbler_activity);
		// Sound defaults to on when the "cobbler" preference file has no "sound" key.
		SharedPreferences settings = getSharedPreferences("cobbler", Context.MODE_PRIVATE);
		soundOn = settings.getBoolean("sound", true);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		SharedPreferences sett = getSharedPreferences("count_id", Context.MODE_PRIVATE);
		// A stored 1 is the marker MainActivity writes after a successful purchase, so the banner
		// is hidden; any other value, including the default 5 when nothing is stored, loads an ad.
		counter_value = sett.getInt("Twinkle", 5);
		if(counter_value==1)
		{
			mAdView.setVisibility(View.GONE);
		}
		else
		{
		mAdView.loadAd(new AdRequest.Builder().build());
		}
	

		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);

		shoe = (ImageView) findViewById(R.id.shoe);
		p_1 = (ImageView) findViewById(R.id.p_1);
		p_11 = (ImageView) findViewById(R.id.p_11);
		p_4 = (ImageView) findViewById(R.id.p_4);
		p_5 = (ImageView) findViewById(R.id.p_5);
		p_6 = (ImageView) findViewById(R.id.p_6);
		p_44 = (ImageView) findViewById(R.id.p_44);
		cobbler_mainlayout = (RelativeLayout) findViewById(R.id.cobbler_mainbody);

		// These three stay hidden until the fairy chain reveals them: p_4 and p_5 as flight legs,
		// and the shoe when move2 ends.
		p_4.setVisibility(View.INVISIBLE);
		p_5.setVisibility(View.INVISIBLE);
		shoe.setVisibility(View.INVISIBLE);
		/* This is for the Image Animation of cobbler */

		cobbler_head = (ImageView) findViewById(R.id.cobbler_head);
		cobbler_lefthand = (ImageView) findViewById(R.id.cobbler_lefthand);
		cobbler_righthand = (ImageView) findViewById(R.id.cobbler_righthand);
		cobbler_body = (ImageView) findViewById(R.id.cobbler_body);

		// This for balloon animation
		b1 = (ImageView) findViewById(R.id.b1);
		b2 = (ImageView) findViewById(R.id.b2);
		b3 = (ImageView) findViewById(R.id.b3);

		// This is for box and cutting tools

		open_box = (ImageView) findViewById(R.id.open_box);
		close_box = (ImageView) findViewById(R.id.close_box);

		tool_1 = (ImageView) findViewById(R.id.tool_1);
		tool_2 = (ImageView) findViewById(R.id.tool_2);
		tool_3 = (ImageView) findViewById(R.id.tool_3);
		tool_4 = (ImageView) findViewById(R.id.tool_4);
		tool_5 = (ImageView) findViewById(R.id.tool_5);
		tool_6 = (ImageView) findViewById(R.id.tool_6);

		// Every listener is this activity, so onClick dispatches on the view id; taps on p_4, p_5
		// and tool_6 have no case and fall to default.
		p_1.setOnClickListener(this);
		p_4.setOnClickListener(this);
		p_5.setOnClickListener(this);

		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);

		tool_1.setOnClickListener(this);
		tool_2.setOnClickListener(this);
		tool_3.setOnClickListener(this);
		tool_4.setOnClickListener(this);
		tool_5.setOnClickListener(this);
		tool_6.setOnClickListener(this);

		open_box.setOnClickListener(this);
		close_box.setOnClickListener(this);

		// The main layout receives taps that miss the clickable children, and those taps make the
		// cobbler sway.
		cobbler_mainlayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// This is Animation for boot, made only when the fairy starts so that
		// other taps do not replace the animations her flight is chained to
		if (v.getId() == R.id.p_1) {
			move1 = new TranslateAnimation(0, 2, 0, 0);
			move1.setDuration(500);
			move1.setFillAfter(true);

			move2 = new TranslateAnimation(0, 300, 0, 0);
			move2.setDuration(4000);
			move2.setFillAfter(true);

			move3 = new TranslateAnimation(0, 2, 0, 0);
			move3.setDuration(700);
			move3.setFillAfter(true);
		}

		switch (v.getId()) {
		// The two box images swap visibility, so each tap toggles between open and closed.
		case R.id.open_box:
			close_box.setVisibility(View.VISIBLE);
			open_box.setVisibility(View.INVISIBLE);
			break;

		case R.id.close_box:
			open_box.setVisibility(View.VISIBLE);
			close_box.setVisibility(View.INVISIBLE);
			break;

		case R.id.cobbler_mainbody:
			// The pivot (50, 100) is in pixels from the view's top-left. With repeat count 5 and
			// REVERSE the sway runs 6 passes of 1000 ms, 0→6→0→6→0→6→0 degrees, so it ends upright
			// after 6 s and fillAfter holds that pose.
			RotateAnimation rotatehead = new RotateAnimation(0, 6, 50, 100);
			rotatehead.setDuration(1000);
			rotatehead.setFillAfter(true);
			rotatehead.setRepeatMode(Animation.REVERSE);
			rotatehead.setRepeatCount(5);
			cobbler_head.startAnimation(rotatehead);

			RotateAnimation rotatebody = new RotateAnimation(0, 2, 50, 100);
			rotatebody.setDuration(1000);
			rotatebody.setFillAfter(true);
			rotatebody.setRepeatMode(Animation.REVERSE);
			rotatebody.setRepeatCount(5);
			cobbler_body.startAnimation(rotatebody);

			RotateAnimation rotaterighthand = new RotateAnimation(0, 3, 50, 100);
			rotaterighthand.setDuration(1000);
			rotaterighthand.setFillAfter(true);
			rotaterighthand.setRepeatMode(Animation.REVERSE);
			rotaterighthand.setRepeatCount(5);
			cobbler_righthand.startAnimation(rotaterighthand);

			// The left hand turns the opposite way, to -5 degrees, while the head, body and right
			// hand turn positive.
			RotateAnimation rotatelefthand = new RotateAnimation(0, -5, 50, 100);
			rotatelefthand.setDuration(1000);
			rotatelefthand.setFillAfter(true);
			rotatelefthand.setRepeatMode(Animation.REVERSE);
			rotatelefthand.setRepeatCount(5);
			cobbler_lefthand.startAnimation(rotatelefthand);
			break;

		case R.id.tool_1:
			// Each tool rises 125 px and, by reversing once, comes back: 2000 ms up plus 2000 ms
			// down. No fillAfter is set, so the view ends at its layout position.
			TranslateAnimation t1 = new TranslateAnimation(0, 0, 0, -125);
			t1.setDuration(2000);
			t1.setRepeatCount(1);
			t1.setRepeatMode(Animation.REVERSE);
			tool_1.startAnimation(t1);
			break;
		case R.id.tool_2:
			TranslateAnimation t2 = new TranslateAnimation(0, -40, 0, -125);
			t2.setDuration(2000);
			t2.setRepeatCount(1);
			t2.setRepeatMode(Animation.REVERSE);
			tool_2.startAnimation(t2);

			break;

		case R.id.tool_3:
			TranslateAnimation t3 = new TranslateAnimation(0, -80, 0, -125);
			t3.setDuration(2000);
			t3.setRepeatCount(1);
			t3.setRepeatMode(Animation.REVERSE);
			tool_3.startAnimation(t3);
			break;
		case R.id.tool_4:
			TranslateAnimation t4 = new TranslateAnimation(0, -100, 0, -125);
			t4.setDuration(2000);
			t4.setRepeatCount(1);
			t4.setRepeatMode(Animation.REVERSE);
			tool_4.startAnimation(t4);
			break;

		case R.id.tool_5:
			// tool_5 travels farthest left, 250 px, so each leg takes 3000 ms, 6000 ms in all.
			TranslateAnimation t5 = new TranslateAnimation(0, -250, 0, -125);
			t5.setDuration(3000);
			t5.setRepeatCount(1);
			t5.setRepeatMode(Animation.REVERSE);
			tool_5.startAnimation(t5);
			break;
		// A tap on any balloon launches all three 350 px upward at different speeds, so they
		// spread apart as they rise. Without fillAfter each one snaps back to its start when it
		// ends, and a new tap restarts all three from the bottom.
		case R.id.b1:
			t_an = new TranslateAnimation(0, 0, 0, -350);
			t_an.setDuration(10000);
			b1.startAnimation(t_an);

			t_an1 = new TranslateAnimation(0, 0, 0, -350);
			t_an1.setDuration(8000);
			b2.startAnimation(t_an1);
			t_an2 = new TranslateAnimation(0, 0, 0, -350);
			t_an2.setDuration(6000);
			b3.startAnimation(t_an2);

			break;
		case R.id.b2:
			t_an = new TranslateAnimation(0, 0, 0, -350);
			t_an.setDuration(10000);
			b1.startAnimation(t_an);

			t_an1 = new TranslateAnimation(0, 0, 0, -350);
			t_an1.setDuration(8000);
			b2.startAnimation(t_an1);
			t_an2 = new TranslateAnimation(0, 0, 0, -350);
			t_an2.setDuration(6000);
			b3.startAnimation(t_an2);
			break;
		case R.id.b3:
			t_an = new TranslateAnimation(0, 0, 0, -350);
			// This case gives b1 7000 ms instead of 10000 ms, so b1 rises faster here than after a
			// tap on b1 or b2.
			t_an.setDuration(7000);
			b1.startAnimation(t_an);

			t_an1 = new TranslateAnimation(0, 0, 0, -350);
			t_an1.setDuration(8000);
			b2.startAnimation(t_an1);
			t_an2 = new TranslateAnimation(0, 0, 0, -350);
			t_an2.setDuration(6000);
			b3.startAnimation(t_an2);

			break;

		case R.id.p_1:
			// Starts the fairy flight. p_11 (2100 ms, 100 px) hands over to p_4 (move1, 500 ms),
			// then p_5 (move3, 700 ms), then p_6 (move2, 4000 ms, 300 px), about 7.3 s in total
			// before the shoe shows.
			p_1.setVisibility(View.INVISIBLE);
			p_11.setBackgroundResource(R.drawable.parianim);
			final AnimationDrawable myAnimationDrawable = (AnimationDrawable) p_11
					.getBackground();
			// The frame animation starts from a posted Runnable, so it runs after the current
			// event once the new background is in place. Calling stop before start makes start
			// take effect even if the drawable was already running.
			p_11.post(new Runnable() {
				public void run() {
					myAnimationDrawable.stop();
					myAnimationDrawable.start();
				}
			});

			/* This is for Pari Fly */
			TranslateAnimation move = new TranslateAnimation(0, 100, 0, 0);
			move.setDuration(2100);
			move.setFillAfter(true);
			p_11.startAnimation(move);
			// The listener is attached after startAnimation; this still works because
			// onAnimationEnd fires 2100 ms later on the UI thread.
			move.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(final Animation animation) {
				}

				public void onAnimationRepeat(final Animation animation) {
				}

				public void onAnimationEnd(final Animation animation) {
					myAnimationDrawable.stop();
					// Clearing the animation drops the fillAfter offset before the view is hidden,
					// and p_4 then takes over from its own layout position.
					p_11.clearAnimation();

					p_11.setVisibility(View.GONE);
					p_4.setVisibility(View.VISIBLE);
					// setAnimation does not start the animation itself; move1 runs the next time
					// p_4, now visible, is drawn.
					p_4.setAnimation(move1);

				}
			});
			move1.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(final Animation animation) {
				}

				public void onAnimationRepeat(final Animation animation) {
				}

				public void onAnimationEnd(final Animation animation) {
					move1.cancel();
					p_4.clearAnimation();
					p_4.setVisibility(View.GONE);
					p_5.setVisibility(View.VISIBLE);
					p_5.setAnimation(move3);
				}
			});
			move3.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(final Animation animation) {
				}

				public void onAnimationRepeat(final Animation animation) {
				}

				public void onAnimationEnd(final Animation animation) {
					move3.cancel();
					p_5.clearAnimation();
					p_5.setVisibility(View.GONE);

					// p_6 gets its own frame animation, parianim1, restarted through post as for
					// p_11, while move2 carries it 300 px.
					p_6.setBackgroundResource(R.drawable.parianim1);
					final AnimationDrawable myAnimationDrawable1 = (AnimationDrawable) p_6
							.getBackground();
					p_6.post(new Runnable() {
						public void run() {
							myAnimationDrawable1.stop();
							myAnimationDrawable1.start();
						}
					});
					p_6.startAnimation(move2);

				}
			});
			move2.setAnimationListener(new AnimationListener() {
				public void onAnimationStart(final Animation animation) {
				}

				public void onAnimationRepeat(final Animation animation) {
				}

				public void onAnimationEnd(final Animation animation) {
					// The shoe stays visible until the activity is recreated, which happens when
					// the rhyme finishes.
					shoe.setVisibility(View.VISIBLE);
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Window focus works as the play and stop signal: gaining it creates and starts a fresh
	 * player, and losing it, for example to a dialog or another screen, releases the current one.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			if(soundOn)
			{
		mplayer = MediaPlayer.create(CobblerActivity.this, R.raw.cobbler);
		mplayer.start();
		mplayer.setOnCompletionListener(new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				// When the rhyme ends, the activity finishes and starts a new copy of itself, so
				// the song loops and every image returns to its layout state.
				Intent i = new Intent(CobblerActivity.this,
						CobblerActivity.class);
				CobblerActivity.this.finish();
				startActivity(i);
			}
		});}
		} else if (mplayer != null) {
			mplayer.release();
		}
	}
}
