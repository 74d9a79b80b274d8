package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the QR scanner of the yzq ZXing library (not served): the camera is a device this
 * host does not have, so the screen only says so and closes with RESULT_CANCELED on back. A code
 * that the host holds to the camera (onCodeSeen) comes back as the extra "codedContent".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("QR scanner (no camera here)");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        setContentView(view);
        setResult(RESULT_CANCELED);
    }

    /** The camera sees a QR code with this text: the scanner answers with it and closes. */
    public void onCodeSeen(String text) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }
}
