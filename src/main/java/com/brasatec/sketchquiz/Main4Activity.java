/*
 * Runs quiz stage 4. It sets up the shared game page and the offerwall list, then calls
 * setList("4") after the level gift. It overrides coinGift with a one-time reward dialog that adds
 * 30 coins and asks for a review once the dialog is dismissed. Closing the offerwall credits the
 * queried points to the saved "coin" value and reports them as item "stage.4". startNextLevel
 * continues to stage 5.
 */
package com.brasatec.sketchquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class Main4Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		levelUp("4");
		setStage();
		setOnClikers();
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		// Runs after coinGift, so a reward dialog may already be showing when the list is set.
		setList("4");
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
		Intent intent = new Intent(Main4Activity.this, Main5Activity.class);
		startActivity(intent);
		// finish() keeps the back stack at one stage.
		finish();
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener() {

			@Override
			public void onClose(int type) {
				TnkSession.queryPoint(Main4Activity.this, true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object arg) {
						Integer point = (Integer) arg;
						SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main4Activity.this);
						// With no stored balance the sum starts at 100, while coinGift below uses
						// 300 for the same key.
						int coin = sp.getInt("coin", 100);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt("coin", point + coin);
						edit.apply();
						money.setText(String.valueOf(point + coin));

						/* 포인트를 충전한 다음 서버에 반영했다고 알려주는 처리 */
						TnkSession.purchaseItem(Main4Activity.this, point, "stage.4", true, new ServiceCallback() {
							@Override
							public void onReturn(Context ctx, Object arg) {
								long[] data = (long[]) arg;

								// A negative id in data[1] is not logged.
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
		adlistView.show(Main4Activity.this);
	}
	// 레벨업에 따른 보상 메시지 출력
	@Override
	public void coinGift() {
		// The gift runs only while the key named by ground reads back as "N/A", which is also what
		// a missing key yields.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String status = preferences.getString(ground, "N/A");
		if (status.equals("N/A")) {
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.give_coin,
					findViewById(R.id.dialogue_container));

			RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
			// The header background and text color come from the inherited levelid and colorid
			// values.
			topLayout.setBackgroundResource(levelid);

			TextView coin_message = dialogView.findViewById(R.id.coin_message);
			TextView text = dialogView.findViewById(R.id.text_dialog);
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
			text.setTypeface(typeFace);
			coin_message.setTypeface(typeFace);
			text.setTextColor(colorid);
			text.setText(getString(R.string.level_up));

			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setView(dialogView);
			dialog.show();
			// A missing balance counts as 300 here; for example, it becomes 330 when absent, or
			// 230 from a stored 200.
			int coin = preferences.getInt("coin", 300);

			SharedPreferences.Editor edit = preferences.edit();
			edit.putInt("coin", coin + 30);
			edit.apply();

			// apply() updates the in-memory preferences at once and writes to disk later, so this
			// read already returns the increased value.
			int newCoin = preferences.getInt("coin", 300);
			money.setText(String.valueOf(newCoin));
			// save(ground) runs after the reward has been written to preferences.
			save(ground);
			// onDismiss fires when the player closes the dialog, so askForReview waits until the
			// reward has been seen.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
		        public void onDismiss(DialogInterface dialog) {
		        	askForReview();
		        }
		    });
		}
	}
}
