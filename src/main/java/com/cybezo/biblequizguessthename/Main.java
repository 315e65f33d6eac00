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

import com.cybezo.biblequizguessthename.database.DBAdapter;
import com.cybezo.biblequizguessthename.guess.Guesses;
import com.cybezo.biblequizguessthename.word.GlobalWords;
import com.cybezo.biblequizguessthename.word.WordStructure;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Runs one round of the name-guessing game per onCreate pass. It shows the hangman image for the
 * current strike count and keeps wins and losses in the database through DBAdapter, so totals
 * survive restarts.
 */
public class Main extends Activity implements GlobalWords {
	/**
	 * Image for each strike count. Index 0 is the empty base, 1 to 5 are the partial strikes, 6 is
	 * game over and 7 is the win picture. Any strikes value used as an index must stay within 0 to
	 * 7.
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

	/**
	 * Runs from 0 to 6 during a round. Reaching 6 ends the round as a loss in checkScore.
	 */
	Integer strikes = 0;
	Integer wins = 0;
	Integer losses = 0;
	/**
	 * Id of the single scores row, read from column 0 of fetchedScores and passed to updateScore
	 * when a round ends.
	 */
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
	 * Built-in word list. onCreate replaces it with the database rows whenever the word query
	 * returns at least one row.
	 */
	private WordStructure[] structuredWords = new WordStructure[] {
		new WordStructure("adam", "a"),
		new WordStructure("seth", "a"),
		new WordStructure("enos", "a"),
		new WordStructure("kenan", "a"),
		new WordStructure("mahalaleel", "a"),
		new WordStructure("jared", "a"),
		new WordStructure("enoch", "a"),
		new WordStructure("methuselah", "a"),
		new WordStructure("lamech", "a"),
		new WordStructure("noah", "a"),
		new WordStructure("shem", "a"),
		new WordStructure("cain", "a"),
		new WordStructure("irad", "a"),
		new WordStructure("mehujael", "a"),
		new WordStructure("methusael", "a"),
		new WordStructure("arpachshad", "a"),
		new WordStructure("cainan", "a"),
		new WordStructure("shelah", "a"),
		new WordStructure("eber", "a"),
		new WordStructure("peleg", "a"),
		new WordStructure("reu", "a"),
		new WordStructure("serug", "a"),
		new WordStructure("nahor", "a"),
		new WordStructure("terah", "a"),
		new WordStructure("abraham", "a"),
		new WordStructure("isaac", "a"),
		new WordStructure("jacob", "a"),
		new WordStructure("judah", "a"),
		new WordStructure("perez", "a"),
		new WordStructure("hezron", "a"),
		new WordStructure("ram", "a"),
		new WordStructure("amminadab", "a"),
		new WordStructure("nahshon", "a"),
		new WordStructure("salmon", "a"),
		new WordStructure("boaz", "a"),
		new WordStructure("obed", "a"),
		new WordStructure("jesse", "a"),
		new WordStructure("david", "a"),
		new WordStructure("abel", "a"),
		new WordStructure("joseph", "a"),
		new WordStructure("sarah", "a"),
		new WordStructure("rebecca", "a"),
		new WordStructure("rachel", "a"),
		new WordStructure("leah", "a"),
		new WordStructure("moses", "a"),
		new WordStructure("aaron", "a"),
		new WordStructure("miriam", "a"),
		new WordStructure("eldad", "a"),
		new WordStructure("medad", "a"),
		new WordStructure("phinehas", "a"),
		new WordStructure("joshua", "a"),
		new WordStructure("deborah", "a"),
		new WordStructure("gideon", "a"),
		new WordStructure("eli", "a"),
		new WordStructure("elkanah", "a"),
		new WordStructure("hannah", "a"),
		new WordStructure("abigail", "a"),
		new WordStructure("samuel", "a"),
		new WordStructure("gad", "a"),
		new WordStructure("nathan", "a"),
		new WordStructure("solomon", "a"),
		new WordStructure("jeduthun", "a"),
		new WordStructure("ahijah", "a"),
		new WordStructure("elijah", "a"),
		new WordStructure("elisha", "a"),
		new WordStructure("shemaiah", "a"),
		new WordStructure("iddo", "a"),
		new WordStructure("hanani", "a"),
		new WordStructure("jehu", "a"),
		new WordStructure("micaiah", "a"),
		new WordStructure("jahaziel", "a"),
		new WordStructure("eliezer", "a"),
		new WordStructure("zechariah", "a"),
		new WordStructure("huldah", "a"),
		new WordStructure("isaiah", "a"),
		new WordStructure("jeremiah", "a"),
		new WordStructure("ezekiel", "a"),
		new WordStructure("daniel", "a"),
		new WordStructure("hosea", "a"),
		new WordStructure("joel", "a"),
		new WordStructure("amos", "a"),
		new WordStructure("obadiah", "a"),
		new WordStructure("jonah", "a"),
		new WordStructure("micah", "a"),
		new WordStructure("nahum", "a"),
		new WordStructure("habakkuk", "a"),
		new WordStructure("zephaniah", "a"),
		new WordStructure("haggai", "a"),
		new WordStructure("malachi", "a"),
		new WordStructure("beor", "a"),
		new WordStructure("balaam", "a"),
		new WordStructure("job", "a"),
		new WordStructure("amoz", "a"),
		new WordStructure("beeri", "a"),
		new WordStructure("baruch", "a"),
		new WordStructure("agur", "a"),
		new WordStructure("uriah", "a"),
		new WordStructure("buzi", "a"),
		new WordStructure("mordecai", "a"),
		new WordStructure("esther", "a"),
		new WordStructure("oded", "a"),
		new WordStructure("azariah", "a"),
		new WordStructure("abimelech", "a"),
		new WordStructure("saul", "a"),
		new WordStructure("jeroboam", "a"),
		new WordStructure("nadab", "a"),
		new WordStructure("baasha", "a"),
		new WordStructure("elah", "a"),
		new WordStructure("zimri", "a"),
		new WordStructure("tibni", "a"),
		new WordStructure("omri", "a"),
		new WordStructure("ahab", "a"),
		new WordStructure("ahaziah", "a"),
		new WordStructure("jehoram", "a"),
		new WordStructure("jehu", "a"),
		new WordStructure("jehoahaz", "a"),
		new WordStructure("jehoash", "a"),
		new WordStructure("shallum", "a"),
		new WordStructure("menahem", "a"),
		new WordStructure("pekahiah", "a"),
		new WordStructure("pekah", "a"),
		new WordStructure("hoshea", "a"),
		new WordStructure("rehoboam", "a"),
		new WordStructure("abijam", "a"),
		new WordStructure("asa", "a"),
		new WordStructure("jehoshaphat", "a"),
		new WordStructure("eleazar", "a"),
		new WordStructure("athaliah", "a"),
		new WordStructure("naamah", "a"),
		new WordStructure("amaziah", "a"),
		new WordStructure("uzziah", "a"),
		new WordStructure("jotham", "a"),
		new WordStructure("ahaz", "a"),
		new WordStructure("hezekiah", "a"),
		new WordStructure("manasseh", "a"),
		new WordStructure("amon", "a"),
		new WordStructure("josiah", "a"),
		new WordStructure("jehoiakim", "a"),
		new WordStructure("jeconiah", "a"),
		new WordStructure("zedekiah", "a"),
		new WordStructure("aristobulus", "a"),
		new WordStructure("herod", "a"),
		new WordStructure("archelaus", "a"),
		new WordStructure("antipas", "a"),
		new WordStructure("salome", "a"),
		new WordStructure("agrippa", "a"),
		new WordStructure("asher", "a"),
		new WordStructure("benjamin", "a"),
		new WordStructure("dan", "a"),
		new WordStructure("issachar", "a"),
		new WordStructure("levi", "a"),
		new WordStructure("naphtali", "a"),
		new WordStructure("reuben", "a"),
		new WordStructure("simeon", "a"),
		new WordStructure("zebulun", "a"),
		new WordStructure("ephraim", "a"),
		new WordStructure("menasheh", "a"),
		new WordStructure("jubal", "a"),
		new WordStructure("jabal", "a"),
		new WordStructure("eve", "a"),
		new WordStructure("ham", "a"),
		new WordStructure("japheth", "a"),
		new WordStructure("gomer", "a"),
		new WordStructure("magog", "a"),
		new WordStructure("ishmael", "a"),
		new WordStructure("cush", "a"),
		new WordStructure("mizraim", "a"),
		new WordStructure("nimrod", "a"),
		new WordStructure("elam", "a"),
		new WordStructure("ashur", "a"),
		new WordStructure("aram", "a"),
		new WordStructure("joktan", "a"),
		new WordStructure("haran", "a"),
		new WordStructure("hagar", "a"),
		new WordStructure("milcah", "a"),
		new WordStructure("lot", "a"),
		new WordStructure("bethuel", "a"),
		new WordStructure("laban", "a"),
		new WordStructure("esau", "a"),
		new WordStructure("reuel", "a"),
		new WordStructure("eliphaz", "a"),
		new WordStructure("bilhah", "a"),
		new WordStructure("zilpah", "a"),
		new WordStructure("dinah", "a"),
		new WordStructure("gershon", "a"),
		new WordStructure("shimei", "a"),
		new WordStructure("uzziel", "a"),
		new WordStructure("amram", "a"),
		new WordStructure("jochebed", "a"),
		new WordStructure("zipporah", "a"),
		new WordStructure("gershom", "a"),
		new WordStructure("elimelech", "a"),
		new WordStructure("naomi", "a"),
		new WordStructure("ruth", "a"),
		new WordStructure("orpah", "a"),
		new WordStructure("rebekah", "a"),
		new WordStructure("abihu", "a"),
		new WordStructure("ithamar", "a"),
		new WordStructure("ezra", "a"),
		new WordStructure("jehozadak", "a"),
		new WordStructure("hilkiah", "a"),
		new WordStructure("zadok", "a"),
		new WordStructure("uzzi", "a"),
		new WordStructure("joram", "a"),
		new WordStructure("shelomith", "a"),
		new WordStructure("eliab", "a"),
		new WordStructure("uriel", "a"),
		new WordStructure("nun", "a"),
		new WordStructure("elishama", "a"),
		new WordStructure("naaman", "a"),
		new WordStructure("ehud", "a"),
		new WordStructure("abdon", "a"),
		new WordStructure("kish", "a"),
		new WordStructure("jonathan", "a"),
		new WordStructure("abinadab", "a"),
		new WordStructure("rahab", "a"),
		new WordStructure("caleb", "a"),
		new WordStructure("othniel", "a"),
		new WordStructure("shimea", "a"),
		new WordStructure("nethaneel", "a"),
		new WordStructure("absalom", "a"),
		new WordStructure("ammon", "a"),
		new WordStructure("tamar", "a"),
		new WordStructure("abijah", "a"),
		new WordStructure("joash", "a"),
		new WordStructure("shealtiel", "a"),
		new WordStructure("zerubbabel", "a"),
		new WordStructure("salathiel", "a"),
		new WordStructure("azor", "a"),
		new WordStructure("eliud", "a"),
		new WordStructure("eliakim", "a"),
		new WordStructure("nehemiah", "a"),
		new WordStructure("hachaliah", "a"),
		new WordStructure("shamgar", "a"),
		new WordStructure("barak", "a"),
		new WordStructure("tola", "a"),
		new WordStructure("jair", "a"),
		new WordStructure("jephthah", "a"),
		new WordStructure("gilead", "a"),
		new WordStructure("ibzan", "a"),
		new WordStructure("elon", "a"),
		new WordStructure("manoah", "a"),
		new WordStructure("samson", "a"),
		new WordStructure("delilah", "a"),
		new WordStructure("bildad", "a"),
		new WordStructure("zophar", "a"),
		new WordStructure("jemima", "a"),
		new WordStructure("kezia", "a"),
		new WordStructure("kerenhappuch", "a"),
		new WordStructure("mephibosheth", "a"),
		new WordStructure("bathsheba", "a"),
		new WordStructure("nebuchadnezzar", "a"),
		new WordStructure("belteshazzar", "a"),
		new WordStructure("hananiah", "a"),
		new WordStructure("shadrach", "a"),
		new WordStructure("mishael", "a"),
		new WordStructure("meshach", "a"),
		new WordStructure("abednego", "a"),
		new WordStructure("belshazzar", "a"),
		new WordStructure("potiphar", "a"),
		new WordStructure("shiphrah", "a"),
		new WordStructure("puah", "a"),
		new WordStructure("ahinoam", "a"),
		new WordStructure("elisheba", "a"),
		new WordStructure("jezebel", "a"),
		new WordStructure("keturah", "a"),
		new WordStructure("peninnah", "a"),
		new WordStructure("abner", "a"),
		new WordStructure("vashti", "a"),
		new WordStructure("haman", "a"),
		new WordStructure("jethro", "a"),
		new WordStructure("zillah", "a"),
		new WordStructure("zeresh", "a"),
		new WordStructure("melchizedek", "a"),
		new WordStructure("ahasuerus", "a"),
		new WordStructure("jehosheba", "a"),
		new WordStructure("jael", "a"),
		new WordStructure("adonijah", "a"),
		new WordStructure("uriah", "a"),
		new WordStructure("haggith", "a"),
		new WordStructure("jesus", "a"),
		new WordStructure("mary", "a"),
		new WordStructure("jude", "a"),
		new WordStructure("peter", "a"),
		new WordStructure("andrew", "a"),
		new WordStructure("james", "a"),
		new WordStructure("john", "a"),
		new WordStructure("philip", "a"),
		new WordStructure("bartholomew", "a"),
		new WordStructure("thomas", "a"),
		new WordStructure("matthew", "a"),
		new WordStructure("judas", "a"),
		new WordStructure("thaddaeus", "a"),
		new WordStructure("lebbaeus", "a"),
		new WordStructure("matthias", "a"),
		new WordStructure("paul", "a"),
		new WordStructure("barnabas", "a"),
		new WordStructure("caiaphas", "a"),
		new WordStructure("annas", "a"),
		new WordStructure("agabus", "a"),
		new WordStructure("anna", "a"),
		new WordStructure("apollos", "a"),
		new WordStructure("aquila", "a"),
		new WordStructure("epaphras", "a"),
		new WordStructure("lazarus", "a"),
		new WordStructure("luke", "a"),
		new WordStructure("mark", "a"),
		new WordStructure("martha", "a"),
		new WordStructure("nicodemus", "a"),
		new WordStructure("onesimus", "a"),
		new WordStructure("philemon", "a"),
		new WordStructure("priscilla", "a"),
		new WordStructure("silas", "a"),
		new WordStructure("sopater", "a"),
		new WordStructure("stephen", "a"),
		new WordStructure("timothy", "a"),
		new WordStructure("titus", "a"),
		new WordStructure("timotheus", "a"),
		new WordStructure("felix", "a"),
		new WordStructure("joses", "a"),
		new WordStructure("simon", "a"),
		new WordStructure("dionysius", "a"),
		new WordStructure("zebedee", "a"),
		new WordStructure("aristarchus", "a"),
		new WordStructure("secundus", "a"),
		new WordStructure("gaius", "a"),
		new WordStructure("tychicus", "a"),
		new WordStructure("trophimus", "a"),
		new WordStructure("dorcas", "a"),
		new WordStructure("elisabeth", "a"),
		new WordStructure("eunice", "a"),
		new WordStructure("euodias", "a"),
		new WordStructure("claudia", "a"),
		new WordStructure("bithiah", "a"),
		new WordStructure("ephah", "a"),
		new WordStructure("julia", "a"),
		new WordStructure("joanna", "a"),
		new WordStructure("andronicus", "a"),
		new WordStructure("junia", "a"),
		new WordStructure("lois", "a"),
		new WordStructure("lydia", "a"),
		new WordStructure("zebadiah", "a"),
		new WordStructure("ananias", "a"),
		new WordStructure("sapphira", "a"),
		new WordStructure("susanna", "a"),
		new WordStructure("syntyche", "a"),
		new WordStructure("tabitha", "a"),
		new WordStructure("alexander", "a"),
		new WordStructure("gamaliel", "a"),
		new WordStructure("naboth", "a"),
		};	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// DB ADAPTER
		db = new DBAdapter(getApplicationContext());

