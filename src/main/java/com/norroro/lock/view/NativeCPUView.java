package com.norroro.lock.view;

import android.content.Context;

import com.androidquery.AQuery;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.norroro.lock.adapter.AdBean;

/**
 * The content-feed row of MyAdapter: a NativeCPUView1 bound straight from a content item.
 */
public class NativeCPUView extends NativeCPUView1 {

    public NativeCPUView(Context context) {
        super(context);
    }

    public void setItemData(IBasicCPUData data, AQuery aq) {
        AdBean bean = new AdBean();
        bean.setType(1);
        bean.setBasicCPUData(data);
        setItemData(bean, aq, null, 0);
    }
}
