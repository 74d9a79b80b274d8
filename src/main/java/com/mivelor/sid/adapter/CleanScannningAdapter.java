/*
 * Drives an expandable list of junk-scan results: each RubbishCategory in mData is a group, and
 * its RubbishBean list supplies that group's children. getGroupView shows a spinner until a
 * category reports itself scanned. After that it shows the summed size of the checked children and
 * a three-state checkbox worked out by getGroupCheckType. getChildView shows each bean's name,
 * icon and size with a two-state checkbox. Tapping a check area flips the bean's checked flag or
 * the category's check state in place and then tells the registered OnItemSelectChangeListener,
 * which can also reject every tap until the scan is complete.
 */
package com.mivelor.sid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.common.app.AppUtils;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.sdwifi.R;

import java.util.List;

public class CleanScannningAdapter extends BaseExpandableListAdapter {

    /**
     * Return values of getGroupCheckType, used only to choose the group checkbox image; the group
     * click handler writes the literals 0 and 2 to the category's check state instead.
     */
    public static final int GROUP_ALL_CHECKED = 0;
    public static final int GROUP_NOT_ALL_CHECKED = 1;
    public static final int GROUP_NONE_CHECKED = 2;
    private OnItemSelectChangeListener mOnItemSelectChangeListener;

    /**
     * isScanCompleted is asked before every toggle, and a false answer drops the tap. With no
     * listener set, taps are not gated on scan completion.
     */
    public interface OnItemSelectChangeListener {
        void onGroupSelectChanged(RubbishCategory data);

        void onChildSelectChanged(RubbishBean data);

        boolean isScanCompleted();
    }

    /**
     * The caller's list is kept by reference, so toggles made here change the caller's beans and
     * categories. Only getGroupCount guards against null; the other accessors index the list
     * directly.
     */
    private List<RubbishCategory> mData;

    public CleanScannningAdapter(List<RubbishCategory> data) {
        mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category whose bean list is null counts as having no children.
        return mData.get(groupPosition).getRubbishBeanList() != null ? mData.get(groupPosition).getRubbishBeanList().size() : 0;
    }

