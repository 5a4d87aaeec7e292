/*
 * Runs quiz stage 29 in the same way as the other stages. onCreate sets up the game page, the
 * offerwall list and the level gift, and the banner follows the activity lifecycle. Closing the
 * offerwall adds the queried points to the saved "coin" balance and the on-screen label, then
 * reports them to the server as item "stage.29". startNextLevel moves on to stage 30.
 */
package com.brasatec.sketchquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class Main29Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("29");
		setStage();
		setOnClikers();
		// startTnkWall relies on this list already existing, so it must be created in onCreate.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		// The banner is paused before the activity pauses and resumed only after super.onResume(),
		// which mirrors the lifecycle order.
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main29Activity.this, Main30Activity.class);
		startActivity(intent);
		// Finishing here keeps only the next stage on the back stack.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main29Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main29Activity.this);
						// The default of 100 applies only when no "coin" entry exists yet; for
						// example, 25 points on 100 gives 125.
						int coin = sp.getInt("coin", 100);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt("coin", point + coin);
						edit.apply();
						// The label shows the same sum that was just written, so screen and
						// preferences agree even before apply() reaches disk.
						money.setText(String.valueOf(point + coin));
						TnkSession.purchaseItem(Main29Activity.this, point, "stage.29", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;
								// A negative id in data[1] produces no log line.
								if (data[1] >= 0)
									Log.d("tnkad", "current point = " + data[0] + ", transaction id = " + data[1]);
							}
						});
					}
				});
			}

			@Override
			public void onShow() {
			}

			@Override
			public void onFailure(int arg0) {
			}

			@Override
			public void onLoad() {
				adlistView.loadAdList();
			}
		});
		adlistView.setTitle("무료 충전소");
		adlistView.setAnimationType(3, 3);
		adlistView.show(Main29Activity.this);
	}
}
