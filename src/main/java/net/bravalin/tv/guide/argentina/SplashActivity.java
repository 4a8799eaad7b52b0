/*
 * Empty activity subclass that adds no behavior to Activity.
 */
package net.bravalin.tv.guide.argentina;

import android.app.Activity;

public class SplashActivity extends Activity {
}
