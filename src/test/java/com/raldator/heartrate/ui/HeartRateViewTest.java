/*
 * Measures heart rate through HeartRateView with a simulated back camera. measure grants the
 * camera, taps start and feeds preview frames of a given brightness at a fixed interval until the
 * view releases the camera, then returns the shown result. A 72-per-minute sine must read within 3
 * of 72. A flat signal, frames every 500 ms, or a refused permission must give no number.
 */
package com.raldator.heartrate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.fragment.HealthFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeartRateViewTest {
    private MainActivity main;
    private HeartRateView view;

    @Before
    public void openTheTab() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back camera so the view has one to open.
        ShadowCamera.addCameraInfo(0, back);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_health).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view = ((HealthFragment) main.fragments[3]).heartrateView;
    }

    /** Grants the camera, taps start, and sends frames of that brightness every interval ms. */
    private String measure(int intervalMs, java.util.function.IntToDoubleFunction brightnessAt) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        view.findViewById(R.id.btn_measure).performClick();
        // Kept because view.camera turns null when measuring ends, which is also what stops the
        // loop.
        Camera camera = view.camera;
        // 20000 ms of simulated time caps the loop if the view never stops.
        for (int t = 0; view.camera != null && t < 20000; t += intervalMs) {
            byte[] frame = new byte[30];
            // Every byte of the 30-byte frame gets the same value, so the whole frame is equally
            // bright.
            Arrays.fill(frame, (byte) Math.round(brightnessAt.applyAsDouble(t)));
            shadowOf(camera).invokePreviewCallback(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(intervalMs));
        }
        assertNull(view.camera);
        return view.result.getText().toString();
    }

    @Test
    public void aPulsingSignalGivesItsRate() {
        // 72 beats a minute is 1.2 Hz; at 33 ms per frame about 30 frames a second arrive.
        String shown = measure(33, t -> 120 + 15 * Math.sin(2 * Math.PI * 72 / 60.0 * t / 1000));
        int rate = Integer.parseInt(shown.replace(" 次/分", ""));
        assertTrue(shown, Math.abs(rate - 72) <= 3);
    }

    @Test
    public void aRefusedCameraShowsTheMessageAndOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        view.findViewById(R.id.btn_measure).performClick();
        main.onRequestPermissionsResult(1085, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(view.camera);
    }

    @Test
    public void aFlatSignalOrTooFewFramesGiveNoNumber() {
        assertEquals("测量失败，请盖住摄像头后重试", measure(33, t -> 120));
        assertEquals("测量失败，请盖住摄像头后重试",
                measure(500, t -> 120 + 15 * Math.sin(2 * Math.PI * 72 / 60.0 * t / 1000)));
    }
}
