/*
 * Downloads an update package behind a modal progress dialog, then opens it with the system
 * installer. showDownloadDialog builds and shows the dialog, so it runs on the main thread, then
 * starts an asynchronous call on the shared MRequest client. The network callback writes the body
 * to a file in the app's external files directory and posts progress and the final outcome back
 * through a main-looper Handler, because the dialog and progress bar may only be touched on that
 * thread. Every path through the callback ends in finish.
 */
package com.evnolix.neg.network.downLoad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evnolix.neg.R;
import com.evnolix.neg.network.MRequest;
import com.evnolix.neg.util.LogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 新版本安装包下载：显示进度，下载到应用外部文件目录后打开安装
 */
public class ApkDownload {

    private Context context;
    /**
     * Bound to the main looper so that posts from OkHttp's worker thread reach the UI.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog dialog;
    private ProgressBar progressBar;

    public ApkDownload(Context context) {
        this.context = context;
    }

    public void showDownloadDialog(String apkUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_apkupdate, null);
        progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
        // Not cancelable, so the dialog stays up until finish dismisses it.
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setTitle("正在下载新版本")
                .setView(view).setCancelable(false).create();
        dialog.show();
        download(apkUrl);
    }

    private void download(String apkUrl) {
        // The file name is the URL's last path segment; with none, update.apk is used. An existing
        // file of that name is overwritten.
        String name = Uri.parse(apkUrl).getLastPathSegment();
        final File apk = new File(context.getExternalFilesDir(null), name == null ? "update.apk" : name);
        Request request = new Request.Builder().url(MRequest.serverUrl(apkUrl)).build();
        MRequest.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.e("下载安装包失败：" + e);
                finish(null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.code() != 200) {
                    LogUtil.e("下载安装包失败：" + response.code());
                    // Closed here because the body is never read on this path.
                    response.body().close();
                    finish(null);
                    return;
                }
                long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                FileOutputStream out = null;
                File saved = null;
                try {
                    out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int len, shown = -1;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        // Percent is done*100/total; for example 40960 of 409600 bytes gives 10.
                        // With an unknown length progress is -1, never above shown, so the bar is
                        // not updated.
                        final int progress = total > 0 ? (int) (done * 100 / total) : -1;
                        // Posting only when the percent rises keeps main-thread work to about one
                        // post per percent instead of one per 8 KB read.
                        if (progress > shown) {
                            shown = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(progress);
                                }
                            });
                        }
                    }
                    // Set only once the loop ends normally, so after a failed write saved stays
                    // null and the partial file is not opened for install.
                    saved = apk;
                } catch (IOException e) {
                    LogUtil.e("保存安装包失败：" + e);
                } finally {
                    // Closed in finally so the stream and file handle are released on both success
                    // and failure.
                    in.close();
                    if (out != null) {
                        out.close();
                    }
                }
                finish(saved);
            }
        });
    }

    /**
     * 关闭进度框；下载成功时打开安装，失败时提示
     */
    private void finish(final File apk) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (apk == null) {
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                // Needed when context is not an Activity, since the install screen is then started
                // from outside any task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
