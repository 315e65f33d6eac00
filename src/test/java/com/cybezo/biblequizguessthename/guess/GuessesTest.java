/*
 * Checks that Guesses ignores case, reveals a letter at every place it occurs in the word, and
 * adds no strike when the letter is found.
 */
package com.cybezo.biblequizguessthename.guess;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import com.cybezo.biblequizguessthename.word.WordStructure;

@RunWith(RobolectricTestRunner.class)
public class GuessesTest {

	@Test
	public void letterFoundTwiceIsRevealedInBothPlacesWithoutStrike() {
		TextView guessedLetters = new TextView(RuntimeEnvironment.getApplication());
		Guesses guess = new Guesses();
		guess.assignWord(new WordStructure[] { new WordStructure("anna", "a") }, guessedLetters,
				new TextView(RuntimeEnvironment.getApplication()));

		// 'N' matches the lower-case n at word positions 1 and 2, which are text indices 2 and 4.
		// The shown letter is copied from the word, so it appears as 'n', and the strike count
		// stays 0.
		assertEquals(0, guess.letterGuess('N'));
		assertEquals("_ n n _", guessedLetters.getText().toString());
	}
}
