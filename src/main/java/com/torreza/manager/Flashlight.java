/*
 * Abstract base for device-specific flashlight strategies: subclasses open the hardware, switch
 * the light on and off, and record their last outcome in errorInfo for getError to report.
 */
package com.torreza.manager;

import android.view.SurfaceView;

public abstract class Flashlight {
	
	protected ErrorInfo errorInfo;
	protected ActivityRunState runState;
	
	public Flashlight() {
    }
	
    abstract public boolean openCamera();
    
    abstract public boolean openLighting();
    
    abstract public boolean isSupportOn();
    
    abstract public boolean isSupportTorch();
	
	abstract public void setSurfaceView(SurfaceView surfaceView);
	
	abstract public void closeCamera();
	
	abstract public boolean stopLighting();
	
	abstract public ErrorInfo getError();

	public void setActivityRunState(ActivityRunState runState)
	{
		this.runState = runState;
	}
}
