package com.cybezo.biblequizguessthename.guess;

import java.util.Random;

import android.widget.TextView;

import com.cybezo.biblequizguessthename.word.WordStructure;

/**
 * One round's word and its guesses. The guessed-letters view shows one '_' per letter, separated
 * by spaces, so letter x of the word stands at position 2x of the text.
 */
public class Guesses {
	private static final Random random = new Random();

	private char[] word;
	private TextView guessedLetters;
	private int strikes = 0;

	public char[] assignWord(WordStructure[] words, TextView guessedLetters, TextView category) {
		WordStructure picked = words[random.nextInt(words.length)];
		word = picked.getWord().toCharArray();
		this.guessedLetters = guessedLetters;

		StringBuilder blanks = new StringBuilder();
		for (int x = 0; x < word.length; x++) {
			blanks.append(x == 0 ? "_" : " _");
		}
		guessedLetters.setText(blanks);
		category.setText(picked.getCategory());
		return word;
	}

	/**
	 * Reveals every place of the letter in the word, case ignored, and returns the strike count,
	 * which goes up by one when the word does not have the letter.
	 */
	public int letterGuess(char letter) {
		char[] shown = guessedLetters.getText().toString().toCharArray();
		boolean found = false;
		for (int x = 0; x < word.length; x++) {
			if (Character.toLowerCase(word[x]) == Character.toLowerCase(letter)) {
				shown[x * 2] = word[x];
				found = true;
			}
		}
		if (!found) {
			strikes++;
		}
		guessedLetters.setText(new String(shown));
		return strikes;
	}
}
