/*
 * Turns on the camera LED in torch mode through the legacy Camera API, with a preview bound to a
 * SurfaceView supplied by setSurfaceView. openCamera only probes that the camera can be opened and
 * releases it again; openLighting reopens it, attaches a SurfaceHolder callback that binds and
 * restarts the preview, sets FLASH_MODE_TORCH, starts preview and keeps autofocus running.
 * stopLighting and closeCamera share releaseCamera, which turns the flash off, cancels focusing
 * and frees the camera.
 */
package com.torreza.manager;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

public class SamsungFlashlightTwo extends Flashlight implements Camera.AutoFocusCallback {

    private Camera mCamera;
    private SurfaceHolder mHolder;

    private SurfaceView surfaceView;

    // 对焦完成后继续对焦
    private Camera.AutoFocusCallback mLoopFocus = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            try {
                // Passing itself again makes focusing repeat until releaseCamera cancels it; once
                // mCamera is null the NullPointerException is swallowed and the loop ends.
                mCamera.autoFocus(mLoopFocus);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Issues one extra autofocus 100 ms after openLighting, on the main thread; errors, including
     * a camera already released, are ignored.
     */
    private Handler autoFocusContinueHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            try {
                mCamera.autoFocus(null);
            } catch (Exception e) {
            }
        }
    };

    public SamsungFlashlightTwo() {
        super();
    }

    @Override
    public boolean openCamera() {

        try {
            // Camera.open throws RuntimeException when the camera is in use or unavailable, which
            // is reported as FLASHLIGHT_USING.
            mCamera = android.hardware.Camera.open();
        } catch (RuntimeException e) {
            errorInfo = ErrorInfo.FLASHLIGHT_USING;
            return false;
        }

        // 处于关闭状态
        Camera.Parameters params = mCamera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(params);

        // The camera is released right away, so a successful probe holds nothing and openLighting
        // opens it again.
        mCamera.release();
        mCamera = null;

        errorInfo = ErrorInfo.FLASHLIGHT_OK;

        return true;
    }

    @Override
    public void closeCamera() {

        releaseCamera();
    }

    @Override
    public boolean openLighting() {

        // false is returned if the camera cannot be opened; setup errors are still ignored.
        if (isAvailable()) {

            Camera.Parameters mParameters = mCamera.getParameters();

            try {
                // Torch mode keeps the LED lit continuously; a failure in any step below is
                // ignored and true is still returned.
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(mParameters);

                mCamera.startPreview();
                mCamera.autoFocus(mLoopFocus);
                autoFocusContinueHandler.sendEmptyMessageDelayed(0, 100);

                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } catch (Exception e) {
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean stopLighting() {

        releaseCamera();
        return true;
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {

        // Must be set before openLighting: isAvailable reads its holder, and with no view the
        // resulting exception is only printed, so the camera runs without a bound preview.
        this.surfaceView = surfaceView;
    }

    @Override
    public ErrorInfo getError() {
        return errorInfo;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Flash is set OFF and autofocus cancelled before release, which also stops the
            // mLoopFocus chain.
            Camera.Parameters mParameters = mCamera.getParameters();
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
            mCamera.cancelAutoFocus();

            mCamera.release();
            mCamera = null;
        }
    }

    public void setFlashModeOn() {

        try {
            Camera.Parameters mParameters = mCamera.getParameters();
            List<String> flashModes = mParameters.getSupportedFlashModes();
            if (flashModes != null) {
                // Applied only when the device lists the mode as supported; without an open camera
                // the exception is caught and only printed.
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    mCamera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return;
    }

    public void setFlashModeOff() {

        try {
            Camera.Parameters mParameters = mCamera.getParameters();
            List<String> flashModes = mParameters.getSupportedFlashModes();
            if (flashModes != null) {
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return;
    }

    private boolean isAvailable() {

        // An already open camera is reused; only an open failure returns false, and errorInfo is
        // left unchanged on that path.
        if (mCamera == null) {
            try {
                mCamera = android.hardware.Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        try {
            mHolder = surfaceView.getHolder();
            mHolder.addCallback(camPrevSurfaceCallback);
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Empty; this class registers mLoopFocus and null as focus callbacks, never itself.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    private SurfaceHolder.Callback camPrevSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            if (mCamera != null) {
                try {
                    mCamera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mCamera != null) {
                // 将预览绑定到该 Surface
                try {
                    // Binds preview to mHolder, the holder captured in isAvailable, which is the
                    // one this callback was added to.
                    mCamera.setPreviewDisplay(mHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    @Override
    public boolean isSupportOn() {
        return false;
    }

    @Override
    public boolean isSupportTorch() {
        return false;
    }
}
