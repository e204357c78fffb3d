/*
 * Throttles repeated taps with two independent windows, half a second and one second, and each
 * window keeps its own timestamp of the last accepted click. Both checks lock on the class, so
 * concurrent callers see a consistent timestamp.
 */
package com.rental.personal.utils;

/**
 * <p>文件描述：<p> 快速双击控件设置时长判断
 */
public final class BtnUtil {
    public static final long HALF_SECOND = 500L;
    public  static final long ONE_SECOND = 1000L;
    private static long lastClickTime;

    public static long lastClickTimeOneSecond;

    private BtnUtil()
    {
    }

    public static boolean isFastClick()
    {
        synchronized (BtnUtil.class){
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            // Taps at 0, 300 and 600 ms give false, true, false, because a rejected tap does not
            // move the stored time.
            if ( timeD >=HALF_SECOND )
            {
                lastClickTime = time;
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    public static boolean isFastClickOneSecend()
    {
        synchronized (BtnUtil.class){
            long time = System.currentTimeMillis();
            long timeD = time -lastClickTimeOneSecond;
            if ( timeD >=ONE_SECOND )
            {
                lastClickTimeOneSecond = time;
                return false;
            }
            else
            {
                return true;
            }
        }
    }
}
