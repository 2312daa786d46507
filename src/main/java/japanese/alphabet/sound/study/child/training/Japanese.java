/*
 * Shows one of fifteen images with a "n/15" counter and plays short sounds for buttons and for
 * touches on the screen. onCreate builds the layout, shows image 0, creates the players and wires
 * six buttons; four buttons step through the images and start a sound picked by the new index, one
 * replays the current image's sound and one plays one of four at random. mCurrentPhotoIndex is the
 * state they all share: the listeners and the restore step set it, and showPhoto and the save step
 * read it. showPhoto also creates the icon loader on first call, which onResume and onPause then
 * rely on, and onDestroy releases every player that onCreate made.
 */
package japanese.alphabet.sound.study.child.training;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

public final class Japanese extends Activity {
	/**
	 * Index into mPhotoIds; the listeners keep it within 0..14, and it survives recreation under
	 * the key "photo_index".
	 */
	private int mCurrentPhotoIndex = 0;
	/**
	 * Fifteen entries; the length is both the modulo for forward wrapping and the denominator of
	 * the on-screen counter.
	 */
	private int[] mPhotoIds = { R.drawable.z000, R.drawable.z001,
			R.drawable.z002, R.drawable.z003, R.drawable.z004, R.drawable.z005,
			R.drawable.z006, R.drawable.z007, R.drawable.z008, R.drawable.z009,
			R.drawable.z010, R.drawable.z011, R.drawable.z012, R.drawable.z013,
			R.drawable.z014 };
	
	/**
	 * Null until the first showPhoto call creates it; onResume and onPause call it without a null
	 * check.
	 */
	IconLoader<Integer> myIconLoader;
	/**
	 * Filled at the end of onCreate with the 29 players it created, so onDestroy can release them.
	 */
	private MediaPlayer[] mPlayers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// This first showPhoto call also creates myIconLoader, so it must stay in onCreate, which
		// runs before onResume uses the loader.
		showPhoto(mCurrentPhotoIndex);

		Button yazimigiButton = (Button) findViewById(R.id.yazimigi);
		Button yazihidariButton = (Button) findViewById(R.id.yazihidari);
		Button hidariueButton = (Button) findViewById(R.id.hidariue_button);
		Button migiueButton = (Button) findViewById(R.id.migiue_button);
		Button usamiButton = (Button) findViewById(R.id.usami);
		Button usahiButton = (Button) findViewById(R.id.usahi);
		// The players are created once per activity and declared final so the click listeners
		// below can capture them. Some are shared by several buttons. onDestroy releases them.
		final MediaPlayer kk = MediaPlayer.create(this, R.raw.kk);
		final MediaPlayer jj = MediaPlayer.create(this, R.raw.jj);
		final MediaPlayer xx = MediaPlayer.create(this, R.raw.xx);
		final MediaPlayer bb = MediaPlayer.create(this, R.raw.bb);
		final MediaPlayer aa = MediaPlayer.create(this, R.raw.aa);
		final MediaPlayer cc = MediaPlayer.create(this, R.raw.cc);
		final MediaPlayer dd = MediaPlayer.create(this, R.raw.dd);
		final MediaPlayer ee = MediaPlayer.create(this, R.raw.ee);
		final MediaPlayer ff = MediaPlayer.create(this, R.raw.ff);
		final MediaPlayer gg = MediaPlayer.create(this, R.raw.gg);
		final MediaPlayer hh = MediaPlayer.create(this, R.raw.hh);
		final MediaPlayer ii = MediaPlayer.create(this, R.raw.ii);
		final MediaPlayer z1 = MediaPlayer.create(this, R.raw.z1);
		final MediaPlayer z2 = MediaPlayer.create(this, R.raw.z2);
		final MediaPlayer z3 = MediaPlayer.create(this, R.raw.z3);
		final MediaPlayer z4 = MediaPlayer.create(this, R.raw.z4);
		final MediaPlayer z5 = MediaPlayer.create(this, R.raw.z5);
		final MediaPlayer z6 = MediaPlayer.create(this, R.raw.z6);
		final MediaPlayer z7 = MediaPlayer.create(this, R.raw.z7);
		final MediaPlayer z8 = MediaPlayer.create(this, R.raw.z8);
		final MediaPlayer bbb = MediaPlayer.create(this, R.raw.bbb);
		final MediaPlayer aaa = MediaPlayer.create(this, R.raw.aaa);
		final MediaPlayer ccc = MediaPlayer.create(this, R.raw.ccc);
		final MediaPlayer ddd = MediaPlayer.create(this, R.raw.ddd);
		final MediaPlayer eee = MediaPlayer.create(this, R.raw.eee);

		yazimigiButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Forward step with wrap: from 14, (14 + 1) % 15 gives 0, back to the first image.
				mCurrentPhotoIndex = (mCurrentPhotoIndex + 1) % mPhotoIds.length;
				showPhoto(mCurrentPhotoIndex);

				// Because the index is always 0..14, each branch matches exactly one index and so
				// one player, e.g. index 2 starts dd and index 10 starts aaa. The same chain
				// appears in three listeners and must be changed in all of them together.
				if (mCurrentPhotoIndex < 1) {
					aa.start();
				} else if (mCurrentPhotoIndex < 2) {
					bb.start();
				} else if (mCurrentPhotoIndex < 3) {
					dd.start();
				} else if (mCurrentPhotoIndex < 4) {
					ee.start();
				} else if (mCurrentPhotoIndex < 5) {
					ff.start();
				} else if (mCurrentPhotoIndex < 6) {
					gg.start();
				} else if (mCurrentPhotoIndex < 7) {
					hh.start();
				} else if (mCurrentPhotoIndex < 8) {
					ii.start();
				} else if (mCurrentPhotoIndex < 9) {
					jj.start();
				} else if (mCurrentPhotoIndex < 10) {
					kk.start();
				} else if (mCurrentPhotoIndex < 11) {
					aaa.start();
				} else if (mCurrentPhotoIndex < 12) {
					bbb.start();
				} else if (mCurrentPhotoIndex < 13) {
					ccc.start();
				} else if (mCurrentPhotoIndex < 14) {
					ddd.start();
				} else if (mCurrentPhotoIndex < 15) {
					eee.start();
				}

			}
		});
		yazihidariButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Zero is handled apart because Java's % keeps the sign, so (0 - 1) % 15 would
				// give -1 and an array index error in showPhoto; for 1..14 the result is already
				// 0..13.
				if (mCurrentPhotoIndex == 0) {
					mCurrentPhotoIndex = mCurrentPhotoIndex + 14;
				} else {
					mCurrentPhotoIndex = (mCurrentPhotoIndex - 1)
							% mPhotoIds.length;
				}
				showPhoto(mCurrentPhotoIndex);
				if (mCurrentPhotoIndex < 1) {
					aa.start();
				} else if (mCurrentPhotoIndex < 2) {
					bb.start();
				} else if (mCurrentPhotoIndex < 3) {
					dd.start();
				} else if (mCurrentPhotoIndex < 4) {
					ee.start();
				} else if (mCurrentPhotoIndex < 5) {
					ff.start();
				} else if (mCurrentPhotoIndex < 6) {
					gg.start();
				} else if (mCurrentPhotoIndex < 7) {
					hh.start();
				} else if (mCurrentPhotoIndex < 8) {
					ii.start();
				} else if (mCurrentPhotoIndex < 9) {
					jj.start();
				} else if (mCurrentPhotoIndex < 10) {
					kk.start();
				} else if (mCurrentPhotoIndex < 11) {
					aaa.start();
				} else if (mCurrentPhotoIndex < 12) {
					bbb.start();
				} else if (mCurrentPhotoIndex < 13) {
					ccc.start();
				} else if (mCurrentPhotoIndex < 14) {
					ddd.start();
				} else if (mCurrentPhotoIndex < 15) {
					eee.start();
				}
			}
		});
		usahiButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mCurrentPhotoIndex < 1) {
					// Same backward step as the other left-going listener; for a non-negative
					// index "< 1" means the same as "== 0".
					mCurrentPhotoIndex = mCurrentPhotoIndex + 14;
				} else {
					mCurrentPhotoIndex = (mCurrentPhotoIndex - 1)
							% mPhotoIds.length;
				}
				showPhoto(mCurrentPhotoIndex);

				// A coarser mapping: eight players over fifteen indexes, giving 0–1 z1, 2 z2, 3
				// z3, 4–5 z4, 6–7 z5, 8–9 z6, 10–11 z7 and 12–14 z8; the last bound of 16 also
				// covers index 14.
				if (mCurrentPhotoIndex < 2) {
					z1.start();
				} else if (mCurrentPhotoIndex < 3) {
					z2.start();
				} else if (mCurrentPhotoIndex < 4) {
					z3.start();
				} else if (mCurrentPhotoIndex < 6) {
					z4.start();
				} else if (mCurrentPhotoIndex < 8) {
					z5.start();
				} else if (mCurrentPhotoIndex < 10) {
					z6.start();
				} else if (mCurrentPhotoIndex < 12) {
					z7.start();
				} else if (mCurrentPhotoIndex < 16) {
					z8.start();
				}
			}
		});
		// Forward step that shares the coarse z1–z8 mapping with usahiButton instead of the
		// per-image one.
		usamiButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mCurrentPhotoIndex = (mCurrentPhotoIndex + 1) % mPhotoIds.length;

				showPhoto(mCurrentPhotoIndex);

				if (mCurrentPhotoIndex < 2) {
					z1.start();
				} else if (mCurrentPhotoIndex < 3) {
					z2.start();
				} else if (mCurrentPhotoIndex < 4) {
					z3.start();
				} else if (mCurrentPhotoIndex < 6) {
					z4.start();
				} else if (mCurrentPhotoIndex < 8) {
					z5.start();
				} else if (mCurrentPhotoIndex < 10) {
					z6.start();
				} else if (mCurrentPhotoIndex < 12) {
					z7.start();
				} else if (mCurrentPhotoIndex < 16) {
					z8.start();
				}
			}
		});
		// Replays the current image's sound using the per-image mapping, without changing the
		// index or the picture.
		hidariueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mCurrentPhotoIndex < 1) {
					aa.start();
				} else if (mCurrentPhotoIndex < 2) {
					bb.start();
				} else if (mCurrentPhotoIndex < 3) {
					dd.start();
				} else if (mCurrentPhotoIndex < 4) {
					ee.start();
				} else if (mCurrentPhotoIndex < 5) {
					ff.start();
				} else if (mCurrentPhotoIndex < 6) {
					gg.start();
				} else if (mCurrentPhotoIndex < 7) {
					hh.start();
				} else if (mCurrentPhotoIndex < 8) {
					ii.start();
				} else if (mCurrentPhotoIndex < 9) {
					jj.start();
				} else if (mCurrentPhotoIndex < 10) {
					kk.start();
				} else if (mCurrentPhotoIndex < 11) {
					aaa.start();
				} else if (mCurrentPhotoIndex < 12) {
					bbb.start();
				} else if (mCurrentPhotoIndex < 13) {
					ccc.start();
				} else if (mCurrentPhotoIndex < 14) {
					ddd.start();
				} else if (mCurrentPhotoIndex < 15) {
					eee.start();
				}
			}
		});
		// These four are created before the listener below captures them and are added to mPlayers
		// so onDestroy releases them as well.
		final MediaPlayer xa = MediaPlayer.create(this, R.raw.xa);
		final MediaPlayer xb = MediaPlayer.create(this, R.raw.xb);
		final MediaPlayer xc = MediaPlayer.create(this, R.raw.xc);
		final MediaPlayer xd = MediaPlayer.create(this, R.raw.xd);
		migiueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// nextInt(4) returns 0..3, so every click starts exactly one of the four players.
				Random rand = new Random();
				int next = rand.nextInt(4);
				if (next == 0) {
					xa.start();
				} else if (next == 1) {
					xb.start();
				} else if (next == 2) {
					xc.start();
				} else if (next == 3) {
					xd.start();
				}				
			}
		});
		// Lists every player created in onCreate, including xx and cc, so none is left unreleased
		// when the activity is destroyed.
		mPlayers = new MediaPlayer[] { kk, jj, xx, bb, aa, cc, dd, ee, ff, gg, hh, ii, z1, z2, z3,
				z4, z5, z6, z7, z8, bbb, aaa, ccc, ddd, eee, xa, xb, xc, xd };
	}

	/**
	 * Only ACTION_DOWN plays a sound; every event, handled or not, is passed on to the superclass
	 * and its result returned.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		Random rand = new Random();
		// Drawn for every touch event but only read in the ACTION_DOWN case.
		int next = rand.nextInt(10);// 0〜9
		// タッチれいべんとのないよによって分岐
		switch (event.getAction()) {
		// タッチされたとき
		case MotionEvent.ACTION_DOWN: {
			// New players are created on every press, before one is chosen. So all eleven are
			// built each time, although only one of them starts. The others are released below.
			final MediaPlayer z2 = MediaPlayer.create(this, R.raw.z2);
			final MediaPlayer rr = MediaPlayer.create(this, R.raw.rr);
			final MediaPlayer z8 = MediaPlayer.create(this, R.raw.z8);
			final MediaPlayer oo = MediaPlayer.create(this, R.raw.oo);
			final MediaPlayer mm = MediaPlayer.create(this, R.raw.mm);
			final MediaPlayer ll = MediaPlayer.create(this, R.raw.ll);
			final MediaPlayer nnn = MediaPlayer.create(this, R.raw.nn);
			final MediaPlayer cc = MediaPlayer.create(this, R.raw.cc);
			final MediaPlayer qq = MediaPlayer.create(this, R.raw.qq);
			final MediaPlayer nn = MediaPlayer.create(this, R.raw.nn);
			final MediaPlayer pp = MediaPlayer.create(this, R.raw.pp);
			// Ten values map to ten of the eleven players; nnn is never chosen, so the loop below
			// always releases it at once.
			if (next == 0) {
				z2.start();
			} else if (next == 1) {
				oo.start();
			} else if (next == 2) {
				z8.start();
			} else if (next == 3) {
				rr.start();
			} else if (next == 4) {
				mm.start();
			} else if (next == 5) {
				ll.start();
			} else if (next == 6) {
				nn.start();
			} else if (next == 7) {
				cc.start();
			} else if (next == 8) {
				qq.start();
			} else if (next == 9) {
				pp.start();
			}
			// The player that started is released when its sound ends, the others at once.
			for (MediaPlayer player : new MediaPlayer[] { z2, rr, z8, oo, mm, ll, nnn, cc, qq, nn, pp }) {
				// isPlaying tells apart the single player started above from the ten that were
				// only created.
				if (player.isPlaying()) {
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				} else {
					player.release();
				}
			}
			break;
		}
		default:
			break;
		}

		// デフォルトの処理を実行
		return super.onTouchEvent(event);
	}

	// 終了時
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The key must match the one read in onRestoreInstanceState.
		outState.putInt("photo_index", mCurrentPhotoIndex);
		super.onSaveInstanceState(outState);
	}

	// 終了後再開時
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The system calls this after onStart, so the loader already exists and showPhoto only
		// redraws the image and the counter.
		mCurrentPhotoIndex = savedInstanceState.getInt("photo_index");
		showPhoto(mCurrentPhotoIndex);
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Draws the image and counter for photoIndex, which must be 0..14 or the mPhotoIds lookup
	 * throws; it runs on every step, so the one-time loader setup is guarded below.
	 */
	private void showPhoto(int photoIndex) {
		ImageView imageView = (ImageView) findViewById(R.id.image_view);
		imageView.setImageResource(mPhotoIds[photoIndex]);

		// photoIndex は0〜の整数だが、画面上はひとつずつ増やして表示したい
		TextView statusText = (TextView) findViewById(R.id.status_text);
		// Shows a 1-based position over the total, e.g. index 0 gives "1/15" and index 14 gives
		// "15/15".
		statusText.setText(String.format("%d/%d", photoIndex + 1,
				mPhotoIds.length));
		// Because of the null check, the six cells are registered with the loader and have their
		// titles hidden only once, although showPhoto runs on every button press.
		if ( myIconLoader == null ) {
			myIconLoader = new IconLoader<Integer>("YOUR_MEDIA_CODE", this);
			((IconCell) findViewById(R.id.myCell1)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell1)).setShouldDrawTitle(false);
			((IconCell) findViewById(R.id.myCell2)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell2)).setShouldDrawTitle(false);
			((IconCell) findViewById(R.id.myCell3)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell3)).setShouldDrawTitle(false);
			((IconCell) findViewById(R.id.myCell4)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell4)).setShouldDrawTitle(false);
			((IconCell) findViewById(R.id.myCell5)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell5)).setShouldDrawTitle(false);
			((IconCell) findViewById(R.id.myCell6)).addToIconLoader(myIconLoader);
			((IconCell) findViewById(R.id.myCell6)).setShouldDrawTitle(false);
			//有効にすると15秒ごとにリフレッシュ
			myIconLoader.setRefreshInterval(15);
		}
		
	}

	// 復帰時
	public void onResume() {
		super.onResume();
		// Relies on onCreate having already called showPhoto, which created the loader.
		myIconLoader.startLoading();
	}

	// 中断時
	public void onPause() {
		// Loading is stopped before the superclass pause step runs.
		myIconLoader.stopLoading();
		super.onPause();
	}

	// 破棄時
	@Override
	protected void onDestroy() {
		// Players made in onTouchEvent are not in this array; those release themselves, either at
		// once or when their sound ends.
		for (MediaPlayer player : mPlayers) {
			player.release();
		}
		super.onDestroy();
	}
}
