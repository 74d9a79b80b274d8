/*
 * Shows per-app network traffic in a RecyclerView. Each NetworkAppBean row gets the app's icon,
 * loaded through Glide, the app's name, and its download and upload totals formatted as sizes with
 * units. setData copies entries into the adapter's own list, which starts empty and is only ever
 * cleared and refilled.
 */
package com.mivelor.sid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivelor.sid.GlideApp;
import com.mivelor.sid.bean.NetworkAppBean;
import com.library.common.app.AppUtils;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.NetworkMonitorLoadingRecycleItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitorLoadingAdapter extends RecyclerView.Adapter<NetworkMonitorLoadingAdapter.NetworkMonitorHolder> {

    private LayoutInflater mLayoutInflater;
    private List<NetworkAppBean> mData;

    public NetworkMonitorLoadingAdapter(Context context) {
        this.mData = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public NetworkMonitorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NetworkMonitorLoadingRecycleItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.network_monitor_loading_recycle_item, parent, false);
        return new NetworkMonitorHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkMonitorHolder holder, int position) {
        holder.bindItem(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * Copies into the existing list instead of keeping the caller's list. It does not notify the
     * RecyclerView, so the caller has to trigger the refresh. A null argument throws from addAll.
     */
    public void setData(List<NetworkAppBean> data) {
        this.mData.clear();
        this.mData.addAll(data);
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter what the adapter shows.
     */
    public List<NetworkAppBean> getData() {
        return mData == null ? new ArrayList<>() : this.mData;
    }


    public class NetworkMonitorHolder extends RecyclerView.ViewHolder {
        private NetworkMonitorLoadingRecycleItemBinding mBinding;

        public NetworkMonitorHolder(NetworkMonitorLoadingRecycleItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bindItem(NetworkAppBean item) {
            // The icon drawable found by package name is loaded into the row, with a placeholder
            // shown until it arrives and full disk caching.
            GlideApp.with(itemView).load(AppUtils.getAppIcon(item.getPackageName()))
                    .placeholder(R.drawable.video_photo_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mBinding.ivIcon);
            mBinding.tvTitle.setText(item.getName());
            // The byte counts are turned into unit text by ConvertUtils and then placed into the
            // same traffic template for both download and upload.
            mBinding.tvDown.setText(itemView.getContext().getString(R.string.network_monitor_loading_traffic_unit, ConvertUtils.byte2MemorySizeWithUnit(item.getDownload())));
            mBinding.tvUp.setText(itemView.getContext().getString(R.string.network_monitor_loading_traffic_unit, ConvertUtils.byte2MemorySizeWithUnit(item.getUpload())));

        }

    }
}
