/*
 * Runs quiz stage 22 on the shared game_page layout and offers a points wall that tops up the
 * player's coins. onCreate must run first, because it creates the adlistView that startTnkWall
 * sets up and shows. When the wall closes, the earned points are queried, added to the stored coin
 * total and displayed, then reported back under this stage's item code. startNextLevel moves on to
 * stage 23.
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

public class Main22Activity extends GroundActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		
		setContentView(R.layout.game_page);//이부분에 다른 레이아웃(만들어지는 페이지xml파일)이 들어가야 한다
	    levelUp("22");
	    setStage();
	    setOnClikers();

        adlistView = TnkSession.createAdListView(Main22Activity.this, true);
        
        coinGift();
	}
	

	/**
	 * mAdView may be null, so every lifecycle hook checks it; pausing comes before super.onPause
	 * and resuming after super.onResume.
	 */
	public void onPause() { 
		if(mAdView != null) { 
			mAdView.pause(); 
			} 
		super.onPause(); 
		} 
	public void onResume() { 
		super.onResume(); 
		if(mAdView != null) { 
			mAdView.resume(); 
			} 
		} 
	@Override
	public void onDestroy() { 
		if(mAdView != null) { 
			mAdView.destroy(); 
			} 
		super.onDestroy(); 
		} 

    @Override
    public void startNextLevel(){
    	Intent intent = new Intent(Main22Activity.this, Main23Activity.class);
		startActivity(intent);
		// finish() drops this stage from the back stack, so Back from stage 23 skips it.
		finish();
    }
    
    @Override
    public void startTnkWall(){
       
    	adlistView.setListener(new TnkAdListener() {
    		public void onClose(int type) {
    			
    			TnkSession.queryPoint(Main22Activity.this, true, new ServiceCallback() {
    				//point 는 wall에서 재화를 누적 시켜는 증가값
    				public void onReturn(Context context, Object parm) {
    					Integer point = (Integer) parm;
    					// 포인트조회 결과보부 이용하는 로직을 입력한다.
    					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Main22Activity.this);
    					// The stored coin total and the wall points are summed, for example 250
    					// stored plus 40 points gives 290; a player with nothing saved counts as
    					// holding 100.
    					int coin = settings.getInt("coin", 100);
    					SharedPreferences.Editor editor = settings.edit();
    					editor.putInt("coin",point+coin);
    					editor.apply();
    					money.setText(String.valueOf(point+coin));
    					
    					String itemcode = "stage.22";
    					
    					TnkSession.purchaseItem(Main22Activity.this, point, itemcode, true, new ServiceCallback() {
    						//purchaseItem 은 tank factory server에 재화값이 누적된 상태에서 게임서버와 동기화 하기위해 증감된 값
    						
    						public void onReturn(Context context, Object parm) {
    							long[] results = (long[])parm;
    							// The second entry of the reply, logged as the transaction id,
    							// must be zero or more for anything to be logged.
    							if ( results[1] >= 0 ) {
    							    Log.d("tnkad","current point = " + results[0] + ", transaction id = " + results[1]);
    							}
    						}
    					});
    				}
    			});
    			// 게임상 재화 정산 기능 사용
    		}
    		public void onShow() {
    			// wall 오픈시 콜백
    		}
    		public void onLoad() {
    			// The wall's load callback is what starts fetching its ad list.
    			adlistView.loadAdList();
    		}
    		public void onFailure(int errcode) {
    			// 네트워크 실패 등의 사유로 월이 로딩될 수 없을 때의 콜백
    		}
    	});
    	
	    	adlistView.setTitle("무료 충전소");
	    	adlistView.setAnimationType(3, 3);
	    	adlistView.show(Main22Activity.this);
    	}
    	
}
