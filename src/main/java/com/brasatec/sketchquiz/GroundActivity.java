/*
 * Runs one stage of a picture-guessing quiz: it shows a drawing for each of the stage's three
 * questions, checks the typed answer, and moves solved questions to the front of its lists.
 * Progress is kept in default SharedPreferences: solved answers, bought extra hints, the
 * per-answer letter mask, the "passed" flag and the shared coin count, which starts at 100 when
 * absent. levelUp must run first, because it builds every per-stage resource id and preference
 * key. setStage must bind the views before setList loads and restores questions, and setOnClikers
 * then wires typing, buttons and swipes. Hints cost 50 coins; rewarded ads add 20 and a first
 * visit to a stage adds 10.
 */
package com.brasatec.sketchquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.tnkfactory.ad.AdListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Receives rewarded-video callbacks from the process-wide rewarded ad object. Its onRewarded
 * credits coins and its onRewardedVideoAdClosed reloads the next ad.
 */
public class GroundActivity extends Activity implements RewardedVideoAdListener{

    public TextView level;
    public TextView money;
    public ImageView hintImage;
    public EditText answerText;
    public RelativeLayout moreMoney;
    public Button moneyButton ;
    public ImageView qLeft1;
    public ImageView qLeft2;
    public ImageView qLeft3;
    public ImageView qSolved1;
    public ImageView qSolved2;
    public ImageView qSolved3;
    public Button answerButton;
    public Button forward;
    public Button back;
    public RelativeLayout forwardLayout;
    public RelativeLayout backLayout;
    public RelativeLayout view;
    public TextView answerLength;
    public RelativeLayout box;
    /**
     * Maps each answer to a comma-joined "imageName,hintText" value taken from DataStorage.
     * setList splits it to fill questions and hint1.
     */
    public HashMap<String, String> questionMap;
    /**
     * questions, answers and hint1 are parallel lists for the same three questions, so index i of
     * each describes one question. checkAnswer reorders all three together to keep them aligned,
     * and currentQuestion indexes all of them.
     */
    public ArrayList<String> questions;
    public int currentQuestion;
    /**
     * Answers solved in this stage. Its size drives the progress markers in setBar, and reaching 3
     * ends the level. It is saved under the gameState key.
     */
    public HashSet<String> answerList;
    /**
     * Hint texts whose extra hint has already been paid for. They are keyed by the hint string,
     * not by index, so a bought hint survives the reordering done in checkAnswer.
     */
    public HashSet<String> hintplusList;
    public ArrayList<String> answers;
    public ArrayList<String> hint1;
    public ArrayList<Integer> indexList;
    public int imageid;
    public String answer;
    /**
     * letter_list and letterArray are rebuilt from the ids letter1 to letter8 on each use. The
     * answer for the current question therefore has to fit in those eight buttons.
     */
    public String halfanswer;
    public ArrayList<Button> letter_list;
    public ArrayList<Integer> letterArray;
    public ArrayList<String> answerLetters;
    public String moreHint;
    public int checkid;
    public int letterid;
    public int edittextid;
    public int borderid;
    public int levelid;
    public int blanklevelid;
    public int circleid;
    public int colorid;
    /**
     * stage, ground, gameState and hintState are preference keys built in levelUp from the stage
     * number. stage holds "passed" once the level is cleared, and ground marks that the stage's
     * welcome gift was given.
     */
    public String stage;
    public String ground;
    public String gameState;
    public String hintState;
    public String levelAdId;
    public String bannerAdId;
    public AdView mAdView;
    public String stage_title;
    public AppLovinIncentivizedInterstitial myIncent;
    public AdListView adlistView;
    public String device_id;
    public RewardedVideoAd mRewardedVideoAd;
    /**
     * Sentinel returned by every preference read in this class when a key is missing. It is
     * compared with equals to tell "never stored" from a stored value.
     */
    public static final String DEFAULT = "N/A";
    SharedPreferences sharedpreferences;
    /**
     * Static, so the font asset is decoded once and shared by every instance of this activity for
     * the life of the process.
     */
    private static Typeface mTypeface = null;

