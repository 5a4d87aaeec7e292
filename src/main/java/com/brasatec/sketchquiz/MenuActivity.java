/*
 * Builds the stage menu from saved progress, with one panel for each of twenty stages, each
 * opening its own MainNActivity. A level counts as finished when its levelN preference holds
 * anything other than the default N/A. Finishing level N hides the lock cover of stage N+1, shows
 * that stage, and swaps wip image N for star image N. Progress is read only in onCreate, so the
 * screen reflects the preferences as they stood when this menu was created. Back starts a new
 * MainActivity, whose button opens a freshly built menu.
 */
package com.brasatec.sketchquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;

public class MenuActivity extends GroundActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppLovin is initialised on every creation of the menu, before the layout is set.
        AppLovinSdk.initializeSdk(this);
        // The layout must be in place before the findViewById calls below, or they return null and
        // the first setOnClickListener throws.
        setContentView(R.layout.menu);

        // All twenty progress values come from the default shared preferences, the same store
        // MainActivity reads for idsetter and level1.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // N/A is only the fallback for a missing key, and each check below compares against
        // exactly that string; getString throws ClassCastException if a key holds a value that is
        // not a string.
        String level1 = preferences.getString("level1","N/A");
        String level2 = preferences.getString("level2","N/A");
        String level3 = preferences.getString("level3","N/A");
        String level4 = preferences.getString("level4","N/A");
        String level5 = preferences.getString("level5","N/A");
        String level6 = preferences.getString("level6","N/A");
        String level7 = preferences.getString("level7","N/A");
        String level8 = preferences.getString("level8","N/A");
        String level9 = preferences.getString("level9","N/A");
        String level10 = preferences.getString("level10","N/A");
        String level11 = preferences.getString("level11","N/A");
        String level12 = preferences.getString("level12","N/A");
        String level13 = preferences.getString("level13","N/A");
        String level14 = preferences.getString("level14","N/A");
        String level15 = preferences.getString("level15","N/A");
        String level16 = preferences.getString("level16","N/A");
        String level17 = preferences.getString("level17","N/A");
        String level18 = preferences.getString("level18","N/A");
        String level19 = preferences.getString("level19","N/A");
        // level20 has no stage after it, so it only drives star20 and wip20.
        String level20 = preferences.getString("level20","N/A");

        // Each stage N has a star and a wip image; only the level N check further down changes
        // them, star to VISIBLE and wip to GONE, and nothing here reverses that.
        final ImageView star1  =  findViewById(R.id.star1);
        final ImageView wip1  =  findViewById(R.id.wip1);

        final ImageView star2  =  findViewById(R.id.star2);
        final ImageView wip2  =  findViewById(R.id.wip2);

        final ImageView star3  =  findViewById(R.id.star3);
        final ImageView wip3  =  findViewById(R.id.wip3);

        final ImageView star4  =  findViewById(R.id.star4);
        final ImageView wip4  =  findViewById(R.id.wip4);

        final ImageView star5  =  findViewById(R.id.star5);
        final ImageView wip5  =  findViewById(R.id.wip5);

        final ImageView star6  =  findViewById(R.id.star6);
        final ImageView wip6  =  findViewById(R.id.wip6);

        final ImageView star7  =  findViewById(R.id.star7);
        final ImageView wip7  =  findViewById(R.id.wip7);

        final ImageView star8  =  findViewById(R.id.star8);
        final ImageView wip8  =  findViewById(R.id.wip8);

        final ImageView star9  =  findViewById(R.id.star9);
        final ImageView wip9  =  findViewById(R.id.wip9);

        final ImageView star10  =  findViewById(R.id.star10);
        final ImageView wip10  =  findViewById(R.id.wip10);

        final ImageView star11  =  findViewById(R.id.star11);
        final ImageView wip11  =  findViewById(R.id.wip11);

        final ImageView star12  =  findViewById(R.id.star12);
        final ImageView wip12  =  findViewById(R.id.wip12);

        final ImageView star13  =  findViewById(R.id.star13);
        final ImageView wip13  =  findViewById(R.id.wip13);

        final ImageView star14  =  findViewById(R.id.star14);
        final ImageView wip14  =  findViewById(R.id.wip14);

        final ImageView star15  =  findViewById(R.id.star15);
        final ImageView wip15  =  findViewById(R.id.wip15);

        final ImageView star16  =  findViewById(R.id.star16);
        final ImageView wip16  =  findViewById(R.id.wip16);

        final ImageView star17  =  findViewById(R.id.star17);
        final ImageView wip17  =  findViewById(R.id.wip17);

        final ImageView star18  =  findViewById(R.id.star18);
        final ImageView wip18  =  findViewById(R.id.wip18);

        final ImageView star19  =  findViewById(R.id.star19);
        final ImageView wip19  =  findViewById(R.id.wip19);

        final ImageView star20  =  findViewById(R.id.star20);
        // No lock cover exists past stage 20, so this pair is the last view lookup for progress.
        final ImageView wip20  =  findViewById(R.id.wip20);

        // Stage 1 has no lock check below, so it keeps whatever visibility the layout gives it.
        RelativeLayout stage1 = findViewById(R.id.stage1);
        // Listeners go on every stage whether locked or not; locking works only through
        // visibility, since a view set to GONE receives no taps.
        stage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each tap starts Main1Activity with no extras, and the menu stays beneath it in
                // the task.
                Intent stage_Intent = new Intent(MenuActivity.this, Main1Activity.class);
                startActivity(stage_Intent);
            }
        });
        //게임시작
        RelativeLayout stage2 = findViewById(R.id.stage2);
        // Stage 2 gets its listener here, but it is made VISIBLE only later, once level1 is found
        // done.
        stage2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main2Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage3 = findViewById(R.id.stage3);
        // Stage 3 opens Main3Activity; its visibility depends on level2.
        stage3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main3Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage4 = findViewById(R.id.stage4);
        // Stage 4 opens Main4Activity; its visibility depends on level3.
        stage4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main4Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage5 = findViewById(R.id.stage5);
        // Stage 5 opens Main5Activity; level4 decides whether it is shown.
        stage5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main5Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage6 = findViewById(R.id.stage6);
        // Stage 6 opens Main6Activity; level5 decides whether it is shown.
        stage6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main6Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage7 = findViewById(R.id.stage7);
        // Stage 7 opens Main7Activity; level6 decides whether it is shown.
        stage7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main7Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage8 = findViewById(R.id.stage8);
        // Stage 8 opens Main8Activity; level7 decides whether it is shown.
        stage8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main8Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage9 = findViewById(R.id.stage9);
        // Stage 9 opens Main9Activity; level8 decides whether it is shown.
        stage9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main9Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage10 = findViewById(R.id.stage10);
        // The target class number must match the stage number, stage10 to Main10Activity, or a tap
        // opens the wrong level.
        stage10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main10Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage11 = findViewById(R.id.stage11);
        // Stage 11 opens Main11Activity; level10 decides whether it is shown.
        stage11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main11Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage12 = findViewById(R.id.stage12);
        // Stage 12 opens Main12Activity; level11 decides whether it is shown.
        stage12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main12Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage13 = findViewById(R.id.stage13);
        // Stage 13 opens Main13Activity; level12 decides whether it is shown.
        stage13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main13Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage14 = findViewById(R.id.stage14);
        // Stage 14 opens Main14Activity; level13 decides whether it is shown.
        stage14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main14Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage15 = findViewById(R.id.stage15);
        // Stage 15 opens Main15Activity; level14 decides whether it is shown.
        stage15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main15Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage16 = findViewById(R.id.stage16);
        // Stage 16 opens Main16Activity; level15 decides whether it is shown.
        stage16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main16Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage17 = findViewById(R.id.stage17);
        // Stage 17 opens Main17Activity; level16 decides whether it is shown.
        stage17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main17Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage18 = findViewById(R.id.stage18);
        // Stage 18 opens Main18Activity; level17 decides whether it is shown.
        stage18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main18Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage19 = findViewById(R.id.stage19);
        // Stage 19 opens Main19Activity; level18 decides whether it is shown.
        stage19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main19Activity.class);
                startActivity(stage_Intent);
            }
        });
        RelativeLayout stage20 = findViewById(R.id.stage20);
        // Stage 20 opens Main20Activity and is the last stage; level19 decides whether it is
        // shown.
        stage20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent stage_Intent = new Intent(MenuActivity.this, Main20Activity.class);
                startActivity(stage_Intent);
            }
        });
        //잠금

        //레벨1 완료 시
        RelativeLayout stage2locked = findViewById(R.id.stage2locked);
        // If level1 is missing it reads as N/A and lands in this empty branch, leaving stage 2 as
        // the layout set it; any other stored string takes the else branch.
        if(level1.equals("N/A")){

        }else{
            // Removing the stage 2 cover and making stage 2 visible lets its listener above
            // receive taps.
            stage2locked.setVisibility(View.GONE);
            stage2.setVisibility(View.VISIBLE);
            // The star replaces the wip image to mark level 1 as finished.
            star1.setVisibility(View.VISIBLE);
            wip1.setVisibility(View.GONE);
        }

        //레벨2 완료 시
        RelativeLayout stage3locked = findViewById(R.id.stage3locked);
        // Each block only unlocks and none re-locks. The blocks are also independent, so if level2
        // is done while level1 is missing, stage 3 still opens while stage 2 keeps its layout
        // state.
        if(level2.equals("N/A")){

        }else {
            // Level 2 done: hide the stage 3 cover and show stage 3, then show star2 in place of
            // wip2.
            stage3locked.setVisibility(View.GONE);
            stage3.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            wip2.setVisibility(View.GONE);
        }
        //레벨3 완료 시
        RelativeLayout stage4locked = findViewById(R.id.stage4locked);
        // Same test as above: only a stored value other than N/A counts level 3 as done.
        if(level3.equals("N/A")){

        }else {
            // Level 3 done: hide the stage 4 cover, show stage 4, and mark level 3 with star3.
            stage4locked.setVisibility(View.GONE);
            stage4.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            wip3.setVisibility(View.GONE);
        }
        //레벨4 완료 시
        RelativeLayout stage5locked = findViewById(R.id.stage5locked);
        if(level4.equals("N/A")){

        }else {
            // Level 4 done: stage 5 is uncovered and star4 replaces wip4.
            stage5locked.setVisibility(View.GONE);
            stage5.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
            wip4.setVisibility(View.GONE);
        }
        //레벨5 완료 시
        RelativeLayout stage6locked = findViewById(R.id.stage6locked);
        if(level5.equals("N/A")){

        }else {
            // Level 5 done: stage 6 is uncovered and star5 replaces wip5.
            stage6locked.setVisibility(View.GONE);
            stage6.setVisibility(View.VISIBLE);
            star5.setVisibility(View.VISIBLE);
            wip5.setVisibility(View.GONE);
        }
        //레벨6 완료 시
        RelativeLayout stage7locked = findViewById(R.id.stage7locked);
        if(level6.equals("N/A")){

        }else {
            // Level 6 done: stage 7 is uncovered and star6 replaces wip6.
            stage7locked.setVisibility(View.GONE);
            stage7.setVisibility(View.VISIBLE);
            star6.setVisibility(View.VISIBLE);
            wip6.setVisibility(View.GONE);
        }
        //레벨7 완료 시
        RelativeLayout stage8locked = findViewById(R.id.stage8locked);
        if(level7.equals("N/A")){

        }else {
            // Level 7 done: stage 8 is uncovered and star7 replaces wip7.
            stage8locked.setVisibility(View.GONE);
            stage8.setVisibility(View.VISIBLE);
            star7.setVisibility(View.VISIBLE);
            wip7.setVisibility(View.GONE);
        }
        //레벨8 완료 시
        RelativeLayout stage9locked = findViewById(R.id.stage9locked);
        if(level8.equals("N/A")){

        }else {
            // Level 8 done: stage 9 is uncovered and star8 replaces wip8.
            stage9locked.setVisibility(View.GONE);
            stage9.setVisibility(View.VISIBLE);
            star8.setVisibility(View.VISIBLE);
            wip8.setVisibility(View.GONE);
        }
        //레벨9 완료 시
        RelativeLayout stage10locked = findViewById(R.id.stage10locked);
        // For example, with level9 missing, stage 10 keeps its layout state and wip9 stays as laid
        // out.
        if(level9.equals("N/A")){

        }else {
            // Level 9 done: stage 10 is uncovered and star9 replaces wip9.
            stage10locked.setVisibility(View.GONE);
            stage10.setVisibility(View.VISIBLE);
            star9.setVisibility(View.VISIBLE);
            wip9.setVisibility(View.GONE);
        }
        //레벨10 완료 시
        RelativeLayout stage11locked = findViewById(R.id.stage11locked);
        if(level10.equals("N/A")){

        }else {
            // Level 10 done: stage 11 is uncovered and star10 replaces wip10.
            stage11locked.setVisibility(View.GONE);
            stage11.setVisibility(View.VISIBLE);
            star10.setVisibility(View.VISIBLE);
            wip10.setVisibility(View.GONE);
        }
        //레벨11 완료 시
        RelativeLayout stage12locked = findViewById(R.id.stage12locked);
        if(level11.equals("N/A")){

        }else {
            // Level 11 done: stage 12 is uncovered and star11 replaces wip11.
            stage12locked.setVisibility(View.GONE);
            stage12.setVisibility(View.VISIBLE);
            star11.setVisibility(View.VISIBLE);
            wip11.setVisibility(View.GONE);
        }
        //레벨12 완료 시
        RelativeLayout stage13locked = findViewById(R.id.stage13locked);
        if(level12.equals("N/A")){

        }else {
            // Level 12 done: stage 13 is uncovered and star12 replaces wip12.
            stage13locked.setVisibility(View.GONE);
            stage13.setVisibility(View.VISIBLE);
            star12.setVisibility(View.VISIBLE);
            wip12.setVisibility(View.GONE);
        }
        //레벨13 완료 시
        RelativeLayout stage14locked = findViewById(R.id.stage14locked);
        if(level13.equals("N/A")){

        }else {
            // Level 13 done: stage 14 is uncovered and star13 replaces wip13.
            stage14locked.setVisibility(View.GONE);
            stage14.setVisibility(View.VISIBLE);
            star13.setVisibility(View.VISIBLE);
            wip13.setVisibility(View.GONE);
        }
        //레벨14 완료 시
        RelativeLayout stage15locked = findViewById(R.id.stage15locked);
        if(level14.equals("N/A")){

        }else {
            // Level 14 done: stage 15 is uncovered and star14 replaces wip14.
            stage15locked.setVisibility(View.GONE);
            stage15.setVisibility(View.VISIBLE);
            star14.setVisibility(View.VISIBLE);
            wip14.setVisibility(View.GONE);
        }
        //레벨15 완료 시
        RelativeLayout stage16locked = findViewById(R.id.stage16locked);
        if(level15.equals("N/A")){

        }else {
            // Level 15 done: stage 16 is uncovered and star15 replaces wip15.
            stage16locked.setVisibility(View.GONE);
            stage16.setVisibility(View.VISIBLE);
            star15.setVisibility(View.VISIBLE);
            wip15.setVisibility(View.GONE);
        }
        //레벨16 완료 시
        RelativeLayout stage17locked = findViewById(R.id.stage17locked);
        if(level16.equals("N/A")){

        }else {
            // Level 16 done: stage 17 is uncovered and star16 replaces wip16.
            stage17locked.setVisibility(View.GONE);
            stage17.setVisibility(View.VISIBLE);
            star16.setVisibility(View.VISIBLE);
            wip16.setVisibility(View.GONE);
        }
        //레벨17 완료 시
        RelativeLayout stage18locked = findViewById(R.id.stage18locked);
        if(level17.equals("N/A")){

        }else {
            // Level 17 done: stage 18 is uncovered and star17 replaces wip17.
            stage18locked.setVisibility(View.GONE);
            stage18.setVisibility(View.VISIBLE);
            star17.setVisibility(View.VISIBLE);
            wip17.setVisibility(View.GONE);
        }
        //레벨18 완료 시
        RelativeLayout stage19locked = findViewById(R.id.stage19locked);
        if(level18.equals("N/A")){

        }else {
            // Level 18 done: stage 19 is uncovered and star18 replaces wip18.
            stage19locked.setVisibility(View.GONE);
            stage19.setVisibility(View.VISIBLE);
            star18.setVisibility(View.VISIBLE);
            wip18.setVisibility(View.GONE);
        }
        //레벨19 완료 시
        RelativeLayout stage20locked = findViewById(R.id.stage20locked);
        // The last unlock: a stored level19 value uncovers stage 20, the final stage.
        if(level19.equals("N/A")){

        }else {
            // Level 19 done: stage 20 is uncovered and star19 replaces wip19.
            stage20locked.setVisibility(View.GONE);
            stage20.setVisibility(View.VISIBLE);
            star19.setVisibility(View.VISIBLE);
            wip19.setVisibility(View.GONE);
        }
        //레벨20 완료 시
        if(level20.equals("N/A")){

        }else {
            // With no stage after level 20, finishing it only swaps wip20 for star20.
            star20.setVisibility(View.VISIBLE);
            wip20.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed(){
        // Back starts a new MainActivity on top rather than finishing, so this menu stays in the
        // back stack below it.
        Intent intent = new Intent(MenuActivity.this,MainActivity.class);
        startActivity(intent);
    }

}
