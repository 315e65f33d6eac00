/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.cybezo.biblequizguessthename;

public class ContinueDialog {
}
