/*
 * Runs quiz stage 30 with the same layout, offerwall and banner handling as the earlier stages.
 * Unlike them, startNextLevel leads to Main2Activity instead of a higher-numbered stage. Closing
 * the offerwall credits the queried points to the stored coins and the label, then reports the
 * amount as item "stage.30".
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

public class Main30Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("30");
		setStage();
		setOnClikers();
		// Must exist before startTnkWall runs, which calls methods on it directly.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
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
			// The banner is destroyed before super.onDestroy(), while the activity is still valid.
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main30Activity.this, Main2Activity.class);
		startActivity(intent);
		// The stage chain wraps here; finish() keeps stage 30 off the back stack.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main30Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main30Activity.this);
						// A missing balance counts as 100; for example, 10 points on a stored 90
						// yield 100.
						int coin = sp.getInt("coin", 100);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt("coin", point + coin);
						edit.apply();
						money.setText(String.valueOf(point + coin));
						// The reported amount is the point value just credited locally; the local
						// balance is already updated whatever this call returns.
						TnkSession.purchaseItem(Main30Activity.this, point, "stage.30", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;
								// data[0] and data[1] are logged only when data[1] is not
								// negative.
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
		adlistView.show(Main30Activity.this);
	}
}
