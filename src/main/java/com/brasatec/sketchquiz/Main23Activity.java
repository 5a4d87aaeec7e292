/*
 * Runs quiz stage 23 on the shared game_page layout, sets up the points wall the same way as the
 * other stage screens, and replaces the inherited coinGift with a one-time reward dialog. onCreate
 * creates adlistView before it calls coinGift, and startTnkWall relies on that field. coinGift
 * grants 100 coins, shows the new total and calls save(ground). It then asks for a review once the
 * player dismisses the dialog. startNextLevel moves on to stage 24.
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

public class Main23Activity extends GroundActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
	    

		
		setContentView(R.layout.game_page);//이부분에 다른 레이아웃(만들어지는 페이지xml파일)이 들어가야 한다
	    levelUp("23");
	    setStage();
		
	    setOnClikers();

        adlistView = TnkSession.createAdListView(Main23Activity.this, true);
        
        coinGift();
	}
	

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
    	Intent intent = new Intent(Main23Activity.this, Main24Activity.class);
		startActivity(intent);
		// finish() keeps the Back button on stage 24 from returning to this stage.
		finish();
    }
    
    @Override
    public void startTnkWall(){
       
    	adlistView.setListener(new TnkAdListener() {
    		public void onClose(int type) {
    			
    			TnkSession.queryPoint(Main23Activity.this, true, new ServiceCallback() {
    				//point 는 wall에서 재화를 누적 시켜는 증가값
    				public void onReturn(Context context, Object parm) {
    					Integer point = (Integer) parm;
    					// 포인트조회 결과보부 이용하는 로직을 입력한다.
    					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Main23Activity.this);
    					// A missing coin key counts as 100, so 50 wall points with nothing stored
    					// write and show a total of 150.
    					int coin = settings.getInt("coin", 100);
    					SharedPreferences.Editor editor = settings.edit();
    					editor.putInt("coin",point+coin);
    					editor.apply();
    					money.setText(String.valueOf(point+coin));
    					
    					String itemcode = "stage.23";
    					
    					// The same point amount is reported under item code stage.23; the reply is
    					// logged only when its second entry, the transaction id, is zero or more.
    					TnkSession.purchaseItem(Main23Activity.this, point, itemcode, true, new ServiceCallback() {
    						//purchaseItem 은 tank factory server에 재화값이 누적된 상태에서 게임서버와 동기화 하기위해 증감된 값
    						
    						public void onReturn(Context context, Object parm) {
    							long[] results = (long[])parm;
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
    			adlistView.loadAdList();
    		}
    		public void onFailure(int errcode) {
    			// 네트워크 실패 등의 사유로 월이 로딩될 수 없을 때의 콜백
    		}
    	});
    	
	    	adlistView.setTitle("무료 충전소");
	    	adlistView.setAnimationType(3, 3);
	    	adlistView.show(Main23Activity.this);
    	}
    
	@Override
	public void coinGift() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String status = settings.getString(ground, "N/A");
		// The gift runs only while the value under the ground key reads as N/A, which includes the
		// key being absent.
		if (status.equals("N/A") ) {
			
			LayoutInflater inflater = getLayoutInflater();
	    	final View dialogView =
	    		inflater.inflate(R.layout.give_coin, findViewById(R.id.dialogue_container));
	    	RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
	    	// The dialog takes this stage's background from levelid, and below that its text
	    	// colour from colorid.
	    	topLayout.setBackgroundResource(levelid);
			
		  	TextView coin_message = dialogView.findViewById(R.id.coin_message);
		  	TextView text = dialogView.findViewById(R.id.text_dialog);
			Typeface face = Typeface.createFromAsset( getAssets(),  "NanumBarunpenB.ttf" );
			text.setTypeface(face);	
			coin_message.setTypeface(face);	
			
			coin_message.setText(getString(R.string.seventy));
			text.setTextColor(colorid);
			text.setText(getString(R.string.surpass_wizard));
			
	    	final AlertDialog dialog = new AlertDialog.Builder(this).create();
	    	dialog.setView(dialogView);
	    	
	    	dialog.show();
				

				// Because the default here is 100, a player with no stored coin ends at 200, while
				// one holding 340 ends at 440.
				int coin = settings.getInt("coin",100);
				
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("coin",coin+100);
				editor.apply();
			
			//보유 코인 표시
				// apply() updates the in-memory preferences at once, so this read already sees the
				// new total.
				int coinScore = settings.getInt("coin", 100);
				money.setText(String.valueOf(coinScore));	
	
				save(ground);
				
		    	// Attaching the listener after show() still catches the dismissal, because the
		    	// dialog cannot close before this method returns on the UI thread. askForReview
		    	// then runs once the reward dialog is closed.
		    	dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
		    		@Override
		    		public void onDismiss(DialogInterface dialog) {
		    			askForReview();
		    		}
		    	});
		}
	
	
	}
}
