/*
 * DiffUtil callback for two lists of network app beans; a null list counts as empty. Every pair it
 * is asked about is treated as the same item whose contents changed, so the adapter rebinds each
 * row. The package-name and equals() results are computed only for the log.
 */
package com.mivelor.sid.networkmonitor.loading;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.mivelor.sid.bean.NetworkAppBean;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    private List<NetworkAppBean> mOldData, mNewData;

    public DiffCallback(List<NetworkAppBean> oldData, List<NetworkAppBean> newData) {
        this.mOldData = oldData;
        this.mNewData = newData;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so DiffUtil never asks about positions in it and the get()
        // calls below are not reached for it.
        return mOldData != null ? mOldData.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewData != null ? mNewData.size() : 0;
    }

    //按包名比较并记录日志，但始终视为同一项
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null package names as equal; the result only feeds the log
        // line, never the return value.
        boolean equals = TextUtils.equals((mOldData.get(oldItemPosition).getPackageName()),( mNewData.get(newItemPosition).getPackageName()));
        Log.d("wzc", "oldPkg: position=" +oldItemPosition +"=>" +
                mOldData.get(oldItemPosition)+"，newPkg: position="
                + newItemPosition +"=>"+mNewData.get(newItemPosition)
                + ", equals="+ equals);
        return true;
    }

    //进入此方法，说明areItemsTheSame == true
    //始终返回 false，每一项都会刷新
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Log.d("wzc", "areContentsTheSame: oldPosition=>" + oldItemPosition
                +", newPosition=>" +newItemPosition
                +" equals:" +mOldData.get(oldItemPosition).equals(mNewData.get(newItemPosition))
        );
        return false;
    }
}
