/*
 * Measures the heart rate with the back camera. A tap asks the permission hook for the camera;
 * once it is granted, the camera's preview frames come in, each frame's mean brightness is the
 * pulse signal, and after a measuring window of ten seconds of the frames' time the beats counted
 * give the beats per minute. The camera is released when the measurement ends and when the view
 * is detached.
 */
package com.raldator.heartrate.ui;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

import g.a.c.a.PermissionHook;

import java.util.ArrayList;
import java.util.List;

public class HeartRateView extends FrameLayout implements Camera.PreviewCallback {
    public static final long WINDOW_MS = 10000;
    /** Fewer frames than this over the window measure nothing. */
    public static final int MIN_FRAMES = 50;
    /** A signal whose brightness swings less than this carries no pulse. */
    public static final double MIN_SWING = 1;

    public TextView result;
    public Camera camera;
    public final List<Long> times = new ArrayList<>();
    public final List<Double> brightness = new ArrayList<>();

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_heart_rate, this);
        result = findViewById(R.id.tv_heart_rate);
    }

    public void setup(BFYBaseActivity activity, String appKey, PermissionHook hook) {
        findViewById(R.id.btn_measure).setOnClickListener(view -> hook.requestPermissions(activity,
                "", "测量心率需要使用相机，请允许相机权限", new String[]{Manifest.permission.CAMERA}, this::start));
    }

    public final void start() {
        if (camera != null) {
            return;
        }
        times.clear();
        brightness.clear();
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
        result.setText("测量中，请用手指盖住摄像头和闪光灯");
    }

    /** Takes the mean brightness of the frame's NV21 luminance plane, its first two thirds. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long sum = 0;
        int pixels = data.length * 2 / 3;
        for (int i = 0; i < pixels; i++) {
            sum += data[i] & 0xff;
        }
        long now = SystemClock.elapsedRealtime();
        times.add(now);
        brightness.add((double) sum / pixels);
        if (now - times.get(0) >= WINDOW_MS) {
            stop();
            int rate = beatsPerMinute();
            result.setText(rate > 0 ? rate + " 次/分" : "测量失败，请盖住摄像头后重试");
        }
    }

    /**
     * A beat is the signal rising from below the lower quarter of its swing to above the upper
     * quarter; the rate is taken from the first beat to the last. 0 where there are too few
     * frames, no swing or fewer than two beats.
     */
    public final int beatsPerMinute() {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (double value : brightness) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        if (brightness.size() < MIN_FRAMES || max - min < MIN_SWING) {
            return 0;
        }
        double low = min + (max - min) / 4, high = max - (max - min) / 4;
        List<Long> beats = new ArrayList<>();
        boolean below = false;
        for (int i = 0; i < brightness.size(); i++) {
            if (brightness.get(i) < low) {
                below = true;
            } else if (brightness.get(i) > high && below) {
                below = false;
                beats.add(times.get(i));
            }
        }
        if (beats.size() < 2) {
            return 0;
        }
        return Math.round((beats.size() - 1) * 60000f / (beats.get(beats.size() - 1) - beats.get(0)));
    }

    public final void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
