/*
 * Runs stage 2 on the same game_page layout and links an offerwall to the coin total in default
 * SharedPreferences. onCreate sets up the stage with the id "2" and creates adlistView before
 * calling coinGift, and startNextLevel moves on to stage 3. Closing the wall adds its point
 * balance to the stored coins, updates the money view, and then spends the same points through
 * purchaseItem.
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
 * Stage 2 screen. Its wall defaults coins to 100 and reports purchases as "stage.2".
 */
public class Main2Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("2");
		setStage();
		setOnClikers();
		// startTnkWall uses this view without a null check, so it must be assigned here.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		setList("2");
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
		// The banner, if one exists, is released before super.onDestroy.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main2Activity.this, Main3Activity.class);
		startActivity(intent);
		// finish() drops stage 2 from the back stack once Main3Activity is shown.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main2Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						// The wall's balance arrives as an Integer; it becomes the amount credited
						// and then spent.
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main2Activity.this);
						// Without a "coin" key the total starts at 100.
						int coin = sp.getInt("coin", 100);
						SharedPreferences.Editor edit = sp.edit();
						// Example: a stored coin of 250 and 30 points give 280.
						edit.putInt("coin", point + coin);
						// apply changes the in-memory value at once and writes to disk in the
						// background.
						edit.apply();
						money.setText(String.valueOf(point + coin));

						/* 포인트를 충전한 다음 서버에 반영했다고 알려주는 처리 */
						TnkSession.purchaseItem(Main2Activity.this, point, "stage.2", true, new ServiceCallback() {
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
		adlistView.setTitle("무료 충전소");
		adlistView.setAnimationType(3, 3);
		adlistView.show(Main2Activity.this);
	}
}
