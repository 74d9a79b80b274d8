/*
 * Shows boost candidate apps as rows with label, formatted memory size, process count and a drawn
 * check mark, and lets the user toggle a row by tapping it. Data comes in through setData and is
 * read back through getData. The callback set by setListener blocks taps until loading finishes
 * and hears each toggle, while the check state itself lives on each BoostAppBean.
 */
package com.mivelor.sid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.clean.model.BoostAppBean;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.sdwifi.R;

import java.util.ArrayList;
import java.util.List;

public class BoostLoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, but setData may replace it with null; getItemCount and getData both guard
     * against that.
     */
    private List<BoostAppBean> appInfoList = new ArrayList<>();

    public BoostLoadingAdapter(Context context) {
        mContext = context;
    }


    private Context mContext;
    private BoostLoadingAdapter.ICheckCallback mListener;


    public void setListener(BoostLoadingAdapter.ICheckCallback l) {
        this.mListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.boost_loading_recycle_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Set visible on every bind, whatever state a reused holder had before.
        myViewHolder.ll_root.setVisibility(View.VISIBLE);
        BoostAppBean appInfo = appInfoList.get(pos);

        myViewHolder.tv_appName.setText(appInfo.getAppLabel());
        myViewHolder.tv_appSize.setText(ConvertUtils.byte2MemorySizeWithUnit(appInfo.getMemorySize()));
        myViewHolder.imgIcon.setImageDrawable(appInfo.getAppIcon());
        myViewHolder.tvProcess.setText(mContext.getString(R.string.memory_boost_running_process, appInfo.getProcessCount()));
        myViewHolder.chbApp.setImageResource(appInfo.isCheck() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until the callback reports loading complete; a listener must be
                // set before any row is tapped, as it is used without a null check.
                if (!mListener.isLoadAppCompleted()) {
                    return;
                }
                // Flips the bean's own flag, redraws only this row's check image, then passes the
                // updated bean to the callback.
                appInfo.setCheck(!appInfo.isCheck());
                myViewHolder.chbApp.setImageResource(appInfo.isCheck() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                mListener.onCheckedChange(appInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appInfoList == null ? 0 : appInfoList.size();
    }


    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller has
     * to trigger a refresh.
     */
    public void setData(List<BoostAppBean> appInfoList) {
        this.appInfoList = appInfoList;
    }

    /**
     * A null list yields a new empty list not linked to the adapter; otherwise the live list is
     * returned.
     */
    public List<BoostAppBean> getData() {
        if (appInfoList == null) {
            return new ArrayList<>();
        }
        return appInfoList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView imgIcon;
        TextView tv_appName;
        TextView tv_appSize;

        public TextView tvProcess;
        ImageView chbApp;

        MyViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            imgIcon = itemView.findViewById(R.id.app_icon);
            tv_appName = itemView.findViewById(R.id.tvAppName);
            tv_appSize = itemView.findViewById(R.id.tvCacheSzie);
            tvProcess = itemView.findViewById(R.id.tvProcess);
            chbApp = itemView.findViewById(R.id.chbApp);
        }
    }

    /**
     * isLoadAppCompleted is asked on each tap; onCheckedChange gets the bean after its flag has
     * been flipped.
     */
    public interface ICheckCallback {
        void onCheckedChange(BoostAppBean bean);

        boolean isLoadAppCompleted();
    }
}