    /**
     * Applies the bundled font to the whole view tree right after inflation. Views added later,
     * such as dialogs and toasts, are not covered, which is why those paths set the typeface
     * themselves.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getAssets(), "NanumBarunpenB.ttf");
        }
        setGlobalFont(getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first. Each TextView child gets the font, and this also reaches Buttons
     * and EditTexts because they extend TextView. The method then recurses into the child, so
     * nested layouts at any depth are covered. For a view that is not a ViewGroup the loop body
     * never runs, and the recursion stops there.
     */
    private void setGlobalFont(View view) {
        if (view != null) {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup)view;
                int vgCnt = vg.getChildCount();
                for (int i = 0; i < vgCnt; i++) {
                    View v = vg.getChildAt(i);
                    if (v instanceof TextView) {
                        ((TextView) v).setTypeface(mTypeface);
                    }
                    setGlobalFont(v);
                }
            }
        }
    }
    /**
     * Created in loadInterstitial from levelAdId. showInterstitial and endOfTheLevel read it, so
     * levelUp has to run before a level can end.
     */
    public InterstitialAd mInterstitial;

    /**
     * Needs bannerAdId from levelUp and a LinearLayout with id adView in the current content view.
     * Each call creates a new AdView and adds it to that container.
     */
    public void loadBanner (){
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(bannerAdId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("53A13868D2C897BF76CCF543C949E4AF")
                .build();
        mAdView.loadAd(adRequest);
        // findViewById only finds the container once setContentView has run. Calling this earlier
        // makes layout null and addView fails.
        LinearLayout layout = findViewById(R.id.adView);
        layout.addView(mAdView);
    }

    public void loadInterstitial() {
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(levelAdId);
        AdRequest adrequest = new AdRequest.Builder()
                .addTestDevice("53A13868D2C897BF76CCF543C949E4AF")
                .build();
        mInterstitial.loadAd(adrequest);
    }

    //show the interstitial if it is already loaded
    public void showInterstitial()
    {
        if(mInterstitial.isLoaded())
        {
            mInterstitial.show();
        }
    }
    /**
     * Flow behind the forward button. The text shown comes from hint1 at currentQuestion, and a
     * purchase is recorded in hintplusList and saved through saveState.
     */
    public void additionalHint (){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Coin count shared across stages; a missing key reads as 100.
        int number  = preferences.getInt("coin", 100);
        // A hint already bought is shown again free. A new extra hint costs 50 coins; below
        // that, only the top-up dialog is offered.
        if (hintplusList.contains(hint1.get(currentQuestion))){
            showAdditionalHint();
        }
        else if (number<50){
            // The top-up dialog's only button forwards to moneyButton's click handler, so whatever
            // that button does is reused here.
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.charging,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            text.setTextColor(colorid);
            text.setText(getString(R.string.need_coin));
            final Button yes = dialogView.findViewById(R.id.button_yes);
            yes.setBackgroundResource(checkid);
            yes.setTypeface(face);
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moneyButton.performClick();
                    dialog.cancel();
                }
            });

            dialog.show();
        }

        else {
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.dialogue,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            ImageView topimage = dialogView.findViewById(R.id.topImage);
            topimage.setBackgroundResource(R.drawable.creativity);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            text.setTextColor(colorid);
            text.setText(getString(R.string.hint1));
            final Button yes = dialogView.findViewById(R.id.button_yes);
            final Button no = dialogView.findViewById(R.id.button_no);
            yes.setBackgroundResource(checkid);
            no.setBackgroundResource(checkid);
            yes.setTypeface(face);
            no.setTypeface(face);
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            // Order matters: coins are taken first and the hint shown, then the hint is recorded
            // and persisted, so a reopened stage shows it free. saveState writes nothing once the
            // stage is passed, so the record then lives only in memory.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coinHint ();
                    showAdditionalHint();
                    hintplusList.add(hint1.get(currentQuestion));
                    saveState ();
                    dialog.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Builds and shows the extra-hint dialog for the current question only. It neither charges
     * coins nor records anything, so additionalHint is the one that decides whether the user has
     * paid.
     */
    public void showAdditionalHint () {
        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.hintplus,
                findViewById(R.id.dialogue_container));
        RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
        topLayout.setBackgroundResource(levelid);
        ImageView topimage = dialogView.findViewById(R.id.topImage);
        topimage.setBackgroundResource(R.drawable.creativity);
        TextView text = dialogView.findViewById(R.id.text_dialog);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        text.setTypeface(face);
        text.setTextColor(colorid);
        // The hint text for currentQuestion is appended to a fixed label.
        text.setText("추가 힌트: "+hint1.get(currentQuestion));
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        dialog.show();
    }
    /**
     * Flow behind the back button: it reveals one more letter of the answer for 50 coins. The
     * stored mask under the answer's own key is compared with the answer, and equality means every
     * letter is already shown.
     */
    public void letterChance (){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int number  = preferences.getInt("coin", 100);
        // With no mask stored the sentinel comes back, and it only matches the answer if the
        // answer is that same text.
        String viewedAnswer = preferences.getString(answer, DEFAULT);
        if (viewedAnswer.equals(answer)){
            makeToastMessage("youKnow");
        }
        else if (number<50){
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.charging,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            text.setTextColor(colorid);
            text.setText(getString(R.string.need_coin));
            final Button yes = dialogView.findViewById(R.id.button_yes);
            yes.setBackgroundResource(checkid);
            yes.setTypeface(face);
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moneyButton.performClick();
                    dialog.cancel();
                }
            });

            dialog.show();
        }

        else {
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.dialogue,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            ImageView topimage = dialogView.findViewById(R.id.topImage);
            topimage.setBackgroundResource(R.drawable.wizard);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            text.setTextColor(colorid);
            text.setText(getString(R.string.hint2));
            final Button yes = dialogView.findViewById(R.id.button_yes);
            final Button no = dialogView.findViewById(R.id.button_no);
            yes.setBackgroundResource(checkid);
            no.setBackgroundResource(checkid);
            yes.setTypeface(face);
            no.setTypeface(face);
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            // coinHint runs before the reveal, so coins are spent even if the reveal then fails.
            // makeLettersInvisible clears all eight boxes before setLetterBoxes shows exactly
            // answer.length() of them again.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coinHint ();
                    makeLettersInvisible();
                    setLetterBoxes();
                    dialog.cancel();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    /**
     * Uses the window token of the given view, so any attached view in this window works. A
     * detached view has no token and the keyboard stays up.
     */
    public void hideKeyboard(View view){
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * onStart and onStop pass an equal action to start and end, so each visible period is reported
     * as one view.
     */
    public Action getIndexApiAction() {
        return Actions.newView("Ground", "http://[ENTER-YOUR-URL-HERE]");
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseUserActions.getInstance().start(getIndexApiAction());
    }

    @Override
    public void onStop() {
        FirebaseUserActions.getInstance().end(getIndexApiAction());

        super.onStop();
    }

    /**
     * The rewarded ad is one object for the whole process, so its listener is let go here unless
     * a newer screen has already set itself.
     */
    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null && mRewardedVideoAd.getRewardedVideoAdListener() == this) {
            mRewardedVideoAd.setRewardedVideoAdListener(null);
        }
        super.onDestroy();
    }
    /**
     * The comparison ignores case but not whitespace. For answer "Apple", "apple" passes but
     * "apple " with a trailing space is wrong.
     */
    public boolean isCorrect(String useranswer) {
        return useranswer.equalsIgnoreCase(answer);
    }
    /**
     * Marks a key as done with the string "passed". letterBoxes checks for that exact string, and
     * other reads only test for the DEFAULT sentinel.
     */
    public void save (String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, "passed");
        editor.apply();
    }

    /**
     * On a correct answer it records the answer and then moves the solved question to index 0 in
     * all three lists. add(0, x) shifts everything right, so the old copy now sits at
     * currentQuestion+1 and is removed there. Example with [a,b,c] and currentQuestion 1: add
     * gives [b,a,b,c] and remove(2) gives [b,a,c]. With currentQuestion 0 the lists end up
     * unchanged.
     */
    public void checkAnswer () {
        String useranswer = answerText.getText().toString();
        if (isCorrect(useranswer)){
            // Recorded before the lists are reordered, while currentQuestion still points at the
            // solved question.
            answerList.add(answers.get(currentQuestion));
            saveState ();
            questions.add(0, questions.get(currentQuestion));
            questions.remove(currentQuestion+1);
            answers.add(0, answers.get(currentQuestion));
            answers.remove(currentQuestion+1);
            hint1.add(0,hint1.get(currentQuestion));
            hint1.remove(currentQuestion+1);
            // The correct-answer toast appears only while the stage is unfinished. With three
            // solved, the level-end path runs instead.
            if (answerList.size()<3){
                setBar();
                makeToastMessage("correct");}
            if (answerList.size()>= 3){
                setBar();
                answerText.setText("");
                // The stage is marked passed only after saveState, since saveState skips writing
                // once the stage key holds a value.
                save (stage);
                hideKeyboard(view);
                endOfTheLevel();
            }
            else {if (currentQuestion==2) {showQuestion();}if (currentQuestion!=2){nextQuestion();}
            }

        }
        else {
            makeToastMessage("wrong");
        }
    }
    /**
     * Writes are made only while the stage is unpassed, so a cleared stage keeps its last saved
     * sets. When a later visit finds the stage passed, returnToStage skips restoring them.
     */
    public void saveState () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String passedLevel = preferences.getString(stage, DEFAULT);
        if (passedLevel.equals(DEFAULT)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(gameState, answerList);
            editor.apply();
            SharedPreferences.Editor editorHint = preferences.edit();
            editorHint.putStringSet(hintState, hintplusList);
            editorHint.apply();}
    }
    /**
     * Moves one question on. At the end it undoes the step and shows a toast, so currentQuestion
     * stays in range. Example with three questions: 2 becomes 3, which equals size(), so it goes
     * back to 2.
     */
    public void nextQuestion (){
        currentQuestion = currentQuestion+1;
        if (currentQuestion==questions.size()){
            makeToastMessage("forward");
            currentQuestion = currentQuestion - 1;
        }
        else {
            manipulateBox();
            showQuestion();
        }
    }

    /**
     * Mirror of nextQuestion. At index 0 only a toast is shown and the index is left at 0.
     */
    public void pastQuestion (){
        if (currentQuestion==0){
            makeToastMessage("back");
        }
        else {
            currentQuestion = currentQuestion-1;
            manipulateBox();
            showQuestion();
        }
    }
    /**
     * The image is found by drawable name from questions. getIdentifier returns 0 for an unknown
     * name. The answer field is cleared, the length label reads "글자수: " followed by the letter
     * count, and the letter boxes and solved box are refreshed for this question.
     */
    public void showQuestion() {
        imageid = getResources().getIdentifier(questions.get(currentQuestion), "drawable", getPackageName());
        hintImage.setImageResource(imageid);
        answer = answers.get(currentQuestion);
        answerText.setText("");
        answerLength.setText("글자수: "+Integer.toString(answer.length()));
        letterBoxes();
        manipulateBox();
    }
    /**
     * A solved question shows the check box and hides the length label. An unsolved one does the
     * reverse.
     */
    public void manipulateBox () {
        if(answerList.contains(answers.get(currentQuestion))){
            box.setVisibility(View.VISIBLE);
            answerLength.setVisibility(View.INVISIBLE);
        }
        else{
            box.setVisibility(View.INVISIBLE);
            answerLength.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the question set for a stage. The comma-split string resource "stage<N>_questions"
     * gives the answers, and each answer's map entry gives its image name and hint. Only the first
     * three answers get an image and hint. Example: a value "img1,a hint" adds "img1" to questions
     * and "a hint" to hint1.
     */
    public void setList (String stageNumber) {
        DataStorage dataStorage = new DataStorage();
        questionMap = dataStorage.getMap();
        questions= new ArrayList<String>();
        hint1= new ArrayList<String>();
        answerList = new HashSet<String>();
        hintplusList = new HashSet<String>();
        // answers is read from resources, so it has the same order on every visit. Restored
        // progress is keyed by answer text, not by position.
        answers = new ArrayList<String>(Arrays.asList(getString(getResources().getIdentifier("stage"+stageNumber+"_questions", "string", getPackageName())).split(",")));
        for (int index = 0; index<3; index++ ){
            String value = questionMap.get(answers.get(index));
            questions.add(value.split(",")[0]);
            hint1.add(value.split(",")[1]);
        }
        currentQuestion = 0;
        answer = answers.get(currentQuestion);
        // Restoring must come before the first showQuestion so that manipulateBox and setBar see
        // the saved solved answers.
        returnToStage ();
        letterBoxes();
        showQuestion();
    }
    /**
     * Copies the saved solved answers and bought hints into the live sets, but only while the
     * stage is unpassed. For a passed stage both sets stay empty. Missing keys read as empty sets.
     */
    public void returnToStage () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String passedLevel = preferences.getString(stage, DEFAULT);
        if (passedLevel.equals(DEFAULT)) {
            Set<String> show = preferences.getStringSet(gameState, new HashSet<String>());
            if (show!=new HashSet<String>()){
                for (String s:show ){
                    answerList.add(s);
                }
                setBar();
            }
            Set<String> showHints = preferences.getStringSet(hintState, new HashSet<String>());
            if (showHints!=new HashSet<String>()){
                for (String s:showHints){
                    hintplusList.add(s);
                }
            }
        }
    }
    /**
     * Shows one filled marker per solved answer, up to three. Markers are only turned on, never
     * back off, because answerList only grows within a stage.
     */
    public void setBar () {
        if (answerList.size()>0){
            qSolved1.setVisibility(View.VISIBLE);
            qLeft1.setVisibility(View.INVISIBLE);
        }
        if (answerList.size()>1){
            qSolved2.setVisibility(View.VISIBLE);
            qLeft2.setVisibility(View.INVISIBLE);
        }
        if (answerList.size()>2){
            qSolved3.setVisibility(View.VISIBLE);
            qLeft3.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shows the interstitial when it is ready and moves to the next level when it closes, or
     * straight away when no ad was ready.
     */
    public void endOfTheLevel(){
        // Read before showing: a shown ad no longer counts as loaded.
        boolean adLoaded = mInterstitial.isLoaded();
        showInterstitial();
        // The listener is attached after show is called, and it then fires on close to advance.
        // When no ad was shown it never fires, and the branch below advances instead, so the next
        // level starts once either way.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startNextLevel ();
            }
        });
        if(!adLoaded)
        {
            startNextLevel();
        }
    }
    /**
     * Opens Main2Activity on top of this activity without finishing it.
     */
    public void startNextLevel (){
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }
    /**
     * Replaces the default back behaviour. Instead of finishing, it opens MenuActivity on top, so
     * this activity stays in the back stack.
     */
    @Override
    public void onBackPressed() {
        startPreviousLevel();
    }

    public void startPreviousLevel (){
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
    }
    /**
     * Asks for a store review. The market intent is only started when some installed app can
     * handle it, which avoids ActivityNotFoundException on devices without a store app.
     */
    public void askForReview (){
        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialogue,
                findViewById(R.id.dialogue_container));
        RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
        topLayout.setBackgroundResource(levelid);
        ImageView topimage = dialogView.findViewById(R.id.topImage);
        topimage.setBackgroundResource(R.drawable.love);
        TextView text = dialogView.findViewById(R.id.text_dialog);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        text.setTypeface(face);
        text.setTextColor(colorid);
        text.setText(getString(R.string.review));
        final Button yes = dialogView.findViewById(R.id.button_yes);
        final Button no = dialogView.findViewById(R.id.button_no);
        yes.setBackgroundResource(checkid);
        no.setBackgroundResource(checkid);
        yes.setTypeface(face);
        no.setTypeface(face);
        yes.setText("지금 작성하기");
        no.setText("나중에 작성하기");
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        yes.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent AppStoreIntent = new Intent
                        (Intent.ACTION_VIEW, uri);
                if (getPackageManager().queryIntentActivities(AppStoreIntent, 0).size()>0) {
                    startActivity(AppStoreIntent);
                }
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Reveals one random hidden letter and redraws the boxes from the updated mask. The mask is
     * stored under the answer string itself, so questions whose answers share the same text also
     * share a mask.
     */
    public void setLetterBoxes () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String viewedAnswer = preferences.getString(answer, DEFAULT);
        List<String> answerLetters = new ArrayList<String>(Arrays.asList(answer.split("")));
        Random rand = new Random();
        // hiddenPositions must return at least one index here, because Random.nextInt(0) throws
        // IllegalArgumentException. letterChance returns early when the mask already equals the
        // answer.
        int randomNum = rand.nextInt(hiddenPositions(viewedAnswer, answer).size());
        int n = hiddenPositions(viewedAnswer, answer).get(randomNum);
        // This reveals one hidden letter. With answer "ABC" and stored mask "XXX", hiddenPositions
        // gives [0, 1, 2]. If n is 1, the new mask is "X" + "B" + "X" = "XBX".
        String sub = viewedAnswer.substring(0, n) + answer.substring(n, n + 1) + viewedAnswer.substring(n + 1);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(answer, sub);
        editor.apply();
        letterArray = new ArrayList<Integer>();
        for (int i = 1; i < 9; i++) {
            letterArray.add(getResources().getIdentifier("letter" + String.valueOf(i), "id", getPackageName()));
        }
        // Read back right after apply. apply updates the in-memory preferences at once, so this is
        // already the new mask.
        String viewedAnswerNew = preferences.getString(answer, DEFAULT);
        letter_list = new ArrayList<Button>();
        for (int i = 0; i < answer.length(); i++) {
            letter_list.add(findViewById(letterArray.get(i)));
            letter_list.get(i).setBackgroundResource(letterid);
            letter_list.get(i).setTextColor(colorid);
            letter_list.get(i).setVisibility(View.VISIBLE);
            // A position is filled with its letter when the mask already matches the answer there,
            // and left blank otherwise. With answer "ABC" and mask "XBX", only box 1 shows "B".
            if (!hiddenPositions(viewedAnswerNew, answer).contains(i)) {
                letter_list.get(i).setText(answerLetters.get(i));
                }
            else {
                letter_list.get(i).setText("");
            }
        }
    }
    /**
     * Stores the all-hidden mask: one "X" per character, e.g. "XXXX" for a four-letter answer. A
     * later reveal replaces one X with the real letter.
     */
    public void saveAnswerLetters () {
        String cover = "";
        for (int i = 0; i<answer.length();i++){
            cover = cover+"X";
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(answer, cover);
        editor.apply();
    }
    /**
     * Looks up the buttons letter1 to letter8 by name and sets all eight to GONE, so boxes left
     * over from a longer previous answer take no space.
     */
    public void makeLettersInvisible () {
        letterArray = new ArrayList<Integer>();
        for (int i = 1; i < 9; i++) {
            letterArray.add(getResources().getIdentifier("letter" + String.valueOf(i), "id", getPackageName()));
        }
        letter_list = new ArrayList<Button>();
        for (int i = 0; i < 8; i++) {
            letter_list.add(findViewById(letterArray.get(i)));
            letter_list.get(i).setVisibility(View.GONE);
        }
    }
    /**
     * Draws the boxes for the stored mask, but only if at least one letter has been revealed. An
     * all-X mask leaves the boxes as makeLettersInvisible left them. Example: answer "ABC" with
     * mask "AXX" shows "A" and two blank boxes.
     */
    public void getViewedLetters () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String viewedAnswer = preferences.getString(answer, DEFAULT);
        String cover = "";
        for (int i = 0; i<answer.length();i++){
            cover = cover+"X";
        }
        if (!viewedAnswer.equals(cover)){
        List<String> answerLetters = new ArrayList<String>(Arrays.asList(answer.split("")));
        letterArray = new ArrayList<Integer>();
        for (int i = 1; i < 9; i++) {
            letterArray.add(getResources().getIdentifier("letter" + String.valueOf(i), "id", getPackageName()));
        }
        letter_list = new ArrayList<Button>();
        for (int i = 0; i < answer.length(); i++) {
            letter_list.add(findViewById(letterArray.get(i)));
            letter_list.get(i).setBackgroundResource(letterid);
            letter_list.get(i).setTextColor(colorid);
            letter_list.get(i).setVisibility(View.VISIBLE);
            if (!hiddenPositions(viewedAnswer, answer).contains(i)) {
                letter_list.get(i).setText(answerLetters.get(i));
            }
            else {letter_list.get(i).setText("");}
        }}
    }
    /**
     * Returns the positions where mask differs from word, which are the letters still hidden.
     * It loops over the length of mask, so word must be at least as long. Example: ("XBX",
     * "ABC") gives [0, 2].
     */
    public ArrayList <Integer> hiddenPositions (String mask, String word) {
        ArrayList <Integer> positions = new ArrayList <Integer> ();
        for (int x=0; x< mask.length(); x++){
            if (!mask.substring(x,x+1).equals(word.substring(x,x+1))){
                positions.add(x);
            }
        }
        return positions;
    }
    /**
     * Binds every view and applies the per-stage drawables and colour. It uses the ids built in
     * levelUp, so levelUp must already have run, and it shows the current coin count, which is 100
     * when unset.
     */
    public void setStage () {
        level = findViewById(R.id.level);
        level.setTextColor(colorid);
        level.setText(stage_title);
        hintImage = findViewById(R.id.hintImage);
        answerText = findViewById(R.id.AnswerText);
        answerText.setBackgroundResource(edittextid);
        moreMoney = findViewById(R.id.moreMoney);
        moreMoney.setBackgroundResource(circleid);
        moneyButton = findViewById(R.id.moneyButton);
        qLeft1 = findViewById(R.id.qLeft1);
        qLeft1.setBackgroundResource(blanklevelid);
        qLeft2 = findViewById(R.id.qLeft2);
        qLeft2.setBackgroundResource(blanklevelid);
        qLeft3 = findViewById(R.id.qLeft3);
        qLeft3.setBackgroundResource(blanklevelid);
        qSolved1 = findViewById(R.id.qSolved1);
        qSolved1.setBackgroundResource(levelid);
        qSolved2 = findViewById(R.id.qSolved2);
        qSolved2.setBackgroundResource(levelid);
        qSolved3 =  findViewById(R.id.qSolved3);
        qSolved3.setBackgroundResource(levelid);
        answerButton = findViewById(R.id.AnswerButton);
        answerButton.setBackgroundResource(checkid);
        forwardLayout = findViewById(R.id.forwardLayout);
        forwardLayout.setBackgroundResource(checkid);
        backLayout = findViewById(R.id.backLayout);
        backLayout.setBackgroundResource(checkid);
        back = findViewById(R.id.back);
        view = findViewById(R.id.view);
        forward = findViewById(R.id.forward);
        box = findViewById(R.id.checkbox);
        money = findViewById(R.id.money);
        money.setTextColor(colorid);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int number  = preferences.getInt("coin", 100);
        money.setText(String.valueOf(number));
        answerLength = findViewById(R.id.answerLength);
        answerLength.setTextColor(colorid);
    }
    /**
     * Takes 50 coins and refreshes the counter. Callers only reach it from dialogs shown when the
     * count was at least 50. The read right after apply already returns the new value.
     */
    public void coinHint () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int number  = preferences.getInt("coin", 100);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("coin",number-50);
        editor.apply();
        int numberNew  = preferences.getInt("coin", 100);
        money.setText(String.valueOf(numberNew));
    }
    /**
     * Runs once per stage: while the ground key is unset it shows a promotion dialog, adds 10
     * coins and then marks the key so later visits skip it. Example: 100 coins become 110.
     */
    public void coinGift () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String status = preferences.getString(ground, DEFAULT);
        if (status.equals(DEFAULT)) {
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.give_coin,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            TextView coin_message = dialogView.findViewById(R.id.coin_message);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            coin_message.setTypeface(face);
            text.setTextColor(colorid);
            text.setText(stage_title+"로 승급하셨습니다!");
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            dialog.show();
            int number  = preferences.getInt("coin", 100);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("coin",number+10);
            editor.apply();
            int numberNew  = preferences.getInt("coin", 100);
            money.setText(String.valueOf(numberNew));
            save (ground);
        }
    }
    /**
     * Shows a welcome dialog while the ground key is unset. It neither writes the key nor changes
     * coins, so it keeps appearing until something else, such as coinGift, saves that key.
     */
    public void startGame () {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String status = preferences.getString(ground, DEFAULT);
        if (status.equals(DEFAULT)) {
            LayoutInflater inflater = getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.give_coin,
                    findViewById(R.id.dialogue_container));
            RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
            topLayout.setBackgroundResource(levelid);
            TextView coin_message = dialogView.findViewById(R.id.coin_message);
            TextView text = dialogView.findViewById(R.id.text_dialog);
            Typeface face= Typeface.createFromAsset(getAssets(),
                    "NanumBarunpenB.ttf");
            text.setTypeface(face);
            coin_message.setTypeface(face);
            text.setTextColor(colorid);
            text.setText("스케치 퀴즈를 시작하겠습니다!");
            // The colour resource is looked up by the name "color_white". If the lookup fails it
            // returns 0, and getColor then throws for that id.
            coin_message.setTextColor(getResources().getColor(getResources().getIdentifier("color_white", "color", getPackageName())));
            coin_message.setText("X100 획득!");
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            dialog.show();
        }
    }
    /**
     * Decides how the letter boxes start for the current answer. It always hides all eight first;
     * a passed stage keeps them hidden. A first visit creates the all-X mask and shows nothing,
     * and later visits draw any letters already revealed.
     */
    public void letterBoxes () {
        makeLettersInvisible();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String passedLevel = preferences.getString(stage, DEFAULT);
        if (passedLevel.equals("passed")) {
            makeLettersInvisible();
        }
        else {
            String viewedAnswer = preferences.getString(answer, DEFAULT);
            if (viewedAnswer.equals(DEFAULT)) {
                saveAnswerLetters();
                makeLettersInvisible();
            }
            // viewedAnswer is the value read before saveAnswerLetters, so on a first visit this
            // branch is skipped and the new all-X mask is not drawn.
            if (!viewedAnswer.equals(DEFAULT)){
            getViewedLetters();
            }}
    }
    /**
     * Derives all per-stage names from stageNumber. For "3" these are the drawables check3,
     * check3_blank, level3 and circle3 and the colour color3. The keys become level3, ground3,
     * gameState3 and hintState3. Ads load from the ad unit strings interstitial3 and banner3.
     */
    public void levelUp (String stageNumber) {
        checkid = getResources().getIdentifier("check" + stageNumber, "drawable", getPackageName());
        letterid = getResources().getIdentifier("check" + stageNumber + "_blank", "drawable", getPackageName());
        edittextid = getResources().getIdentifier("edittext" + stageNumber, "drawable", getPackageName());
        borderid = getResources().getIdentifier("border" + stageNumber, "drawable", getPackageName());
        levelid = getResources().getIdentifier("level" + stageNumber, "drawable", getPackageName());
        blanklevelid = getResources().getIdentifier("blanklevel" + stageNumber, "drawable", getPackageName());
        circleid = getResources().getIdentifier("circle" + stageNumber, "drawable", getPackageName());
        colorid = getResources().getColor(getResources().getIdentifier("color" + stageNumber, "color", getPackageName()));
        stage = "level" + stageNumber;
        ground = "ground" + stageNumber;
        levelAdId = getString(getResources().getIdentifier("interstitial" + stageNumber, "string", getPackageName()));
        bannerAdId = getString(getResources().getIdentifier("banner" + stageNumber, "string", getPackageName()));
        stage_title = getString(getResources().getIdentifier("stage" + stageNumber, "string", getPackageName()));
        // The ad ids are read before these loads, and the loads must come after them. gameState
        // and hintState are only needed later by setList and saveState.
        loadInterstitial ();
        loadBanner();
        loadRewardedVideoAd();
        gameState = "gameState" + stageNumber;
        hintState = "hintState" + stageNumber;
    }
    public void startTnkWall () {
    }

    /**
     * Store dialog whose item button plays an AdMob rewarded video through showRewardedVideo. The
     * store button calls startTnkWall, and both buttons close the dialog.
     */
    public void shoppingList () {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.list, null);
        RelativeLayout shopTitle = dialogView.findViewById(R.id.shop_title);
        shopTitle.setBackgroundResource(levelid);
        TextView store_item_text = dialogView.findViewById(R.id.store_item_text);
        TextView item1_text = dialogView.findViewById(R.id.item1_text);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        store_item_text.setTypeface(face);
        store_item_text.setTextColor(colorid);
        item1_text.setTypeface(face);
        item1_text.setTextColor(colorid);
        Button store_item_button = dialogView.findViewById(R.id.store_item_button);
        Button item1_button = dialogView.findViewById(R.id.item1_button);
        store_item_button.setBackgroundResource(checkid);
        store_item_button.setTypeface(face);
        item1_button.setBackgroundResource(checkid);
        item1_button.setTypeface(face);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        store_item_button.setOnClickListener(new View.OnClickListener(){
           @Override
            public void onClick (View v) {
            startTnkWall();
            dialog.dismiss();
           }
        });
        item1_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                showRewardedVideo();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Same dialog as shoppingList, except the item button plays an AppLovin rewarded ad through
     * playRewarded.
     */
    public void shoppingListSoon () {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.list, null);
        RelativeLayout shopTitle = dialogView.findViewById(R.id.shop_title);
        shopTitle.setBackgroundResource(levelid);
        TextView store_item_text = dialogView.findViewById(R.id.store_item_text);
        TextView item1_text = dialogView.findViewById(R.id.item1_text);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        store_item_text.setTypeface(face);
        store_item_text.setTextColor(colorid);
        item1_text.setTypeface(face);
        item1_text.setTextColor(colorid);
        Button store_item_button = dialogView.findViewById(R.id.store_item_button);
        Button item1_button = dialogView.findViewById(R.id.item1_button);
        store_item_button.setBackgroundResource(checkid);
        store_item_button.setTypeface(face);
        item1_button.setBackgroundResource(checkid);
        item1_button.setTypeface(face);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        store_item_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                startTnkWall();
                dialog.dismiss();
            }
        });
        item1_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                playRewarded(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Shows a custom toast for one message type. Each known type sets a text and an image, and
     * most also move the toast vertically toward a reference view. An unknown type still shows the
     * layout's default text.
     */
    public void makeToastMessage (String type) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast,
                findViewById(R.id.custom_toast_container));
        TextView text = layout.findViewById(R.id.text);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        text.setTypeface(face);
        LinearLayout container=layout.findViewById(R.id.custom_toast_container);
        container.setBackgroundResource(checkid);
        ImageView smile = layout.findViewById(R.id.image);
        Toast toast = new Toast(getApplicationContext());
        if (type.equals("forward")) {
            text.setText(getString(R.string.forward_warning));
            smile.setBackgroundResource(R.drawable.sweating);
            int offset;
            Rect gvr = new Rect();
            if (answerButton.getGlobalVisibleRect(gvr)) {
                View root = answerButton.getRootView();
                int center= root.getBottom()/2;
                // This places the anchor above the answer button by 12/7 of its height, where top
                // − bottom is minus the height. Example: top 900 and bottom 1000 give −1200/7 =
                // −171 in integer division, then +1000 = 829. With a root bottom of 1920 the
                // centre is 960, so the offset is 829 − 960 = −131. Both branches come to myCenter
                // − center.
                int myCenter= (((gvr.top - gvr.bottom)*12)/7) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
                else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        if (type.equals("back")) {
            text.setText(getString(R.string.back_warning));
            smile.setBackgroundResource(R.drawable.sweating);
            int offset;
            Rect gvr = new Rect();
            if (answerButton.getGlobalVisibleRect(gvr)) {
                View root = answerButton.getRootView();
                int center= root.getBottom()/2;
                int myCenter= (((gvr.top - gvr.bottom)*12)/7) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
            else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        if (type.equals("correct")) {
            text.setText("정답입니다");
            smile.setBackgroundResource(R.drawable.smile);
            int offset;
            Rect gvr = new Rect();
            if (answerLength.getGlobalVisibleRect(gvr)) {
                View root = answerLength.getRootView();
                int center= root.getBottom()/2;
                // (top − bottom) + bottom is just the label's top edge. Example: top 700 on a
                // 1920-pixel root gives an offset of 700 − 960 = −260.
                int myCenter= (gvr.top - gvr.bottom) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
            else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        if (type.equals("wrong")) {
            text.setText("오답입니다");
            smile.setBackgroundResource(R.drawable.cry);
            int offset;
            Rect gvr = new Rect();
            if (answerLength.getGlobalVisibleRect(gvr)) {
                View root = answerLength.getRootView();
                int center= root.getBottom()/2;
                int myCenter= (gvr.top - gvr.bottom) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
            else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        if (type.equals("touchAnything")){
        // This message sits at the bottom with no offset instead of being placed near a view.
        toast.setGravity(Gravity.BOTTOM, 0, 0);
            smile.setBackgroundResource(R.drawable.smile_with_teeth);
            text.setText(getString(R.string.begin_game));}
        if (type.equals("youKnow")) {
            text.setText("정답을 이미 알고 계세요!");
            smile.setBackgroundResource(R.drawable.tongue);
            int offset;
            Rect gvr = new Rect();
            if (answerLength.getGlobalVisibleRect(gvr)) {
                View root = answerLength.getRootView();
                int center= root.getBottom()/2;
                int myCenter= (gvr.top - gvr.bottom) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
            else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        if (type.equals("no_ad")) {
            text.setText("인터넷 연결을 확인해주세요.");
            smile.setBackgroundResource(R.drawable.cry);
            int offset;
            Rect gvr = new Rect();
            if (answerLength.getGlobalVisibleRect(gvr)) {
                View root = answerLength.getRootView();
                int center= root.getBottom()/2;
                int myCenter= (gvr.top - gvr.bottom) + gvr.bottom ;
                if (myCenter<=center){
                    offset = -(center-myCenter);
                }
                else {
                    offset = (myCenter-center);}}
            else {offset =0;}
            toast.setGravity(Gravity.CENTER, 0, offset);}
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
    /**
     * Wires all input. The keyboard's Done action and the answer button both check the answer,
     * forward buys the extra hint and back buys a letter. Swipes move between questions, and the
     * coin button opens the store. It needs setStage to have bound every view first.
     */
    public void setOnClikers () {
        answerText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for Done consumes that action. Other actions fall through to
                // the default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkAnswer();
                    handled = true;
                }
                return handled;
            }
        });

        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer();
            }
        });
        forward.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v){
                additionalHint();
            }
        });
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v){
               letterChance();
            }
        });
        // Swipe left goes to the next question and swipe right to the previous one, matching the
        // direction of finger travel checked in onFling.
        view.setOnTouchListener(new OnSwipeTouchListener(GroundActivity.this) {
            public void onSwipeLeft() {
                nextQuestion();
                hideKeyboard(view);
            }
            public void onSwipeRight() {
                pastQuestion();
                hideKeyboard(view);
            }

            // Any touch on the content area hides the keyboard before the gesture detector sees
            // the event, so a tap outside the field also dismisses it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(view);
                return super.onTouch(v, event);
            }
        });
        answerText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
        moneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTnkWall();
            }
        });

        // Pan mode shifts the window so the focused answer field stays visible above the keyboard,
        // without resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * The AppLovin ad shows only if it is ready; otherwise a toast is shown. Once the ad is hidden
     * the next one is preloaded, so a later call can find it ready.
     */
    public void playRewarded (View view){
        if (myIncent.isAdReadyToDisplay()) {
            myIncent.show(this, null, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    myIncent.preload(null);
                }
            });
        }
        else {
            makeToastMessage("levelUp");
        }
    }
    /**
     * Takes the shared rewarded ad instance and points its listener here, so callbacks reach the
     * newest screen. A new request is made only when none is already loaded, which avoids
     * replacing a ready ad.
     */
    private void loadRewardedVideoAd() {
        String appID = getString(R.string.app_id);
        MobileAds.initialize(this, appID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.reward), new AdRequest.Builder()
                    .addTestDevice("53A13868D2C897BF76CCF543C949E4AF")
                    .build());
        }
    }

    /**
     * Shows the loaded AdMob rewarded video, or a toast when none is ready. The coins are added
     * later in onRewarded, not here.
     */
    private void showRewardedVideo () {
        if (mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }
        else {
            makeToastMessage("no_ad");
        }
    }
    /**
     * Credits 20 coins for a watched ad and shows a confirmation dialog. Example: 30 coins become
     * 50, which again allows one 50-coin hint.
     */
    public void coinForAd (){

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.give_coin,
                findViewById(R.id.dialogue_container));
        RelativeLayout topLayout = dialogView.findViewById(R.id.topLayout);
        topLayout.setBackgroundResource(levelid);
        TextView coin_message = dialogView.findViewById(R.id.coin_message);
        coin_message.setText("X20 획득!");
        TextView text = dialogView.findViewById(R.id.text_dialog);
        Typeface face= Typeface.createFromAsset(getAssets(),
                "NanumBarunpenB.ttf");
        text.setTypeface(face);
        coin_message.setTypeface(face);
        text.setTextColor(colorid);
        text.setText(getString(R.string.ad));
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        dialog.show();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int number  = preferences.getInt("coin", 100);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("coin",number+20);
        editor.apply();
        int numberNew  = preferences.getInt("coin", 100);
        money.setText(String.valueOf(numberNew));
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    /**
     * Each shown ad is used up, so closing one starts loading the next.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Called by the ad SDK when the user earns the reward. The coins are added here even if the
     * user later closes the ad early.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        coinForAd();
    }

    @Override
    public void onRewardedVideoStarted() {
    }
    /**
     * Turns touches into left and right swipe callbacks for subclasses to override. The base
     * onSwipeLeft and onSwipeRight do nothing.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener (Context ctx){
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's return value becomes the touch result, and onDown returning true
            // makes it true for each down event. The view therefore keeps receiving the rest of
            // the gesture.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Claiming the down event is what lets GestureDetector go on to report onFling.
             * Returning false would drop the rest of the gesture.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts only when it is mostly horizontal, travels more than 100 pixels and
             * moves faster than 100 pixels per second horizontally. Example: x from 500 to 300
             * with y drifting 20 and velocityX −800 gives distanceX −200, which fires onSwipeLeft.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    // true is returned only for a recognised swipe. Other flings return false and
                    // reach no callback.
                    result = true;
                }
                return result;
            }
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }
    }
}
