/*
 * Drives the flash through the hidden hardware service, reached by reflection. openCamera must
 * succeed first: it resolves the service binder, converts it with
 * IHardwareService$Stub.asInterface and looks up setFlashlightEnabled(boolean), caching the proxy
 * and method in fields. openLighting and stopLighting then invoke that method with true or false,
 * and closeCamera drops both references.
 */
package com.torreza.manager;

import android.os.IBinder;
import android.view.SurfaceView;

import java.lang.reflect.Method;

public class MotoFlashlight extends Flashlight {
	
	private Object svc = null;
	private Method setFlashlightEnabled = null;
	
	public MotoFlashlight() {
		super();
    }

	public boolean openCamera() {
		
		try {
			// Preset so every early return or caught exception leaves FLASHLIGHT_NOT_EXIST;
			// FLASHLIGHT_OK is set only after all lookups succeed.
			errorInfo = ErrorInfo.FLASHLIGHT_NOT_EXIST;
			
			Class serviceManager = Class.forName("android.os.ServiceManager");
			if (serviceManager == null) {
				return false;
			}
			
			Method getService = serviceManager.getMethod("getService", String.class);			
			Object oRemoteService = getService.invoke(null, "hardware");	
			if (oRemoteService == null) {
				return false;
			}
			
			Class cStub = Class.forName("android.os.IHardwareService$Stub");
			if (cStub == null) {
				return false;
			}
			Method asInterface = cStub.getMethod("asInterface", IBinder.class);
			if (asInterface == null) {
				return false;
			}
			svc = asInterface.invoke(null, (IBinder) oRemoteService);
			if (svc == null) {
				return false;
			}
			
			Class cHardwareService = svc.getClass();
            if (cHardwareService == null) {
            	return false;
            }
            setFlashlightEnabled = cHardwareService.getMethod("setFlashlightEnabled", boolean.class);
            if (setFlashlightEnabled == null) {
            	return false;
            }

        } catch (Exception e) {
        	errorInfo = ErrorInfo.FLASHLIGHT_NOT_EXIST;
        	return false;
        } 
		errorInfo = ErrorInfo.FLASHLIGHT_OK;
		
		return true;
	}
	
	/**
	 * Only clears the cached references; the light is not switched off here.
	 */
	public void closeCamera() {

		svc = null;
		setFlashlightEnabled = null;
	}
	
	public boolean openLighting() {
		
		// Without a successful openCamera nothing is invoked and true is still returned; false
		// comes only from an exception during the reflective call.
		if (setFlashlightEnabled != null) {
			try {
				setFlashlightEnabled.invoke(svc, true);
			} catch (Exception e) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean stopLighting() {

		if (setFlashlightEnabled != null) {
			try {
				setFlashlightEnabled.invoke(svc, false);
			} catch (Exception e) {
				return false;
			}
		}

		return true;
	}

	public ErrorInfo getError() {
		return errorInfo;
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
