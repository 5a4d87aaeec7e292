/*
 * Runs quiz stage 11 on the shared game_page layout and continues to Main12Activity when
 * startNextLevel is called. Closing the offerwall from startTnkWall triggers a point query. The
 * returned amount is added to the "coin" preference and displayed, then submitted to purchaseItem
 * as "stage.11". The banner mAdView is paused, resumed and destroyed along with the activity.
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

public class Main11Activity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_page);

        // The stage string "11" is given to both levelUp and setList.
        levelUp("11");
        setStage();
        setOnClikers();

        // The offerwall view is built here, ahead of coinGift and setList, and reused by
        // startTnkWall.
        adlistView = TnkSession.createAdListView(this, true);
        coinGift();
        setList("11");
    }


    @Override
    public void onPause()
    {
        // Skipped when no banner has been assigned. Pausing happens before the superclass call and
        // resuming after it, so the banner runs only while the activity is in the foreground.
        if( mAdView != null )
            mAdView.pause();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if( mAdView != null )
            mAdView.resume();
    }

    @Override
    public void onDestroy()
    {
        // The banner is released before the superclass tears the activity down.
        if( mAdView != null )
            mAdView.destroy();

        super.onDestroy();
    }

    @Override
    public void startNextLevel(){
        // This activity is finished after launching stage 12, so back navigation skips it.
        Intent intent = new Intent(Main11Activity.this, com.brasatec.sketchquiz.Main12Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void startTnkWall() {
        // Callbacks are registered before show so they are in place as soon as the wall is
        // displayed.
        adlistView.setListener(new TnkAdListener() {
            @Override
            public void onClose(int adType) {

                // Each close of the wall starts a fresh point query. Its result is handled
                // asynchronously in onReturn.
                TnkSession.queryPoint(Main11Activity.this, true,
                        new ServiceCallback() {
                            @Override
                            public void onReturn(Context ctx, Object data) {
                                //사용자 포인트 조회 후 실행
                                Integer currentPoint = (Integer) data;

                                SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(Main11Activity.this);
                                // The default of 300 applies only when no coin value has been
                                // stored yet. For example, an absent value and 20 points give 320.
                                int coin = mPref.getInt("coin", 300);

                                SharedPreferences.Editor editor = mPref.edit();
                                editor.putInt("coin", coin + currentPoint);
                                // apply updates the in-memory preferences at once and persists
                                // them in the background.
                                editor.apply();

                                int updatedCoin = coin + currentPoint;
                                money.setText(String.valueOf(updatedCoin));

                                // Submits the same amount just credited, tagged "stage.11". The
                                // log call prints result[0] as the current point and result[1] as
                                // the transaction id, only when result[1] is not negative.
                                TnkSession.purchaseItem(Main11Activity.this, currentPoint, "stage.11", true,
                                        new ServiceCallback() {
                                            @Override
                                            public void onReturn(Context ctx, Object data) {
                                                long[] result = (long[]) data;
                                                if (result[1] >= 0)
                                                    Log.d("tnkad", "current point = " + result[0] + ", transaction id = " + result[1]);
                                            }
                                        });
                            }
                        }
                );
            }
            @Override
            public void onLoad() {
                // Loading waits for the view's own load notification.
                adlistView.loadAdList();
            }

            @Override
            public void onShow() {
            }

            @Override public void onFailure(int arg0) {
            }
        });
        adlistView.setTitle("무료 충전소");
        adlistView.setAnimationType(3, 3);
        adlistView.show(Main11Activity.this);
    }
}
