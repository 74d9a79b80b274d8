/*
 * Feeds a ListView from a list of AdBean entries, choosing per row between a native content view
 * and an MJAdView by the entry's type. The list is kept by reference, so a caller that changes it
 * must notify the adapter itself; row ids are simply the positions.
 */
package com.norroro.lock.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.norroro.lock.view.NativeCPUView;
import com.dorrito.lock.R;
import com.dorrito.universalwifi.api.IBasicCPUData;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    List<AdBean> nrAdList;
    LayoutInflater inflater;
    Activity mContext;

    public MyAdapter(Activity context,List<AdBean> nrAdList) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aq = new AQuery(context);
        mContext = context;
        this.nrAdList = nrAdList;
    }

    @Override
    public int getCount() {
        return nrAdList.size();
    }

    /**
     * Created once in the constructor and handed to every native row through setItemData, so all
     * rows share one instance.
     */
    AQuery aq;

    @Override
    public AdBean getItem(int i) {
        return nrAdList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Type 1 rows build a fresh NativeCPUView on every bind inside the recycled container, so
        // no child view state survives a rebind; emptying the container first keeps a recycled row
        // from showing two children.
        if (getItem(i).getType() == 1) {
            IBasicCPUData bean = getItem(i).getBasicCPUData();
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_native_listview_item, null);
            } else {
                ((ViewGroup) convertView).removeAllViews();
            }
            NativeCPUView ad_native_item_root = new NativeCPUView(mContext);
            if (ad_native_item_root.getParent() != null) {
                ((ViewGroup) ad_native_item_root.getParent()).removeView(ad_native_item_root);
            }
            ad_native_item_root.setItemData(bean, aq);
            ((ViewGroup) convertView).addView(ad_native_item_root);
            // Fires on every bind, including rebinds of the same position while scrolling back and
            // forth.
            bean.onImpression(convertView);
        }else {
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_listview_item, null);
            } else {
                ((ViewGroup) convertView).removeAllViews();
            }

            // Any type other than 1 requires setMjAdView to have been called on the entry; a
            // recycled container is reused for either type because both layouts are handled only
            // as a ViewGroup.
            getItem(i).getMjAdView().show(mContext,(ViewGroup) convertView);
            Log.d("LockScreenSdk","convertView");
        }

        return convertView;
    }

}
