/*
 * Stage 18 screen. The base class sets up game_page for stage "18", and startNextLevel hands
 * control to Main19Activity. startTnkWall opens the ad SDK's offer wall. When it closes, earned
 * points are queried, added to the stored "coin" count and the money label, and then spent as
 * "stage.18".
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

public class Main18Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		// The stage string "18" matches setList and the item id "stage.18".
		levelUp("18");
		setStage();
		setOnClikers();
		// Creating the wall here lets startTnkWall just set its listener and show it.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		setList("18");
	}

	/** Ad control */
	@Override
	public void onPause() {
		// Each hook checks mAdView for null; destroy runs before super.onDestroy.
		if(mAdView != null) mAdView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mAdView != null) mAdView.resume();
	}

	@Override
	public void onDestroy() {
		if(mAdView != null) mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void startNextLevel() {
		Intent intent = new Intent(Main18Activity.this, Main19Activity.class);
		startActivity(intent);
		// finish() keeps Back from returning to this level.
		finish();	
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener()
		{
		    @Override
		    public void onClose(int type)
		    {
		    	TnkSession.queryPoint(Main18Activity.this, true,
		    		new ServiceCallback() {
				    	@Override
				    	public void onReturn(final Context context, Object result) {
				    		final Integer point_count = (Integer) result;
				    		SharedPreferences my_prefs = PreferenceManager.getDefaultSharedPreferences(Main18Activity.this);
					    		// Without a saved "coin" value the base is 100, so 50 points give
					    		// 150 stored and shown.
					    		int previous_score = my_prefs.getInt("coin", 100);
					    		SharedPreferences.Editor edit = my_prefs.edit();
					    		edit.putInt("coin", point_count + previous_score);
					    		edit.apply();
				    			money.setText(String.valueOf(point_count + previous_score));
					    		// purchaseItem then spends that point_count under "stage.18".
					    		TnkSession.purchaseItem(Main18Activity.this, point_count, "stage.18", true, new ServiceCallback() {

					    			@Override
					    			public void onReturn(Context context, Object result) {
					    				long [] rt = (long[])result;
					    				// Logs only when the transaction id is not negative.
					    				if (rt[1] >= 0) {
					    					Log.d("tnkad","current point = "+rt[0]+", transaction id = "+rt[1]);
					    				}
					    			}

					    		});
			    	}

			    });
		    }

		    @Override
		    public void onShow() {
		    }

		    @Override
		    public void onFailure(int errcode) {
		    }

		    @Override
		    public void onLoad() {
		        // The list loads in response to onLoad.
		        adlistView.loadAdList();
		    };
		});

		adlistView.setTitle("무료 충전소");
		adlistView.setAnimationType(3, 3);
		adlistView.show(this);	
	}

}
