// Stand-in for the update service: compares the app's version with the description UpdateConfig names, shows the dialog and downloads the package.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UmengUpdateAgent {
    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;
    private static UmengDialogButtonListener dialogListener;
    private static UmengDownloadListener downloadListener;
    private static UmengUpdateListener updateListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        UmengUpdateAgent.onlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        UmengUpdateAgent.autoPopup = autoPopup;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** Checks now, ignoring any version the user chose to ignore. */
    public static void forceUpdate(Context context) {
        UpdateResponse response = null;
        int status;
        if (onlyWifi && !onWifi(context)) {
            status = 2;
        } else {
            try {
                // The description comes from UpdateConfig.updateUrl on the calling thread, and the
                // listener and dialog run before this returns; the SDK checks its own server in
                // the background with the app key and channel, which this stub ignores.
                JSONObject description = new JSONObject(new String(read(UpdateConfig.updateUrl, null), "UTF-8"));
                response = new UpdateResponse();
                response.version = description.getString("version");
                response.updateLog = description.optString("updateLog");
                response.target_size = description.optString("target_size");
                response.size = description.optString("size");
                response.path = description.getString("path");
                String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                status = compare(response.version, current) > 0 ? 0 : 1;
            } catch (Exception e) {
                // Every failure gives 3 here, a bad or incomplete description as well as no
                // answer.
                status = 3;
            }
        }
        if (updateListener != null) {
            updateListener.onUpdateReturned(status, status == 0 ? response : null);
        }
        if (status == 0 && autoPopup) {
            showUpdateDialog(context, response);
        }
    }

    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ignore choice is only reported as 6; no version is remembered as ignored,
                // unlike the SDK.
                int status = which == DialogInterface.BUTTON_POSITIVE ? 5 : which == DialogInterface.BUTTON_NEUTRAL ? 6 : 7;
                if (dialogListener != null) {
                    dialogListener.onClick(status);
                }
                if (status == 5) {
                    startDownload(context, response);
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle(response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", buttons)
                .setNeutralButton("忽略此版本", buttons)
                .setNegativeButton("稍后再说", buttons)
                .show();
    }

    /** Saves the package under the app's external downloads folder on a worker thread; callbacks come on the main thread. */
    public static void startDownload(final Context context, final UpdateResponse response) {
        final Handler main = new Handler(Looper.getMainLooper());
        final UmengDownloadListener listener = downloadListener;
        if (listener != null) {
            listener.OnDownloadStart();
        }
        // No notification shows the download, and the saved package is not installed, as the SDK
        // does when the download ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            new File(new URL(response.path).getPath()).getName());
                    try (OutputStream out = new FileOutputStream(file)) {
                        read(response.path, new Progress() {
                            @Override
                            public void update(final int percent) {
                                if (listener != null) {
                                    main.post(() -> listener.OnDownloadUpdate(percent));
                                }
                            }
                        }, out);
                    }
                    saved = file.getPath();
                } catch (Exception e) {
                    saved = null;
                }
                final String path = saved;
                if (listener != null) {
                    main.post(() -> listener.OnDownloadEnd(path != null ? 1 : 0, path));
                }
            }
        }).start();
    }

    private interface Progress {
        void update(int percent);
    }

    private static boolean onWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i].trim()) : 0, q = i < y.length ? Long.parseLong(y[i].trim()) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    private static byte[] read(String url, Progress progress) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        read(url, progress, out);
        return out.toByteArray();
    }

    private static void read(String url, Progress progress, OutputStream out) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        long total = connection.getContentLengthLong(), done = 0;
        int last = -1;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != null && total > 0 && percent != last) {
                    progress.update(last = percent);
                }
            }
        }
    }
}
