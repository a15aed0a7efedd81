package cn.com.pelrara.ttamapnavi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;

import java.io.File;
import java.io.IOException;

/**
 * 播放本地音频的服务
 */

public class AudioService extends Service implements MediaPlayer.OnCompletionListener {

    public static String TAG = AudioService.class.getSimpleName();

    private MediaPlayer player;
    private Context context;

    /**
     * Builds a player for a local file; if the path cannot be set, navigation voice is resumed so
     * guidance is not left silent, and the player is released so that a start only stops the
     * service.
     */
    public AudioService(Context context, File file) {
        this.context = context;
        player = new MediaPlayer();//初始化播放器
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置播放类型(播放音频)
            player.setDataSource(file.getPath());//设置播放文件路径
            player.setOnCompletionListener(this);//播放结束时恢复导航语音并停止服务

            // On a playback error navigation voice is resumed and this player is stopped,
            // released and dropped, so it is not reused afterwards.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                    try {
                        AMapNavi.getInstance(context).startSpeak();
                    } catch (AMapException e) {
                        Log.e(TAG, e.getErrorMessage());
                    }
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    player = null;

                    Log.i(AudioService.TAG, "Error on Listener,what:" + what + "extra:" + extra);

                    // Returning false lets MediaPlayer also call onCompletion, which resumes voice
                    // again and stops the service.
                    return false;
                }
            });
        } catch (IOException e) {
            try {
                AMapNavi.getInstance(context).startSpeak();
            } catch (AMapException e1) {
                Log.e(TAG, e1.getErrorMessage());
            }
            player.release();
            player = null;
            Log.e(TAG, "播放音频出错:" + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    //调用startService执行
    public void onCreate() {
        super.onCreate();
    }

    @Override
    //当调用StartService
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Playback starts only when idle; a repeated start while audio is already playing does
        // nothing, and without a player the service stops.
        if (player == null) {
            this.stopSelf();
        } else if (!player.isPlaying()) {
            new MusicPlayThread().start();
        } else {
            if (player.isPlaying()) {

            }
        }

        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    //播放结束
    public void onCompletion(MediaPlayer player) {

        try {
            //播放原文
            AMapNavi.getInstance(this.context).startSpeak();
        } catch (AMapException e) {
            Log.e(TAG, e.getErrorMessage());
        }
        //停止服务
        this.stopSelf();

    }

    @Override
    //调用stopService
    public void onDestroy() {
        super.onDestroy();
        // A player already released and dropped is not touched again; otherwise stop() is called
        // only while playing and release() always runs so the native player is freed.
        if (player == null) return;
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }

    /**
     * 开始播放音频的内部类
     */
    private class MusicPlayThread extends Thread {
        @Override
        public void run() {
            if (!player.isPlaying()) {
                // The prepared listener is set before prepareAsync, so a preparation that finishes
                // quickly cannot fire before the listener is there.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        Log.d(TAG, "播放音频");
                        player.start();
                    }
                });
                player.prepareAsync();//准备

            }
        }
    }
}
