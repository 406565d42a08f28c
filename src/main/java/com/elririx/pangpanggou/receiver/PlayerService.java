/*
 * Plays one of two bundled sound assets when its inner receiver gets a MEDIA_PLAY_ACTION broadcast
 * with "play" set to 1 or 2. Each start registers that receiver once, stops any sound still
 * playing, and on Android O and later enters and then leaves the foreground with an empty
 * notification. A single MediaPlayer is reused for every cue and released in onDestroy, which also
 * unregisters the receiver.
 */
package com.elririx.pangpanggou.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class PlayerService extends Service {
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private MyReceiver myReceiver;
    /**
     * MyReceiver in this package sends broadcasts with this exact action string, so both sides
     * must change together.
     */
    public static final String MEDIA_PLAY_ACTION = "media_plar_action";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws; the service is driven through onStartCommand.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "胖猫司机版";
                String channelName = "胖猫司机版";
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, 3);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                //开启前台服务
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();
                // Entering the foreground and leaving it at once with stopForeground(true) removes
                // that notification; any exception in this block is swallowed, so the steps below
                // still run.
                startForeground(1, notification);
                //关闭前台服务
                stopForeground(true);
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(111);
            }
        } catch (Exception ignored) {
        }

        // A cue still playing from an earlier start is cut off here.
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        // The null check stops repeated starts from registering a second receiver.
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(MEDIA_PLAY_ACTION);
            registerReceiver(myReceiver, intentFilter);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // A missing extra reads as -1; that value and any other value besides 1 or 2 are
            // ignored.
            int play = intent.getIntExtra("play", -1);
            switch (play) {
                case 1://语音播报
                    play(1);
                    break;
                case 2://语音播报
                    play(2);
                    break;
            }
        }

    }

    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare(); // 在调用stop后如果需要再次通过start进行播放,需要之前调用prepare函数
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void play(int flag) {
        try {
            AssetManager assetMg = this.getAssets();
            AssetFileDescriptor fileDescriptor;
            if (1 == flag) {
                fileDescriptor = assetMg.openFd("grab.wav");

            } else {
                fileDescriptor = assetMg.openFd("order.wav");
            }
            mediaPlayer.setVolume(100, 100); // 设置音量
            // reset returns the player to idle so a new source can be set; prepare is synchronous,
            // so start plays at once.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The caller owns the asset descriptor and may close it once setDataSource has
            // returned.
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ZGService", "播放服务被杀");
        try {
            //关闭前台服务
            stopForeground(true);
            // Unregistering only when the receiver is set avoids an exception if onStartCommand
            // never ran; one try covers all steps, so a failure skips the release.
            if (myReceiver != null)
                unregisterReceiver(myReceiver);
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
