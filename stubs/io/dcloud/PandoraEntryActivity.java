package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the DCloud runtime's main screen, which no registry serves: a plain Activity.
 */
public class PandoraEntryActivity extends Activity {
}
