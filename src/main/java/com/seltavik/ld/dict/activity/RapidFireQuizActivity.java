package com.seltavik.ld.dict.activity;

/**
 * A screen the app starts; declared here as a plain screen.
 */
public class RapidFireQuizActivity extends ActionBarImplementation {
}
