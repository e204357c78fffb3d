/* Stand-in for the Android support library's FragmentActivity (not the real library, which Maven
 * Central does not serve): Glide 3.7 names it in its with(...) overloads and checks activities
 * against it, so javac and Glide need the class; the app's activities are androidx ones. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
