/*
 * Runs quiz stage 5. onCreate builds the game page, creates the offerwall list, runs the inherited
 * level gift and calls setList("5"). The banner is paused, resumed and destroyed with the
 * activity. Closing the offerwall adds the queried points to the stored coins and the label, then
 * reports them as item "stage.5". startNextLevel opens stage 6.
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

public class Main5Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("5");
		setStage();
		setOnClikers();
		// Needed before startTnkWall, which uses the list without checking for null.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		setList("5");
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
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main5Activity.this, Main6Activity.class);
		startActivity(intent);
		// The current stage is finished, so Back does not return to it.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main5Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main5Activity.this);
						// Here a missing balance counts as 300; for example, 50 points on no
						// stored value give 350.
						int coin = sp.getInt("coin", 300);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt("coin", point + coin);
						edit.apply();
						// The shown total is computed from the same point and coin values that
						// were just written.
						money.setText(String.valueOf(point + coin));

						/* 포인트를 충전한 다음 서버에 반영했다고 알려주는 처리 */
						TnkSession.purchaseItem(Main5Activity.this, point, "stage.5", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;
								// Only a non-negative transaction id in data[1] is logged.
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
		adlistView.show(Main5Activity.this);
	}

}
