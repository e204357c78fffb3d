/*
 * Downloads a file by URL through Glide on a background thread and delivers the resulting File to
 * the caller's RxJava Subscriber on the main thread.
 */
package com.rental.theme.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GlideUtils {

    /**
     * 加载gif图
     *
     * @param gifUrl
     */
    public static void getGifFile(final Context context, final String gifUrl,
                                  Subscriber<File> subscriber) {
        // Observable.just emits the URL once. The map step runs on the io scheduler because get()
        // blocks until the download finishes, and observeOn hands the File to the subscriber on
        // the main thread.
        Observable.just(gifUrl)
                .map(new Func1<String, File>() {
                         @Override
                         public File call(String imgUrl) {
                             File resourceFile = null;
                             try {
                                 try {
                                     // The application context is used so the request is not tied
                                     // to an activity's lifecycle.
                                     resourceFile = Glide.with(context.getApplicationContext())
                                             .load(gifUrl)
                                             .downloadOnly(Integer.MIN_VALUE,
                                                     Integer.MIN_VALUE)
                                             .get();
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             } catch (Throwable t) {

                             }
                             // A failure is printed or swallowed here, so the subscriber's onNext
                             // receives null instead of an onError call.
                             return resourceFile;
                         }

                     }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
