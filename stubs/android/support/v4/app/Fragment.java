/* Stand-in for the Android support library's Fragment (not the real library, which Maven Central
 * does not serve): Glide 3.7 names it in its with(...) overloads, so javac and Glide's own
 * instanceof checks need the class; the app's fragments are androidx ones. */
package android.support.v4.app;

public class Fragment {
}
