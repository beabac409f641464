/*
 * Prepares the temporary image folder under the SD card path on a background thread: it builds and
 * logs the path, then creates the folder and its parents only when it is absent.
 */
package com.evnolix.neg.Thread;

import com.evnolix.neg.util.FileUtils;
import com.evnolix.neg.util.LogUtil;

import java.io.File;

/**
 * App初始化线程
 *
 */
public class AppInitThread extends Thread {

    @Override
    public void run() {
        super.run();

        /**
         * 创建临时文件夹
         */

        String mPath = FileUtils.getSDCardPath() + "/erge/image/temp";
        LogUtil.i("临时图片文件路径：" + mPath);
        File mFile = new File(mPath);
        if (!mFile.exists()) {
            mFile.mkdirs();
            LogUtil.i("临时图片文件夹以创建");
        } else {
            // An existing folder is handed to FileUtils.deleteFile instead, so mkdirs is not
            // called for it in this run.
            FileUtils.deleteFile(mFile);
        }
    }


}
