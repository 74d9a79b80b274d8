/*
 * Shows a dialog that back and outside taps cannot close, with description text passed at
 * construction and a layout built in onCreate on first show. The left and right buttons forward to
 * an OnCleanBackDialogListener without closing the dialog, so the listener decides whether to
 * dismiss. The back image dismisses directly and logs an event. The listener must be set before
 * the buttons are tapped, since the click lambdas call it without a null check.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

public class CleanBackDialog extends Dialog {

  private Context mContext;
  private String text_nameString="";
  private OnCleanBackDialogListener onCleanBackDialogListener;
  public CleanBackDialog(@NonNull Context context,String text_nameString) {
    super(context);
    // Stored until onCreate, because the text view does not exist until the layout is set.
    this.text_nameString=text_nameString;
    this.mContext=context;
    if (getWindow() != null)
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    // 设置返回键或点击外部都无法撤销对话框

    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  private TextView tv_dialog_left,tv_dialog_right,tv_clean_desc;
  private ImageView iv_dialog_back;
  public void setOnCleanBackDialogListener(OnCleanBackDialogListener onCleanBackDialogListener){
    this.onCleanBackDialogListener=onCleanBackDialogListener;
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.clean_back_dialog);
    initView();
    initListener();

  }

  private void initListener() {
    tv_dialog_left.setOnClickListener(v -> onCleanBackDialogListener.onLeftClick());
    tv_dialog_right.setOnClickListener(v -> onCleanBackDialogListener.onRightClick());
  }

  private void initView() {
    iv_dialog_back=findViewById(R.id.iv_dialog_back);
    tv_dialog_left=findViewById(R.id.tv_dialog_left);
    tv_dialog_right=findViewById(R.id.tv_dialog_right);
    tv_clean_desc=findViewById(R.id.tv_clean_desc);
    tv_clean_desc.setText(text_nameString);
    iv_dialog_back.setOnClickListener(v -> {
      // Uses dismiss rather than cancel, so no cancel listener runs.
      dismiss();
      AnalyticsUtils.log2("ljql_4");
    });
  }

  public interface OnCleanBackDialogListener{
    void onLeftClick();
    void onRightClick();
  }
}
