/*
 * A started service that downloads one video per start request and reports progress in a
 * notification. onStartCommand reads the id, share flag and URL from the intent extras. It creates
 * the channel and first notification, then queues a request on DownloadManager. The progress
 * listener updates the same notification as the percentage rises, and the result listener calls
 * notifyResult. notifyResult either links the finished file and posts an event, or shows a failure
 * and removes the notification. Each start overwrites the fields that the listeners read when they
 * fire.
 */
package net.ixvera.proxy.baby.ui.server;

import org.greenrobot.eventbus.EventBus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import net.ixvera.proxy.baby.common.R;
import net.ixvera.proxy.baby.pojo.DownloadEntity;

import unnamed.DownloadEvent;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.PathUtils;
import unnamed.ProgressListener;

public class DownloadService extends Service {

    public Context context;
    public int downloadId;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * The highest percentage shown so far. It starts at 0, so 0% is not posted again, and
     * onStartCommand does not reset it.
     */
    public int lastProgress = 0;
    /**
     * One fixed id for every download, so each notify call replaces the one notification entry.
     */
    public int notificationId = 10000;
    public String channelId = "download-service";
    public boolean shareFlag;


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gets the default start result without starting a download.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        //获取下载id和分享标记
        Bundle extras = intent.getExtras();
        // The extras must be present. A missing "id" key reads as 0, and a missing "share" key
        // reads as false.
        downloadId = extras.getInt("id");
        shareFlag = extras.getBoolean("share");

        //创建基本的channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance is MIN on API 28 and above and LOW on API 26 and 27.
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId,
                    context.getString(R.string.download_service),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                            NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        //创建基本消息构建者
        notificationBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(context, channelId) : new NotificationCompat.Builder(context, (String) null);
        notificationBuilder.setSmallIcon(com.ixvera.proxy.baby.deepnet.R.mipmap.logo);
        notificationBuilder.setContentText("0%");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(getString(R.string.downloading));
        notificationBuilder.setTicker(getString(R.string.downloading));
        notificationBuilder.setCategory("service");
        notificationBuilder.setWhen(0);
        // The maximum is 100 and the bar is determinate, so the bar position equals the percentage
        // computed in onProgress.
        notificationBuilder.setProgress(100, 0, false);

        //显示消息
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(this.notificationId, notificationBuilder.build());


        String url = extras.getString("url");
        //配置下载进度监听器
        ProgressListener downloadProgressListener = new ProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                long percent = progress * 100 / total;
                int currentProgress = (int) percent;
                // The notification is rebuilt only when the percentage rises, which caps updates
                // at about one per percent.
                if (lastProgress < currentProgress) {
                    notificationBuilder.setContentTitle(getString(R.string.downloading));
                    notificationBuilder.setContentText(percent + "%");
                    notificationBuilder.setProgress(100, currentProgress, false);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
                // This is assigned even when the value did not rise, so a lower reading lowers the
                // threshold for the next update.
                lastProgress = currentProgress;
            }
        };

        //配置下载结果监听器
        DownloadListener downloadResultListener = new DownloadListener() {
            // Success and error both go to notifyResult, and the error text is not passed on.
            @Override public void onDownloadComplete() { notifyResult(true); }
            @Override public void onError(String error) { notifyResult(false); }
        };

        //加入下载任务
        String downloadPath = PathUtils.getDownloadDir();
        // The file is saved in the download directory as the id plus ".mp4", for example 42.mp4.
        String name = downloadId + ".mp4";
        DownloadRequest.RequestBuilder builder = new DownloadRequest.RequestBuilder<>(
                url, downloadPath, name);
        builder.tag = "video_download";
        builder.priority = 2;
        DownloadRequest request = new DownloadRequest<>(builder);

        //setDownloadProgressListener
        request.progressListener = downloadProgressListener;
        //setDownloadListener
        request.downloadListener = downloadResultListener;

        //加入队列
        DownloadManager.getInstance().add(request);

        // The download runs asynchronously after queuing, so this returns at once with the default
        // start result.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 显示下载结果
     * @param isSuccess 是否下载成功
     */
    public void notifyResult(boolean isSuccess) {
        // On success the notification is turned into a tappable link to the saved video.
        if (isSuccess) {
            String filePath = PathUtils.getVideoPath(downloadId);

            File path = new File(filePath);
            // The content URI's authority is the package name plus ".fileprovider", so a provider
            // with that authority must be declared.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", path);

            grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置Uri的访问权限
            PendingIntent pendingIntent;
            // Request code 0 is used, and the flag is FLAG_IMMUTABLE on API 23 and above and
            // FLAG_UPDATE_CURRENT below that.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, "video/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT
            );
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setContentText("Download/Echo VPN/" + downloadId + ".mp4");
            notificationBuilder.setContentTitle(getString(R.string.download_success));
            notificationManager.notify(notificationId, notificationBuilder.build());
            DownloadEntity entity = new DownloadEntity(downloadId, shareFlag);
            // Subscribers receive code 10 together with the id and share flag, so they can act on
            // the finished file.
            EventBus.getDefault().post(new DownloadEvent(10, entity));
        } else {
            Toast.makeText(this, R.string.download_fail, Toast.LENGTH_LONG).show();
            notificationBuilder.setContentTitle(getString(R.string.download_fail));
            notificationManager.notify(notificationId, notificationBuilder.build());
            // The Handler binds to the calling thread's Looper. It removes the failure
            // notification 1.5 seconds after it is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(notificationId);
                }
            }, 1500);
        }
    }
}
