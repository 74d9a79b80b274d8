/*
 * Lists IBasicCPUData items in a RecyclerView. Each item is wrapped in an AdBean of type 1 and
 * handed to a freshly built NativeCPUView. Every bind clears the recycled row, adds the new view,
 * reports an impression for the item and routes row taps to the item's handleClick.
 */
package com.mivelor.sid.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.mivelor.sid.bean.AdBean;
import com.mivelor.sid.view.NativeCPUView;
import com.dorrito.sdwifi.R;
import com.dorrito.universalwifi.api.IBasicCPUData;

import java.util.List;

public class NativeCPUAdapter extends RecyclerView.Adapter<NativeCPUAdapter.NativeCPUHolder> {

    protected Activity mContext;
    protected List<IBasicCPUData> mList;
    /**
     * A single AQuery is shared by all rows and passed to each NativeCPUView.
     */
    private AQuery aq;
    private LayoutInflater mLayoutInflater;

    public NativeCPUAdapter(Activity context, List<IBasicCPUData> data) {
        mContext = context;
        aq = new AQuery(context);
        mLayoutInflater = LayoutInflater.from(context);
        mList = data;
    }

    @NonNull
    @Override
    public NativeCPUHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.feed_native_listview_item, parent, false);
        return new NativeCPUHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NativeCPUHolder holder, int position) {
        holder.bindItem(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class NativeCPUHolder extends RecyclerView.ViewHolder {
        NativeCPUHolder(View itemView) {
            super(itemView);
        }

        /**
         * Builds a new NativeCPUView on every bind instead of reusing one. Clearing the row first
         * keeps a recycled row from stacking the previous item's view. The inflated root must be a
         * ViewGroup.
         */
        public void bindItem(int position, IBasicCPUData item) {
            NativeCPUView nativeCPUView = new NativeCPUView(mContext);
            try {
                ((ViewGroup) itemView).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdBean bean = new AdBean();
            bean.setType(1);
            bean.setBasicCPUData(item);
            nativeCPUView.setItemData(bean, aq, mContext, position);
            ((ViewGroup) itemView).addView(nativeCPUView);
            // The impression is reported on every bind, so a row scrolled back into view reports
            // it again.
            item.onImpression(itemView);
            itemView.setOnClickListener(v -> {
                item.handleClick(v);
            });
        }
    }
}
