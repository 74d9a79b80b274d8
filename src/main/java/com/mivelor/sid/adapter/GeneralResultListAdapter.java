/*
 * Shows a mixed result list in a RecyclerView, where each GeneralResultInfo's getType selects the
 * row kind. Type 1 is a function entry with a title, description and icon. Type 2 is a slot that
 * hosts a prebuilt ad view over a looping Lottie animation. getItemViewType passes that number
 * through unchanged, so creation and binding agree on the two values, and any other value throws
 * when a holder is created. Tapping a function entry starts the activity named by the item's class
 * name and finishes the current one.
 */
package com.mivelor.sid.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivelor.sid.bean.GeneralResultInfo;
import com.library.common.LogUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.MainContentListFunctionRecyclerItemBinding;

import java.util.List;

public class GeneralResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity, because the click handler casts it in order to finish the current
     * screen.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<GeneralResultInfo> mData;


    public GeneralResultListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = mLayoutInflater.inflate(R.layout.general_result_ad_reycle_item, parent, false);
            return new GeneralResultAdItemHolder(view);
        } else if (viewType == 1) {
            MainContentListFunctionRecyclerItemBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                    R.layout.main_content_list_function_recycler_item, parent, false);
            return new MainListViewHolder(binding);
        }
        throw new IllegalArgumentException("unknown viewType!");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 2) {
            GeneralResultAdItemHolder itemHolder = (GeneralResultAdItemHolder) holder;
            itemHolder.bindItem(mData.get(position));
        } else if (type == 1) {
            MainListViewHolder vh = (MainListViewHolder) holder;
            vh.bindItem(mData.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // mData must be set before the RecyclerView asks for view types, since the list is indexed
        // without a null check.
        int itemType = mData.get(position).getType();
        return itemType;
    }

    /**
     * Replaces the list reference and triggers a full rebind.
     */
    public void setData(List<GeneralResultInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class MainListViewHolder extends RecyclerView.ViewHolder {
        private final MainContentListFunctionRecyclerItemBinding mBinding;

        MainListViewHolder(MainContentListFunctionRecyclerItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Any exception thrown while binding or setting the listener is reported through
         * AnalyticsUtils instead of being thrown on. The click itself runs later, outside this
         * try.
         */
        void bindItem(GeneralResultInfo item) {
            try {
                mBinding.tvTitle.setText(item.getTitle());
                mBinding.tvDescription.setText(item.getDesc());
                mBinding.ivIcon.setImageResource(item.getIcon());
                itemView.setOnClickListener(v -> {
                    try {
                        // The class is resolved by name at tap time. An unknown name is only
                        // logged, and the current screen stays open.
                        Intent intent = new Intent(mContext, Class.forName(item.getClassName()));
                        intent.putExtra("com.dorrito.sdwifi.from", item.getSource());
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    } catch (ClassNotFoundException e) {
                        LogUtils.e("e: " + e);
                    }
                });
            } catch (Exception e) {
                AnalyticsUtils.reportError(e);
            }
        }
    }

    class GeneralResultAdItemHolder extends RecyclerView.ViewHolder {
        LinearLayout adLayout;
        LottieAnimationView lottieAnimationView;

        GeneralResultAdItemHolder(@NonNull View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.adLayout);
            lottieAnimationView = itemView.findViewById(R.id.lavAdBg);
        }

        /**
         * Items without an ad view leave the row unchanged.
         */
        void bindItem(GeneralResultInfo item) {
            try {
                if (item.getAdView() == null) {
                    return;
                }
                // A view that already has a parent cannot be added to another ViewGroup, so the
                // old parent is cleared first, which also removes any other children it holds.
                if (item.getAdView().getParent() != null) {
                    ((ViewGroup) item.getAdView().getParent()).removeAllViews();
                }
                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                lottieAnimationView.playAnimation();
                adLayout.addView(item.getAdView());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
