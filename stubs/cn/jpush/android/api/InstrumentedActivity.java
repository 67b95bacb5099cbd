/*
 * Stand-in for the JPush Android SDK (no registry serves it): its InstrumentedActivity, a plain
 * Activity here.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
