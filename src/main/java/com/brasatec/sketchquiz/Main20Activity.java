/*
 * Stage 20 screen. It uses the same base-class setup and offer-wall coin flow as the other stages,
 * with item id "stage.20", and startNextLevel moves to Main21Activity. It also overrides
 * endOfTheLevel to show an end-of-game dialog. In that dialog, one button opens this app's store
 * page and the other saves the stage and returns to MainActivity.
 */
package com.brasatec.sketchquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

public class Main20Activity extends GroundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_page);
		// Stage string "20" matches setList("20") and the purchase item "stage.20".
		levelUp("20");
		setStage();
		setOnClikers();
		// The wall view is made here so startTnkWall can attach its listener and show it.
		adlistView = TnkSession.createAdListView(this, true);
		coinGift();
		setList("20");
	}

	/** Ad control */
	@Override
	public void onPause() {
		// mAdView is null-checked in every hook. It pauses before super.onPause, resumes after
		// super.onResume and is destroyed before super.onDestroy.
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
		Intent intent = new Intent(Main20Activity.this, Main21Activity.class);
		startActivity(intent);
		// finish() removes this stage from the back stack.
		finish();	
	}

	@Override
	public void startTnkWall() {
		adlistView.setListener(new TnkAdListener()
		{
		    @Override
		    public void onClose(int type)
		    {
		    	TnkSession.queryPoint(Main20Activity.this, true,
		    		new ServiceCallback() {
				    	@Override
				    	public void onReturn(final Context context, Object result) {
				    		final Integer point_count = (Integer) result;
				    		SharedPreferences my_prefs = PreferenceManager.getDefaultSharedPreferences(Main20Activity.this);
					    		// A missing "coin" key counts as 100. For example, 60 returned
					    		// points store and show 160.
					    		int previous_score = my_prefs.getInt("coin", 100);
					    		SharedPreferences.Editor edit = my_prefs.edit();
					    		edit.putInt("coin", point_count + previous_score);
					    		edit.apply();
				    			money.setText(String.valueOf(point_count + previous_score));
					    		// After the local credit, purchaseItem spends the same point_count
					    		// under "stage.20".
					    		TnkSession.purchaseItem(Main20Activity.this, point_count, "stage.20", true, new ServiceCallback() {

					    			@Override
					    			public void onReturn(Context context, Object result) {
					    				long [] rt = (long[])result;
					    				// The result is logged only when the transaction id is
					    				// zero or above.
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
		        // The ad list is loaded from the onLoad callback.
		        adlistView.loadAdList();
		    };
		});

		adlistView.setTitle("무료 충전소");
		adlistView.setAnimationType(3, 3);
		adlistView.show(this);	
	}
	
	@Override
	public void endOfTheLevel() {
		// The dialog is built from the dialogue layout and themed with the base class's levelid,
		// colorid and checkid resources and the NanumBarunpenB asset font.
		LayoutInflater inflater = this.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialogue, findViewById(R.id.dialogue_container));
		RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
		topLayout.setBackgroundResource(levelid);
		ImageView image = dialogView.findViewById(R.id.topImage);
		image.setBackgroundResource(R.drawable.happy);
		TextView text = dialogView.findViewById(R.id.text_dialog);
		Typeface tf = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
		text.setTypeface(tf);
		text.setTextColor(colorid);
		text.setText(getString(R.string.end_of_game));
		final Button yes = dialogView.findViewById(R.id.button_yes);
		final Button no = dialogView.findViewById(R.id.button_no);
		yes.setBackgroundResource(checkid);
		no.setBackgroundResource(checkid);
		yes.setTypeface(tf);
		no.setTypeface(tf);
		yes.setText("리뷰 작성하기");
		no.setText("나가기");
		// The dialog is created before the buttons are wired, because both click handlers close
		// it.
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(dialogView);
		
		yes.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	// The market: URI points at the store page for this app's own package name.
		    	Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		        // The intent is started only if some activity can handle it, so devices without a
		        // store app skip it. Either way the dialog is dismissed.
		        if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
		            startActivity(rateAppIntent);
		        }

		        dialog.dismiss();
		    }});
		no.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		                dialog.cancel();
		                // The answer field is cleared and the current stage saved before leaving.
		                answerText.setText("");
						save(stage);
                    	Intent intent = new Intent(Main20Activity.this, MainActivity.class);
						// With CLEAR_TOP, if a MainActivity is already in the task, the activities
						// above it are closed and it receives this intent carrying EXIT set to
						// true.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    	intent.putExtra("EXIT", true);
                    	startActivity(intent);
		           }});
    // The dialog is shown only after both buttons have listeners.
    dialog.show();
}

}
