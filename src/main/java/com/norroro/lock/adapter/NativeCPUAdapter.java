/*
 * Binds a list of IBasicCPUData items into a RecyclerView, one row per item. onCreateViewHolder
 * inflates the shared container layout, and bindItem fills it on each bind by wrapping the item in
 * a type 1 AdBean, building a new NativeCPUView1 for it, reporting an impression and routing row
 * clicks back to the item.
 */
package com.norroro.lock.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.norroro.lock.view.NativeCPUView1;
import com.dorrito.lock.R;
import com.dorrito.universalwifi.api.IBasicCPUData;

import java.util.List;

public class NativeCPUAdapter extends RecyclerView.Adapter<NativeCPUAdapter.NativeCPUHolder> {
    private Activity mContext;
    private AQuery aq;
    private List<IBasicCPUData> mList;
    private LayoutInflater mLayoutInflater;

    public NativeCPUAdapter(Activity mContext, List<IBasicCPUData> list) {
        this.mContext = mContext;
        aq = new AQuery(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @NonNull
    @Override
    public NativeCPUHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false takes layout params from the RecyclerView
        // while leaving the actual attaching to it.
        View view = mLayoutInflater.inflate(R.layout.feed_native_listview_item, viewGroup, false);
        return new NativeCPUHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NativeCPUHolder nativeCPUHolder, int i) {
        nativeCPUHolder.bindItem(i, mList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives and
        // onBindViewHolder is then not called.
        return mList == null ? 0 : mList.size();
    }

    class NativeCPUHolder extends RecyclerView.ViewHolder {

        NativeCPUHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bindItem(int position, final IBasicCPUData bean) {
            NativeCPUView1 ad_native_item_root = new NativeCPUView1(mContext);
            // Clearing the recycled container first keeps exactly one NativeCPUView1 per row; a
            // failure is printed and binding carries on.
            try {
                ((ViewGroup) itemView).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdBean adBean=new AdBean();
            adBean.setType(1);
            adBean.setBasicCPUData(bean);
            ad_native_item_root.setItemData(adBean, aq,mContext,position);
            ((ViewGroup) itemView).addView(ad_native_item_root);
            bean.onImpression(itemView);
            // Replaced on every bind, so a click always goes to the item currently shown rather
            // than the one first bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // hand the click over to the ad SDK
                    bean.handleClick(view);
                }
            });
        }
    }
}
