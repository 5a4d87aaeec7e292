/*
 * Runs quiz stage 28. onCreate builds the shared game page through inherited helpers, creates the
 * offerwall list and may grant the level gift, while the lifecycle methods pass pause, resume and
 * destroy on to the optional banner. startTnkWall shows the offerwall. When it closes, the earned
 * points are fetched, added to the stored coin balance and shown, then reported to the server
 * under item "stage.28". startNextLevel opens stage 29 and closes this one.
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

public class Main28Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("28");
		setStage();
		setOnClikers();
		// Created here, before any wall can be shown, because startTnkWall uses adlistView without
		// a null check.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
	}

	@Override
	public void onPause() {
		// mAdView may never have been set, so each lifecycle call on it is guarded.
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
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main28Activity.this, Main29Activity.class);
		startActivity(intent);
		// finish() drops this stage from the back stack, so Back from stage 29 does not come back
		// here.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				// Points are queried every time the wall closes, whatever the close type.
				TnkSession.queryPoint(Main28Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main28Activity.this);
						// With no stored balance the sum starts from 100; for example, point 40 on
						// a stored 120 gives 160, both in preferences and on screen.
						int coin = sp.getInt("coin", 100);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt("coin", point + coin);
						edit.apply();
						money.setText(String.valueOf(point + coin));
						TnkSession.purchaseItem(Main28Activity.this, point, "stage.28", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;
								// Only a non-negative transaction id is logged, together with the
								// point count in data[0].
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
		adlistView.show(Main28Activity.this);
	}
}
