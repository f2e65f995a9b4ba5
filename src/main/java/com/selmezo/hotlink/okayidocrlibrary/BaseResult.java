package com.selmezo.hotlink.okayidocrlibrary;

/**
 * Base class for results read from a result intent.
 */
public class BaseResult {}
