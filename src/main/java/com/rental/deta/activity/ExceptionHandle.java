/*
 * Global crash hook: doAfter turns the thrown exception into text and opens CrashActivity to show
 * it.
 */
package com.rental.deta.activity;

import android.app.Application;
import android.content.Intent;

import com.soltevio.framework.exception.ExceptionManageHandler;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局异常捕获
 */
public class ExceptionHandle implements ExceptionManageHandler {

    /**
     * Extra key that must equal the one CrashActivity reads.
     */
    private static final String ERROR = "ERRORMSG";

    private Application app;

    public ExceptionHandle(Application app) {
        this.app = app;
    }

    @Override
    public void doAfter(Throwable ex) {
        StringBuilder msg = new StringBuilder();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The top exception is printed first, then the loop prints each cause down the chain into
        // the same buffer.
        ex.printStackTrace(printWriter);
        Throwable throwable = ex.getCause();
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        }
        printWriter.close();
        String result = stringWriter.toString();
        msg.append(result);

        Intent intent = new Intent(app, CrashActivity.class);
        // Needed because the activity is started from the Application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ERROR, msg.toString());
        app.startActivity(intent);
    }
}
