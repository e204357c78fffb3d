/*
 * Counts lifecycle callbacks in static fields and compares them in pairs. The app counts as
 * visible while starts exceed stops, and as in the foreground while resumes exceed pauses.
 */
package com.rental.theme.component;

public final class LifecycleData {

    private LifecycleData() {
        throw new IllegalAccessError("Utility class");
    }

    private static int started = 0;
    private static int resumed = 0;
    public  static int paused  = 0;
    private static int stopped = 0;

    public static void addStart(){
        started++;
    }
    public static void addResume(){
        resumed++;
    }
    public static void addPause(){
        paused++;
    }
    public static void addStop(){
        stopped++;
    }

    public static boolean isApplicationVisible() {
        // Two starts and one stop give 2 > 1, so the app still counts as visible.
        return (started > stopped);
    }

    public static boolean isApplicationInForeground() {
        return (resumed > paused);
    }
}
