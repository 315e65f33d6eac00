/*
 * Runs a guess-the-word game screen, keeping a strike picture, the masked word and a stored
 * win/loss count in step. On create it opens the database, seeds words and a score row on the
 * first run, loads them into memory and asks Guesses for a word. Each letter press takes the
 * strike count back from Guesses, and checkScore ends the round on a full word or six strikes.
 * userContinue then saves the score and offers a replay, which re-runs onCreate on this same
 * instance, so word, lastWord, wins and losses carry over.
 */
package com.cybezo.biblequizguessthename;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import com.cybezo.biblequizguessthename.database.DBAdapter;
import com.cybezo.biblequizguessthename.guess.Guesses;
import com.cybezo.biblequizguessthename.word.GlobalWords;
import com.cybezo.biblequizguessthename.word.WordStructure;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main extends Activity implements GlobalWords {
	/**
	 * Picture for each state, indexed by strikes: 0 is the base picture, 1 to 5 are strikes, 6 is
	 * game over and 7 is the win picture.
	 */
	static int[] strikeNumber = new int[8];
	ImageView rateme;
	private ImageView ImageLife;
	private InterstitialAd mInterstitial;
	private TextView guessedLetters;
	private TextView txtWins;
	private TextView txtLosses;
	private TextView txtCategory;

	private char[] word;
	private char[] lastWord;

	private Guesses guess;

	private DBAdapter db;
	private Cursor fetchedWords;
	private Cursor fetchedScores;

	Integer strikes = 0;
	Integer wins = 0;
	Integer losses = 0;
	long rowId = 0;

	static {
		strikeNumber[0] = R.drawable.base;
		strikeNumber[1] = R.drawable.strike1;
		strikeNumber[2] = R.drawable.strike2;
		strikeNumber[3] = R.drawable.strike3;
		strikeNumber[4] = R.drawable.strike4;
		strikeNumber[5] = R.drawable.strike5;
		strikeNumber[6] = R.drawable.gameover;
		strikeNumber[7] = R.drawable.youwin;
	}
	
	/**
	 * Starts as the built-in list from GlobalWords and is replaced by the database rows in
	 * onCreate whenever any are found.
	 */
	private WordStructure[] structuredWords = structuredWordList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// DB ADAPTER
		db = new DBAdapter(getApplicationContext());

		// BANNER
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// INTERSTITIAL
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.show();
		if (!mInterstitial.isLoaded()) {
			AdRequest interRequest = new AdRequest.Builder().build();
			mInterstitial.loadAd(interRequest);
		}
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitial.show();
			}
		});

		// RATE ME
		rateme = findViewById(R.id.rateme);

		// TEXTVIEWS
		guessedLetters = findViewById(R.id.GuessedLetters);
		txtWins = findViewById(R.id.Win);
		txtLosses = findViewById(R.id.Loss);
		txtCategory = findViewById(R.id.Category);

		// TEXTVIEW TYPEFACE
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "comic.ttf");
		guessedLetters.setTypeface(null, Typeface.BOLD);
		txtWins.setTypeface(myTypeface);
		txtLosses.setTypeface(myTypeface);
		txtCategory.setTypeface(myTypeface);

		// Fetch data from DB if Cursor is null or closed
		if (fetchedWords == null || fetchedWords.isClosed()) {

			// OPEN DB
			db.open();

			// SET PROGRAM WITH NEW DATA
			fetchedWords = db.fetchAllWords();
			fetchedScores = db.fetchScores();

			// FILL IN WORDS
			if (fetchedWords.getCount() == 0) {
				// ADD WORDS TO DATABASE
				for (WordStructure wrd : structuredWordList) {
					db.addWord(wrd.getCategory(), wrd.getWord());
				}

				// FETCH WORDS
				fetchedWords.close();
				fetchedWords = db.fetchAllWords();
			}

			// FILL IN SCORES
			if (fetchedScores.getCount() <= 0) {
				// wins and losses are still 0 here, so the first row stores "0" and "0".
				db.addInitialScores(wins.toString(), losses.toString());

				// FETCH SCORES, so rowId below is the new row's id
				fetchedScores.close();
				fetchedScores = db.fetchScores();
			}

			// Load the stored wins and losses
			if (fetchedScores != null && fetchedScores.getCount() > 0) {
				fetchedScores.moveToFirst();
				// Column 0 is kept as the row id that userContinue later updates; columns 1 and 2
				// hold the counts as text and are parsed back to numbers.
				rowId = fetchedScores.getInt(0);
				wins = Integer.parseInt(fetchedScores.getString(1));
				losses = Integer.parseInt(fetchedScores.getString(2));
			}

			// Put it in structuredWords
			if (fetchedWords != null && fetchedWords.getCount() > 0) {
				// The array is sized to the row count and filled by cursor position, so row 0
				// lands at index 0 and so on; columns 0 and 1 go to WordStructure in that order.
				structuredWords = new WordStructure[fetchedWords.getCount()];

				fetchedWords.moveToFirst();
				while (!fetchedWords.isAfterLast()) {
					structuredWords[fetchedWords.getPosition()] = 
							new WordStructure(fetchedWords.getString(0), fetchedWords.getString(1));
					fetchedWords.move(1);
				}
			}
			db.close();
		}

		// Update score visually
		txtWins.setText(wins.toString());
		txtLosses.setText(losses.toString());

		// Default category
		txtCategory.setText("misc");

		ImageLife = findViewById(R.id.ImageLife);
		ImageLife.setImageResource(strikeNumber[strikes]);

		guess = new Guesses();
		// Pick again while the new word matches the last one
		if (lastWord != null && Arrays.equals(getLastWord(), getWord())) {
			while (Arrays.equals(getLastWord(), getWord())) {
				setWord(guess.assignWord(structuredWords, guessedLetters, txtCategory));
			}
			setLastWord(getWord());
		}
		// AUTO WORD READJUSTMENT
		else {
			setWord(guess.assignWord(structuredWords, guessedLetters, txtCategory));
			setLastWord(getWord());
		}

		rateme.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateme))));
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cursors still open when the activity goes before a round ends
		if (fetchedScores != null && !fetchedScores.isClosed()) fetchedScores.close();
		if (fetchedWords != null && !fetchedWords.isClosed()) fetchedWords.close();
		super.onDestroy();
	}

	private void checkScore() {
		ImageLife.setImageResource(strikeNumber[strikes]);
		Boolean win = true;

		// The round counts as won only when no '_' is left in the shown letters, e.g. "M_SES" is
		// not yet a win but "MOSES" is.
		for (int x = 0; x < guessedLetters.length(); x++) {
			// not win yet
			if (guessedLetters.getText().charAt(x) == '_') {
				win = false;
			}
		}

		if (win) {
			wins++;
			txtWins.setText(wins.toString());
			ImageLife.setImageResource(strikeNumber[7]);

			String winningText = "YOU WIN!";
			userContinue(winningText);
		}

		// Six strikes is the loss state, matching the game-over picture at index 6.
		if (strikes == 6) {
			String losingText = "YOU LOSE!";
			losses++;
			txtLosses.setText(losses.toString());
			
			userContinue(losingText);
		}
	}

	public char[] getWord() {
		return word;
	}

	public char[] getLastWord() {
		return lastWord;
	}

	public void letterClick(View view) {
		// Set the button to disabled
		Button btn = findViewById(view.getId());
		btn.setEnabled(false);

		// Guess the button's letter and take the resulting strike count
		strikes = guess.letterGuess(btn.getText().charAt(0));

		// for win checking
		checkScore();
	}

	private void newGame() {
		// Strikes reset first so the onCreate run below shows the base picture at index 0.
		strikes = 0;

		// Restart the game by running onCreate again
		Bundle bundle = new Bundle();
		onCreate(bundle);
	}

	public void setWord(char[] word) {
		this.word = word;
	}

	public void setLastWord(char[] word) {
		lastWord = word;
	}
	
	public void userContinue(final String message) {
		// Both cursors are closed here so the database can be reopened for the update, and so the
		// next onCreate sees them closed and reloads.
		if (!fetchedScores.isClosed()) fetchedScores.close();
		if (!fetchedWords.isClosed()) fetchedWords.close();
		
		db.open();
		db.updateScore(rowId, wins.toString(), losses.toString());
		db.close();
	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(message + "\nPlay again?")
		        .setCancelable(false)
		        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		            	newGame();
		            }
		        })
		        .setNegativeButton("No", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
						if (!fetchedWords.isClosed()) fetchedWords.close();
						finish();
		            }
		        });
    	
		AlertDialog endGame = builder.create();
    	endGame.show();	
	}
}