    @Override
    public RubbishCategory getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay stable only while the order of groups and children
        // does not change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in. On reuse, every view is
            // looked up again and reset below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_scanning_expandable_listview_group_item, parent, false);
        }
        LinearLayout checkSizeContainer;
        ImageView ivIconView, ivIndicator, ivCheckView;
        TextView tvTitleView, tvSizeView;
        ProgressBar progressBar;
        ivIconView = convertView.findViewById(R.id.iv_group_icon);
        tvTitleView = convertView.findViewById(R.id.tv_group_title);
        progressBar = convertView.findViewById(R.id.pb_group);
        ivIndicator = convertView.findViewById(R.id.iv_group_indicator);
        ivCheckView = convertView.findViewById(R.id.iv_group_check);
        tvSizeView = convertView.findViewById(R.id.tv_group_size);
        checkSizeContainer = convertView.findViewById(R.id.ll_group_check_size);

        final RubbishCategory data = getGroup(groupPosition);
        // A new listener is set on every bind so that it captures this row's category. It reads
        // the checkbox visibility at tap time, and the checkbox is hidden while the category is
        // still scanning.
        checkSizeContainer.setOnClickListener(view -> {
            if (mOnItemSelectChangeListener != null) {
                if (!mOnItemSelectChangeListener.isScanCompleted()) return;
            }
            if (ivCheckView.getVisibility() != View.VISIBLE) {
                return;
            }
            // Toggles between 2 and 0, and any other value, including 1, becomes 2: for example, 2
            // goes to 0, while 0 or 1 goes to 2. The beans' own checked flags are not touched
            // here.
            if (data.getCheckState() == 2) {
                data.setCheckState(0);
            } else {
                data.setCheckState(2);
            }
            if (mOnItemSelectChangeListener != null) {
                mOnItemSelectChangeListener.onGroupSelectChanged(data);
            }
        });
        // A type name matched by no case keeps the empty title and icon resource id 0.
        String title = "";
        int groupIcon = 0;
        switch (data.getTypeName()) {
            case "memory_cache":
                // This case uses a hard-coded literal, while every other case reads a string
                // resource.
                title = "内存缓存";
                groupIcon = R.drawable.junk_files_scanning_group_item_memory_cache;
                break;
            case "ad":
                title = parent.getContext().getString(R.string.junk_files_ad);
                groupIcon = R.drawable.junk_files_scanning_group_item_ad_junk;
                break;
            case "apk":
                title = parent.getContext().getString(R.string.junk_files_apk);
                groupIcon = R.drawable.junk_files_scanning_group_item_obsolete_apk;
                break;
            case "app_cache":
                title = parent.getContext().getString(R.string.junk_files_cache);
                groupIcon = R.drawable.junk_files_scanning_group_item_cache_junk;
                break;
            case "big_file":
                title = parent.getContext().getString(R.string.junk_files_big_file);
                groupIcon = R.drawable.junk_files_scanning_group_item_big_files;
                break;
            case "redisual":
                title = parent.getContext().getString(R.string.junk_files_residual);
                groupIcon = R.drawable.junk_files_scanning_group_item_residual_junk_files;
                break;
        }
        // The arrow drawable is set on every bind so that a recycled row does not keep the
        // previous group's arrow.
        if (isExpanded) {
            ivIndicator.setBackgroundResource(R.drawable.junk_files_scanning_group_item_arrow_collapsed);
        } else {
            ivIndicator.setBackgroundResource(R.drawable.junk_files_scanning_group_item_arrow_expanded);
        }
        // Only these six type names reach the scan-state block. Any other type leaves the progress
        // bar, checkbox and size views as the recycled row had them.
        switch (data.getTypeName()) {
            case "memory_cache":
            case "ad":
            case "redisual":
            case "app_cache":
            case "big_file":
            case "apk": {
                // Once scanned, the checkbox becomes visible, which is what lets the group click
                // handler act.
                if (data.isScanned()) {
                    progressBar.setVisibility(View.GONE);
                    ivCheckView.setVisibility(View.VISIBLE);
                    tvSizeView.setVisibility(View.VISIBLE);
                    // If the bean list is null, the checkbox and size are made visible but keep
                    // the image and text of the recycled row.
                    if (data.getRubbishBeanList() != null) {
                        // Only checked beans count toward the size shown, not the group's total.
                        tvSizeView.setText(ConvertUtils.byte2MemorySizeWithUnit(getGroupCheckedSize(data)));
                        // For example, 2 of 5 beans checked gives GROUP_NOT_ALL_CHECKED and the
                        // partial-check image.
                        int checkType = getGroupCheckType(data.getRubbishBeanList());
                        if (checkType == GROUP_ALL_CHECKED) {
                            ivCheckView.setImageResource(R.drawable.ic_checkbox_checked);
                        } else if (checkType == GROUP_NOT_ALL_CHECKED) {
                            ivCheckView.setImageResource(R.drawable.ic_checkbox_partialchecked);
                        } else if (checkType == GROUP_NONE_CHECKED) {
                            ivCheckView.setImageResource(R.drawable.ic_checkbox_unchecked);
                        }
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    ivCheckView.setVisibility(View.GONE);
                    tvSizeView.setVisibility(View.GONE);
                }
            }
        }

        tvTitleView.setText(title);
        ivIconView.setImageResource(groupIcon);
        return convertView;
    }

    /**
     * Adds getCacheSize over the checked beans only. For example, beans of 100, 200 and 300 bytes
     * with the first and last checked give 400. The bean list must not be null.
     */
    private long getGroupCheckedSize(RubbishCategory data) {
        long size = 0;
        for (RubbishBean bean : data.getRubbishBeanList()) {
            if (bean.isChecked()) {
                size = size + bean.getCacheSize();
            }
        }
        return size;
    }

    /**
     * Counts the checked children and compares the count with the list size to get one of the
     * three group states.
     */
    public int getGroupCheckType(List<RubbishBean> data) {
        int checkedCount = 0;
        for (RubbishBean child : data) {
            if (child.isChecked()) {
                checkedCount++;
            }
        }
        // The all-checked test comes first, so an empty list (0 checked of 0) is reported as
        // GROUP_ALL_CHECKED.
        if (checkedCount == data.size()) {
            return GROUP_ALL_CHECKED;
        }
        if (checkedCount > 0) {
            return GROUP_NOT_ALL_CHECKED;
        } else {
            return GROUP_NONE_CHECKED;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_scanning_expandable_listview_child_item, parent, false);
        }

        ImageView ivIconView, ivCheckView;
        TextView tvSizeView, tvLeftTopTextView, tvLeftBottomTextView;
        LinearLayout checkSizeContainer;

        ivIconView = convertView.findViewById(R.id.iv_child_icon);
        tvLeftTopTextView = convertView.findViewById(R.id.left_top_text);
        tvLeftBottomTextView = convertView.findViewById(R.id.left_bottom_text);
        tvSizeView = convertView.findViewById(R.id.right_text);
        ivCheckView = convertView.findViewById(R.id.checked_view);
        checkSizeContainer = convertView.findViewById(R.id.ll_child_check_size);

        final RubbishCategory group = getGroup(groupPosition);
        List<RubbishBean> child = group.getRubbishBeanList();
        // With a null or empty bean list, the recycled row keeps its old text, icon and click
        // listener.
        if (child != null && !child.isEmpty()) {
            // childPosition must be within the bean list.
            RubbishBean bean = child.get(childPosition);
            tvLeftTopTextView.setText(bean.getFileName());
            // Hidden by default, so that a recycled APK row does not show its version line on a
            // row of another type.
            tvLeftBottomTextView.setVisibility(View.GONE);
            String typeName = group.getTypeName();
            // A type name outside the six handled here throws IllegalArgumentException, so every
            // category type used by getGroupView must also be handled here.
            switch (typeName) {
                case "memory_cache":
                    ivIconView.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.junk_files_scanning_child_item_cache));
                    break;
                case "redisual":
                    ivIconView.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.junk_files_scanning_child_item_residual));
                    break;
                case "app_cache":
                    // App-cache entries show the installed app's icon, looked up by package name.
                    ivIconView.setImageDrawable(AppUtils.getAppIcon(bean.getPackageName()));
                    break;
                case "big_file":
                    ivIconView.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.junk_files_scanning_child_item_big_file));
                    break;
                case "ad":
                    ivIconView.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.junk_files_scanning_child_item_ad_file));
                    break;
                case "apk":
                    // Types 0, 1 and 2 select the installed, uninstalled or damaged label, which
                    // is formatted with the version into apk_desc. Any other type throws.
                    switch (bean.getType()) {
                        case 0:
                            tvLeftBottomTextView.setText(parent.getContext().getResources().getString(
                                    R.string.apk_desc,
                                    parent.getContext().getResources().getString(R.string.junk_files_apk_installed),
                                    bean.getVersion()));
                            break;
                        case 1:
                            tvLeftBottomTextView.setText(parent.getContext().getResources().getString(
                                    R.string.apk_desc,
                                    parent.getContext().getResources().getString(R.string.junk_files_apk_uninstalled),
                                    bean.getVersion()));
                            break;
                        case 2:
                            tvLeftBottomTextView.setText(parent.getContext().getResources().getString(
                                    R.string.apk_desc,
                                    parent.getContext().getResources().getString(R.string.junk_files_apk_damaged),
                                    bean.getVersion()));
                            break;
                        default:
                            throw new IllegalArgumentException("illegal type");
                    }
                    tvLeftBottomTextView.setVisibility(View.VISIBLE);
                    // A fixed drawable is used when the bean has no icon of its own.
                    if (bean.getIcon() != null) {
                        ivIconView.setImageDrawable(bean.getIcon());
                    } else {
                        ivIconView.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.junk_files_scanning_child_item_apk_boken));
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown type.");
            }
            tvSizeView.setText(ConvertUtils.byte2MemorySizeWithUnit(bean.getCacheSize()));
            // Child rows use only checked and unchecked images; the partial image is for groups.
            ivCheckView.setImageResource(bean.isChecked() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            // The listener flips the bean's flag in place and redraws only this row's checkbox.
            // The group row's size and three-state image are not redrawn here.
            checkSizeContainer.setOnClickListener(v -> {
                if (mOnItemSelectChangeListener != null) {
                    if (!mOnItemSelectChangeListener.isScanCompleted()) return;
                }
                bean.setChecked(!bean.isChecked());
                updateChildCheckState(bean.isChecked(), ivCheckView);
                if (mOnItemSelectChangeListener != null) {
                    mOnItemSelectChangeListener.onChildSelectChanged(bean);
                }
            });
        }

        return convertView;
    }

    private void updateChildCheckState(boolean checked, ImageView iv) {
        if (checked) {
            iv.setImageResource(R.drawable.ic_checkbox_checked);
        } else {
            iv.setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the same list the adapter holds, not a copy.
     */
    public List<RubbishCategory> getData() {
        return mData;
    }

    /**
     * Swaps the list reference and asks the attached list to rebuild every row.
     */
    public void setData(List<RubbishCategory> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemSelectChangeListener(OnItemSelectChangeListener l) {
        mOnItemSelectChangeListener = l;
    }

    /**
     * Counts one row per category plus one per bean, whether the group is expanded or not. For
     * example, categories with 3 and 0 beans give 2 + 3 = 5.
     */
    public int getItemCount() {
        int itemCount = 0;
        for (RubbishCategory group : getData()) {
            itemCount++;
            List<RubbishBean> child = group.getRubbishBeanList();
            if (child != null && !child.isEmpty()) {
                itemCount += child.size();
            }
        }
        return itemCount;
    }
}
