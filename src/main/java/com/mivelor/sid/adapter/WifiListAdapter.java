package com.mivelor.sid.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.bean.WifiBean;
import com.mivelor.sid.util.WifiUtil;

import java.util.List;

/**
 * The nearby networks of the WiFi tab: name, signal, and whether the network is connected, saved,
 * open or secured. A row click and the info icon report the position to their listeners.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {

    private final Activity mActivity;
    private final List<WifiBean> mList;
    private OnRightPointClickListener mRightPointClickListener;
    private OnRvItemClickListener mRvItemClickListener;

    public WifiListAdapter(Activity activity, List<WifiBean> list) {
        mActivity = activity;
        mList = list;
    }

    public void setRightPointClickListener(OnRightPointClickListener listener) {
        mRightPointClickListener = listener;
    }

    public void setRvItemClickListener(OnRvItemClickListener listener) {
        mRvItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_wifi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiBean bean = mList.get(position);
        holder.tvName.setText(bean.getWifiName());
        // Level 1 is the strongest signal.
        int[] icons = {R.drawable.ic_signal_intensity4, R.drawable.ic_signal_intensity3,
                R.drawable.ic_signal_intensity2, R.drawable.ic_signal_intensity1, R.drawable.ic_signal_intensity0};
        int level = TextUtils.isDigitsOnly(bean.getLevel()) && !TextUtils.isEmpty(bean.getLevel())
                ? Integer.parseInt(bean.getLevel()) : 5;
        holder.ivLevel.setImageResource(icons[Math.max(1, Math.min(5, level)) - 1]);
        String desc;
        if (bean.getWifiName().equals(WifiUtil.getInstance(mActivity).getSSID())
                && !"WIFI_STATE_UNCONNECT".equals(bean.getState())) {
            desc = mActivity.getString(R.string.wifi_list_connected);
        } else if (bean.isHasConnected()) {
            desc = mActivity.getString(R.string.wifi_list_saved);
        } else if (TextUtils.isEmpty(bean.getCapabilitiesDesc())) {
            desc = mActivity.getString(R.string.wifi_list_open);
        } else {
            desc = mActivity.getString(R.string.wifi_list_secured, bean.getCapabilitiesDesc());
        }
        holder.tvDesc.setText(desc);
        holder.itemView.setOnClickListener(v -> {
            if (mRvItemClickListener != null) {
                mRvItemClickListener.onItemClick(holder.getAdapterPosition(), bean.getWifiName());
            }
        });
        holder.ivInfo.setOnClickListener(v -> {
            if (mRightPointClickListener != null) {
                mRightPointClickListener.onRightPointClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnRightPointClickListener {
        void onRightPointClick(int position);
    }

    public interface OnRvItemClickListener {
        void onItemClick(int position, String name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivLevel;
        final TextView tvName;
        final TextView tvDesc;
        final ImageView ivInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ivLevel = itemView.findViewById(R.id.iv_wifi_level);
            tvName = itemView.findViewById(R.id.tv_wifi_item_name);
            tvDesc = itemView.findViewById(R.id.tv_wifi_item_desc);
            ivInfo = itemView.findViewById(R.id.iv_wifi_item_info);
        }
    }
}
