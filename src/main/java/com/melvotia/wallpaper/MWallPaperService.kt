package com.melvotia.wallpaper

import android.graphics.Color
import android.graphics.Paint
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * The app's live wallpaper (chosen through WallPaperUtils.setWallPaper; while it is the wallpaper,
 * WallPaperUtils.isServiceAlive is true). It draws a plain placeholder: a blue screen with a
 * white circle in the middle.
 */
class MWallPaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = PlaceholderEngine()

    inner class PlaceholderEngine : Engine() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw(holder, width, height)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                val frame = surfaceHolder.surfaceFrame
                draw(surfaceHolder, frame.width(), frame.height())
            }
        }

        private fun draw(holder: SurfaceHolder, width: Int, height: Int) {
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawColor(Color.rgb(0x1E, 0x88, 0xE5))
                canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 4f, paint)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
