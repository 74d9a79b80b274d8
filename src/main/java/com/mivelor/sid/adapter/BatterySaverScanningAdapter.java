/*
 * Lists per-app battery usage rows in a RecyclerView, each with icon, name, an estimated usage
 * figure and a checkbox. The figure is the app's share multiplied by a total that callers may set
 * through setConsumeBattery. Checkbox toggles go by row position to the listener set through
 * setCheckedListener, and the adapter itself never writes them back to the usage list.
 */
package com.mivelor.sid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.convert.SizeUtils;
import com.sdk.clean.model.BatteryUsage;
import com.dorrito.sdwifi.R;

import java.util.List;

public class BatterySaverScanningAdapter extends RecyclerView.Adapter<BatterySaverScanningAdapter.BatteryViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<BatteryUsage> mUsageList;
    /**
     * Total that each app's share is multiplied by; 300 until setConsumeBattery replaces it.
     */
    private double mConsumeBattery = 300;

    public interface ICheckStateListener {
        void onItemCheckChanged(int position, boolean isChecked);
    }

    public BatterySaverScanningAdapter(Context mContext, List<BatteryUsage> usageList) {
        this.mContext = mContext;
        this.mUsageList = usageList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only affects rows bound afterwards, because nothing here refreshes rows already on screen.
     */
    public void setConsumeBattery(double mConsumeBattery) {
        this.mConsumeBattery = mConsumeBattery;
    }

    @NonNull
    @Override
    public BatteryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.battery_saver_scanning_recycle_item, parent, false);
        return new BatteryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BatteryViewHolder holder, final int position) {
        holder.bindItem(position, mUsageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsageList.size();
    }

    private ICheckStateListener mListener;

    public void setCheckedListener(ICheckStateListener l) {
        mListener = l;
    }

    class BatteryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIcon;
        private TextView tvAppName;
        private TextView tvUsage;
        private CheckBox chbBattery;

        BatteryViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon =  itemView.findViewById(R.id.imgIcon);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            tvUsage = itemView.findViewById(R.id.tvUsage);
            chbBattery = itemView.findViewById(R.id.chbBattery);
        }

        void bindItem(int position, BatteryUsage usage) {
            // Detaches the old listener before setChecked, so restoring a recycled holder's state
            // does not report a change for the earlier row.
            chbBattery.setOnCheckedChangeListener(null);
            imgIcon.setImageDrawable(usage.getIcon());
            tvAppName.setText(usage.getAppNmae());
            // Share times total, passed through SizeUtils.getRoundOff with 2; for example a share
            // of 0.125 with the default 300 gives 37.5.
            float mah = SizeUtils.getRoundOff(usage.getPrecent() * mConsumeBattery, 2);
            // A result of exactly 0 is shown as 0.01, so no row displays zero.
            float showValue = mah == 0 ? 0.01f : mah;
            tvUsage.setText(itemView.getContext().getResources().getString(R.string.battery_saver_mah_unit, String.valueOf(showValue)));
            chbBattery.setChecked(usage.isChecked());
            chbBattery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports the position captured at bind time, only when a listener is set; the
                    // usage item's own checked flag is left unchanged.
                    if (mListener != null) {
                        mListener.onItemCheckChanged(position, isChecked);
                    }
                }
            });
        }
    }
}
