/*
 * Binds an activity to MWallPaperService and unbinds it, either on demand or driven by a
 * LifecycleOwner. connect and disconnect both reach the activity through a weak reference and do
 * nothing once it has been cleared. bindLifecycle adds a LifecycleDelegate that calls connect on
 * ON_CREATE and disconnect on ON_DESTROY, so each bind is paired with one unbind.
 */
package com.melvotia.wallpaper

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class MWallPaperServiceConnection: ServiceConnection {
    val activity: Activity
    private val mActivity: WeakReference<Activity>
    constructor(activity: Activity) {
        this.activity = activity
        mActivity = WeakReference(activity)
    }

    // The binding only keeps the wallpaper service running: nothing is called through it.
    override fun onServiceDisconnected(p0: ComponentName?) {
        Log.d("MWallPaper", "disconnected from $p0")
    }

    override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
        Log.d("MWallPaper", "connected to $p0")
    }

    /**
     * Uses BIND_AUTO_CREATE, so binding creates the service if it is not already running; the
     * boolean that bindService returns is ignored.
     */
    fun connect() {
        val activity: Activity? = getAttachedActivity()
        if (activity != null) {
            activity.bindService(
                Intent(activity, MWallPaperService::class.java), this,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Must follow a successful connect, because unbindService throws IllegalArgumentException for
     * a connection that is not bound.
     */
    fun disconnect() {
        val activity: Activity? = getAttachedActivity()
        if (activity != null) {
            activity.unbindService(this)
        }
    }

    /**
     * A lifecycle observer added after creation still receives ON_CREATE as a catch-up event, so
     * the service is bound either way.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(LifecycleDelegate(this))
    }

    private fun getAttachedActivity(): Activity? = mActivity.get()

    /**
     * Observer that turns lifecycle events into connect and disconnect calls on the connection it
     * was given, reading it through a weak reference and skipping the call once it has been
     * cleared.
     */
    inner class LifecycleDelegate: LifecycleEventObserver {
        val wallPaperServiceConnection: MWallPaperServiceConnection
        private val mWallPaperServiceConnection: WeakReference<MWallPaperServiceConnection>
        constructor(wallPaperServiceConnection: MWallPaperServiceConnection) {
            this.wallPaperServiceConnection = wallPaperServiceConnection
            mWallPaperServiceConnection = WeakReference(wallPaperServiceConnection)
        }
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when(event) {
                Lifecycle.Event.ON_CREATE -> {
                    val wallPaperServiceConnection = mWallPaperServiceConnection.get()
                    wallPaperServiceConnection?.connect()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    val wallPaperServiceConnection = mWallPaperServiceConnection.get()
                    wallPaperServiceConnection?.disconnect()
                }
                else -> {}
            }
        }
    }

}
