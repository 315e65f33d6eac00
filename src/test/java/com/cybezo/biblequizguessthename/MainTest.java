/*
 * Robolectric tests drive the Main activity through its views and check the totals, the strike
 * image, the blanks, the end-of-round dialog and the stored words. Helpers build the activity,
 * press letter buttons by resource name, and pick letters that are in or out of the current word.
 * win() and lose() play a whole round either way. Calling start() again inside a test reuses the
 * same database, which lets the restart tests read back what an earlier activity stored.
 */
package com.cybezo.biblequizguessthename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybezo.biblequizguessthename.database.DBAdapter;
import com.cybezo.biblequizguessthename.word.GlobalWords;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	/**
	 * Each call builds a new activity and replaces main, so every helper after it acts on the
	 * newest one.
	 */
	private Main start() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		return main;
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private int shownImage() {
		// getCreatedFromResId gives the resource the drawable was loaded from, so the tests can
		// compare it with R.drawable ids.
		return shadowOf(((ImageView) main.findViewById(R.id.ImageLife)).getDrawable()).getCreatedFromResId();
	}

	private Button letter(char c) {
		// Button ids are named by upper-case letters, so 'a' looks up the id "A".
		String name = String.valueOf(Character.toUpperCase(c));
		return (Button) main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
	}

	private String word() {
		return new String(main.getWord());
	}

	/**
	 * Counts n down over the letters a to z that the word lacks. For "amos", miss(0) is 'b' and
	 * miss(1) is 'c'. If fewer than n+1 letters are missing, it throws with the word as the
	 * message.
	 */
	private char miss(int n) {
		for (char c = 'a'; c <= 'z'; c++) {
			if (word().indexOf(c) < 0 && n-- == 0) {
				return c;
			}
		}
		throw new AssertionError(word());
	}

	private void win() {
		for (char c : word().toCharArray()) {
			// A letter button is disabled after its first press, so repeated letters are pressed
			// once. For "anna" that means 'a' and then 'n'.
			if (letter(c).isEnabled()) {
				letter(c).performClick();
			}
		}
	}

	private void lose() {
		// Six distinct missing letters give six strikes, which sixthMissLosesRound expects to end
		// the round as a loss.
		for (int n = 0; n < 6; n++) {
			letter(miss(n)).performClick();
		}
	}

	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work the button click posted before the test makes its
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int storedWords() {
		DBAdapter db = new DBAdapter(main);
		// Opens a second adapter on the same database file, so it reads what Main stored.
		db.open();
		Cursor words = db.fetchAllWords();
		int count = words.getCount();
		words.close();
		db.close();
		return count;
	}

	@Test
	public void startShowsFreshRound() {
		start();
		assertEquals("0", text(R.id.Win));
		assertEquals("0", text(R.id.Loss));
		assertEquals(R.drawable.base, shownImage());
		// A four-letter word is expected to show "_ _ _ _", which is the same blanks layout
		// Guesses builds.
		assertEquals("_ ".repeat(word().length()).trim(), text(R.id.GuessedLetters));
		assertEquals("a", text(R.id.Category));
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void rateMeOpensStoreLink() {
		start().findViewById(R.id.rateme).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.cybezo.biblequizguessthename"), started.getData());
	}

	@Test
	public void letterClickRevealsHitsAndStrikesMisses() {
		start();
		char hit = word().charAt(0);
		letter(hit).performClick();
		assertFalse(letter(hit).isEnabled());
		for (int x = 0; x < word().length(); x++) {
			// Letter x of the word sits at index 2x of the shown text, because spaces separate the
			// blanks.
			assertEquals(word().charAt(x) == hit ? hit : '_', text(R.id.GuessedLetters).charAt(2 * x));
		}
		assertEquals(R.drawable.base, shownImage());

		letter(miss(0)).performClick();
		// The word has not changed, so miss(0) is the same letter pressed above.
		assertFalse(letter(miss(0)).isEnabled());
		assertEquals(R.drawable.strike1, shownImage());
		letter(miss(1)).performClick();
		assertEquals(R.drawable.strike2, shownImage());
	}

	@Test
	public void winningRoundCountsWin() {
		start();
		win();
		assertEquals("1", text(R.id.Win));
		assertEquals(R.drawable.youwin, shownImage());
		assertEquals("YOU WIN!\nPlay again?", dialogMessage());
	}

	@Test
	public void sixthMissLosesRound() {
		start();
		lose();
		assertEquals("1", text(R.id.Loss));
		assertEquals(R.drawable.gameover, shownImage());
		assertEquals("YOU LOSE!\nPlay again?", dialogMessage());
	}

	@Test
	public void yesStartsNewRoundKeepingTotals() {
		start();
		win();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", text(R.id.Win));
		assertEquals(R.drawable.base, shownImage());
		assertEquals("_ ".repeat(word().length()).trim(), text(R.id.GuessedLetters));
		for (char c = 'a'; c <= 'z'; c++) {
			assertTrue(letter(c).isEnabled());
		}
	}

	@Test
	public void noFinishes() {
		start();
		lose();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void firstStartFillsWordTableOnce() {
		start();
		// The second start must not add the list again, so the count stays equal to the list
		// length.
		assertEquals(GlobalWords.structuredWordList.length, storedWords());
		start();
		assertEquals(GlobalWords.structuredWordList.length, storedWords());
	}

	@Test
	public void roundIsPlayedFromStoredWords() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		// This word is stored before the first start, so the table is not empty. The test then
		// expects only this word in the table and expects it to be the one played.
		db.addWord("prophets", "amos");
		db.close();

		start();
		assertEquals("amos", word());
		assertEquals("prophets", text(R.id.Category));
		assertEquals(1, storedWords());
	}

	@Test
	public void totalsSurviveRestart() {
		start();
		win();
		// Answering yes starts a new round, so lose() plays on a fresh word and the restart sees
		// one win and one loss.
		answer(AlertDialog.BUTTON_POSITIVE);
		lose();

		start();
		assertEquals("1", text(R.id.Win));
		assertEquals("1", text(R.id.Loss));
	}
}
