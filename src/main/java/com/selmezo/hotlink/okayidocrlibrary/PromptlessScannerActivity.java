/*
 * An empty class with no members.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class PromptlessScannerActivity {
}
