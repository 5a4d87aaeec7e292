/*
 * Shows the entry screen, sets up the ad SDK and a one-time random user name for the Tnk session,
 * and sends the user to the stage menu through one button. onCreate makes the id check before init
 * wires the button. Back goes to the home screen instead of closing this activity.
 */
package com.brasatec.sketchquiz;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;
import com.tnkfactory.ad.TnkSession;

import java.util.UUID;

public class MainActivity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getIdentifier returns 0 when this package has no drawable named check_main.
        checkid = getResources().getIdentifier("check_main","drawable",getPackageName());

        MobileAds.initialize(this, getString(R.string.app_id));

        Intent intent = getIntent();
        boolean exit = intent.getBooleanExtra("EXIT", false);
        if (exit) {
            // finish() only schedules the close, so for an EXIT intent the id check, toast check
            // and button setup below still run.
            finish();
        }

        // A missing idsetter key reads as the default N/A, so setID runs until save, which setID
        // calls with this same key, leaves another value there.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("idsetter","N/A").equals("N/A")){
            setID();
        }
        // The same N/A default means the touchAnything toast appears while no level1 progress has
        // been stored.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("level1","N/A").equals("N/A")){
            makeToastMessage("touchAnything");
        }

        init();
    }

    public void init(){
        Button AnswerButton = findViewById(R.id.AnswerButton);
        AnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActivity();
            }
        });
    }

    public void startNewActivity(){
        Intent intent = new Intent(MainActivity.this,MenuActivity.class);
        startActivity(intent);
    }

    public void setID(){
        // randomUUID gives a new random string on each call, which becomes the Tnk session user
        // name.
        String new_id = UUID.randomUUID().toString();
        TnkSession.setUserName(getApplicationContext(),new_id);
        save("idsetter");
    }

    @Override
    public void onBackPressed(){
        // Starting the home intent puts the app in the background without finishing, so this
        // activity stays in its task.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(homeIntent);
    }
}
