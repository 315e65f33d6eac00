package com.cybezo.biblequizguessthename.word;

/**
 * One name to guess and the category it is shown under.
 */
public class WordStructure {
	private final String word;
	private final String category;

	public WordStructure(String word, String category) {
		this.word = word;
		this.category = category;
	}

	public String getWord() {
		return word;
	}

	public String getCategory() {
		return category;
	}
}
