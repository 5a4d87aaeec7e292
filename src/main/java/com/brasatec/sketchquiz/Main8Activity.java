/*
 * Runs stage 8 on the shared game_page layout and links an offerwall to the coin total in default
 * SharedPreferences. onCreate sets up the stage with the id "8", creates adlistView, then calls
 * coinGift, and startNextLevel moves on to stage 9. When the wall closes, its point balance is
 * added to the stored coins, shown, and then spent through purchaseItem.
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

/**
 * Stage 8 screen. Its wall defaults coins to 300 and reports purchases as "stage.8".
 */
public class Main8Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("8");
		setStage();
		setOnClikers();
		// Assigned before anything can call startTnkWall, which uses adlistView with no null
		// check.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		setList("8");
	}

	@Override
	public void onPause() {
		// mAdView may be null; the banner is paused before super.onPause.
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
		Intent intent = new Intent(Main8Activity.this, Main9Activity.class);
		startActivity(intent);
		// finish() drops stage 8 from the back stack once Main9Activity is shown.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main8Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main8Activity.this);
						// Without a "coin" key the total starts at 300.
						int coin = sp.getInt("coin", 300);
						SharedPreferences.Editor edit = sp.edit();
						// Example: 300 stored coins and 25 wall points give 325.
						edit.putInt("coin", point + coin);
						// apply updates the in-memory preferences at once, so the new total is
						// readable right away while the disk write follows.
						edit.apply();
						money.setText(String.valueOf(point + coin));

						/* 포인트를 충전한 다음 서버에 반영했다고 알려주는 처리 */
						TnkSession.purchaseItem(Main8Activity.this, point, "stage.8", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;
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
		// Title and animation are set before show so the dialog opens with them.
		adlistView.setTitle("무료 충전소");
		adlistView.setAnimationType(3, 3);
		adlistView.show(Main8Activity.this);
	}
}