		// BANNER
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// INTERSTITIAL
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// Shows the interstitial right after requesting it.
		mInterstitial.show();
		if (!mInterstitial.isLoaded()) {
			AdRequest interRequest = new AdRequest.Builder().build();
			mInterstitial.loadAd(interRequest);
		}
		// Shows the interstitial each time a load finishes.
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitial.show();
			}
		});

		// RATE ME
		rateme = (ImageView) findViewById(R.id.rateme);

		// TEXTVIEWS
		guessedLetters = (TextView) findViewById(R.id.GuessedLetters);
		txtWins = (TextView) findViewById(R.id.Win);
		txtLosses = (TextView) findViewById(R.id.Loss);
		txtCategory = (TextView) findViewById(R.id.Category);

		// TEXTVIEW TYPEFACE
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "comic.ttf");
		// Only the guessed-letters field keeps the default family (in bold); the counters and the
		// category use comic.ttf from assets.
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
					// Runs only while the word table is empty, so the structuredWordList entries
					// from GlobalWords are written once, on the first start.
					db.addWord(wrd.getCategory(), wrd.getWord());
				}

				// FETCH WORDS
				fetchedWords = db.fetchAllWords();
			}

			// FILL IN SCORES
			if (fetchedScores.getCount() <= 0) {
				// Seeds the scores row from the in-memory counters, which are 0 in a fresh
				// activity.
				db.addInitialScores(wins.toString(), losses.toString());
			}

			// Load the stored wins and losses
			if (fetchedScores != null && fetchedScores.getCount() > 0) {
				// Row layout: column 0 is the row id, 1 is wins, 2 is losses. Wins and losses are
				// stored as text, so a non-numeric value makes parseInt throw
				// NumberFormatException.
				fetchedScores.moveToFirst();
				rowId = fetchedScores.getInt(0);
				wins = Integer.parseInt(fetchedScores.getString(1));
				losses = Integer.parseInt(fetchedScores.getString(2));
			}

			// Put it in structuredWords
			if (fetchedWords != null && fetchedWords.getCount() > 0) {
				// The array is sized to the row count, so cursor positions 0 to count-1 map
				// straight onto array indexes.
				structuredWords = new WordStructure[fetchedWords.getCount()];

				fetchedWords.moveToFirst();
				while (!fetchedWords.isAfterLast()) {
					structuredWords[fetchedWords.getPosition()] = 
							new WordStructure(fetchedWords.getString(0), fetchedWords.getString(1));
					// Advances one row; the loop stops once the cursor is past the last row.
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

		ImageLife = (ImageView) findViewById(R.id.ImageLife);
		// strikes is 0 at this point on every pass, because newGame resets it before calling
		// onCreate, so the base image is shown.
		ImageLife.setImageResource(strikeNumber[strikes]);

		guess = new Guesses();
		// Pick again while the new word matches the last one
		if (lastWord != null && getLastWord().toString().equals(getWord().toString())) {
			while (getLastWord().toString().equals(getWord().toString())) {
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
				// Opens the rating link from the string resource. ACTION_VIEW throws
				// ActivityNotFoundException if no installed app can handle the URI.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateme))));
			}
		});
	}

	private void checkScore() {
		// Redraw first, so a sixth strike shows the game-over image before the loss dialog.
		ImageLife.setImageResource(strikeNumber[strikes]);
		Boolean win = true;

		// The round is won once no '_' placeholder is left in the guessed-letters text. Empty text
		// also counts as a win, because the loop never clears the flag.
		for (int x = 0; x < guessedLetters.length(); x++) {
			// not win yet
			if (guessedLetters.getText().charAt(x) == '_') {
				win = false;
			}
		}

		if (win) {
			wins++;
			txtWins.setText(wins.toString());
			// Index 7 is the win image.
			ImageLife.setImageResource(strikeNumber[7]);

			String winningText = "YOU WIN!";
			userContinue(winningText);
		}

		// Six strikes is the loss limit. It matches strikeNumber[6], the game-over image.
		if (strikes == 6) {
			getWord();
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
		Button btn = (Button) findViewById(view.getId());
		btn.setEnabled(false);

		// Guess the button's letter and take the resulting strike count
		strikes = guess.letterGuess(btn.getText().charAt(0));

		// for win checking
		checkScore();
	}

	private void newGame() {
		// Reset before onCreate runs, because onCreate indexes strikeNumber with strikes. onCreate
		// does not re-enable the letter buttons itself; it sets the whole layout again.
		strikes = 0;

		// Restart the game by running onCreate again
		Bundle bundle = new Bundle();
		// Runs the full setup again with an empty Bundle: layout, ads, database reload and a new
		// word. wins and losses come back from the row that userContinue just saved.
		onCreate(bundle);
	}

	public void setWord(char[] word) {
		this.word = word;
	}

	public void setLastWord(char[] word) {
		lastWord = word;
	}
	
	public void userContinue(final String message) {
		// Closing both cursors here is what makes the next onCreate fetch again. The database is
		// then reopened only for the score write.
		if (!fetchedScores.isClosed()) fetchedScores.close();
		if (!fetchedWords.isClosed()) fetchedWords.close();
		
		db.open();
		// Saves the totals under rowId, the id read from the scores row in onCreate.
		db.updateScore(rowId, wins.toString(), losses.toString());
		db.close();
	
		String continueMessage = message; 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	// The dialog cannot be cancelled, so the round ends only through Yes (a new game) or No
    	// (finish).
    	builder.setMessage(continueMessage + "\nPlay again?")
		        .setCancelable(false)
		        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		            	newGame();
		            }
		        })
		        .setNegativeButton("No", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
						// fetchedWords was already closed above; the isClosed check keeps this
						// from closing it a second time.
						if (!fetchedWords.isClosed()) fetchedWords.close();
						finish();
		            }
		        });
    	
		AlertDialog endGame = builder.create();
    	endGame.show();	
	}
}
