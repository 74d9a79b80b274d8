/*
 * Flashes the camera LED briefly through the legacy Camera API. openCamera opens and keeps the
 * camera, openLighting sets flash mode ON, starts preview and triggers one autofocus, and a
 * main-looper Handler switches the flash mode back to OFF 100 ms later while the camera is still
 * held. stopLighting and closeCamera both release the camera, so the next openLighting reopens it.
 */
package com.torreza.manager;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import java.util.List;

public class SamsungFlashlightOne extends Flashlight {
	
	private Camera camera = null;
	
	/**
	 * Runs on the main thread; if the camera was released before the delayed message arrives, it
	 * does nothing.
	 */
	private Handler autoFocusContinueHandler = new Handler(Looper.getMainLooper()) {  
         public void handleMessage(Message msg) {  
        	 if(camera != null){
        		   setFlashModeOff();
        	 }
         };
	};
	
	public SamsungFlashlightOne() {
		super();
    }

	public boolean openCamera() {
		
		return isAvailable();
	}
	
	public void closeCamera() {

		releaseCamera();
	}
	
	public boolean openLighting() {
		
		// Opens the camera on demand when openCamera was not called or the camera was released by
		// stopLighting.
		if (!isAvailable()) {
			return false;
		}
		
		setFlashModeOn();
		
		try {
            camera.startPreview();  
            camera.autoFocus(null);
		} catch (Exception e) {
            e.printStackTrace();  
        }
		
	    autoFocusContinueHandler.sendEmptyMessageDelayed(0, 100);	// 稍后将闪光模式切回关闭

		return true;
	}
	
	public boolean stopLighting() {

		 releaseCamera();
		 
		 return true;
	}

	public ErrorInfo getError() {
		return errorInfo;
	}
	
	/**
	 * Returns true at once while a camera is held; otherwise tries Camera.open and records
	 * FLASHLIGHT_USING when it throws, as it does when another client holds the camera.
	 */
	private boolean isAvailable() {
		
		if (camera != null) {
			return true;
		}
		errorInfo = ErrorInfo.FLASHLIGHT_NOT_EXIST;

		
		try {
            camera = android.hardware.Camera.open();
        } catch (RuntimeException e) {
    		errorInfo = ErrorInfo.FLASHLIGHT_USING;
    		e.printStackTrace();  
            return false;  
        }  
		
		errorInfo = ErrorInfo.FLASHLIGHT_OK;
		
		return true;
	}
	
	private void setFlashModeOn() {
		
		if (camera == null) {
			return;
		}
		
		try {
			Camera.Parameters mParameters = camera.getParameters();
			if (mParameters == null) {
				return;
			}
			
			List<String> flashModes = mParameters.getSupportedFlashModes();
			if (flashModes != null) {
				// The mode is set only when the device lists it as supported; otherwise the
				// parameters are left untouched.
				if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
					camera.setParameters(mParameters);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return;
	}
	
	private void setFlashModeOff() {
		
		if (camera == null) {
			return;
		}
		
		try {
			Camera.Parameters mParameters = camera.getParameters();
			if (mParameters == null) {
				return;
			}
			
			List<String> flashModes = mParameters.getSupportedFlashModes();
			if (flashModes != null) {
				if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(mParameters);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return;
	}
	
	private void releaseCamera() {
		if (camera != null) {
			try {
				camera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			camera = null;
		}
	}
	
	@Override
	public boolean isSupportOn() {
		return false;
	}
	
	@Override
	public boolean isSupportTorch() {
		return false;
	}
	
	@Override
	public void setSurfaceView(SurfaceView surfaceView) {
	}

}
