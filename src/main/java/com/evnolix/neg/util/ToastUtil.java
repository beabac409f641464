/*
 * Shows toasts from any thread by posting the work to a Handler bound to the main looper, where
 * all toast calls run. A single static Toast is created on first use and then reused: later
 * messages replace its text and duration and show it again, so a new message replaces the one on
 * screen instead of queueing behind it. The string and resource-id overloads share that toast and
 * lock, and the Short and Long helpers only fix the duration.
 */
package com.evnolix.neg.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
	private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    public static void showMessage(final Context context, final String msg, final int len) {
        // The worker thread only posts to the handler; the toast itself is touched on the main
        // thread.
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // synObj guards the check-then-create of the shared toast.
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setText(msg);
                                toast.setDuration(len);
                            } else {
                                try{
                                    // Only the first successful call's context is used, and only
                                    // its application context, so the static toast keeps no
                                    // Activity.
                                    toast = Toast.makeText(context.getApplicationContext(), msg, len);
                                }catch(Exception e){}
                            }
                            // If makeText threw on first use, toast is still null and nothing shows.
                            if (toast != null) toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showMessage(final Context context, final int msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (toast != null) {
                                toast.setText(msg);
                                toast.setDuration(len);
                            } else {
                                try{
                                    toast = Toast.makeText(context.getApplicationContext(), msg, len);
                                }catch(Exception e){}
                            }
                            if (toast != null) toast.show();
                        }
                    }
                });
            }
        }).start();
    }

    public static void showMessageShort(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_LONG);
    }

    public static void showMessageShort(Context context, int msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(Context context, int msg) {
        showMessage(context, msg, Toast.LENGTH_LONG);
    }

}
