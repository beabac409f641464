/*
 * Keeps a static reference to the running application and records the display width and height in
 * pixels once, at startup; other code reads them through the getters, and the setters can
 * overwrite them later.
 */
package com.evnolix.neg;

import android.app.Application;

/**
 * 应用入口；保存单例与屏幕尺寸
 */
public class AppApplication extends Application {

    private static AppApplication ins;

    private int screen_w;

    private int screen_h;

    public static AppApplication getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ins is assigned only here, so getIns returns null until the application's onCreate has
        // run.
        ins = this;
        screen_w = getResources().getDisplayMetrics().widthPixels;
        screen_h = getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreen_w() {
        return screen_w;
    }

    public void setScreen_w(int screen_w) {
        this.screen_w = screen_w;
    }

    public int getScreen_h() {
        return screen_h;
    }

    public void setScreen_h(int screen_h) {
        this.screen_h = screen_h;
    }
}
