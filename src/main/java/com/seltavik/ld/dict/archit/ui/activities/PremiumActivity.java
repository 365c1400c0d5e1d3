package com.seltavik.ld.dict.archit.ui.activities;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

/**
 * A screen the app starts; declared here as a plain screen.
 */
public class PremiumActivity extends ActionBarImplementation {
}
