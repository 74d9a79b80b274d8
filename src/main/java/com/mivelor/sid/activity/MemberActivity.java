package com.mivelor.sid.activity;

import com.dorrito.sdwifi.R;

/**
 * Membership purchase screen, layout variant "L1" (plans stacked as rows). Opened when
 * vip_page_select is 1. Plans, payment, dialogs and the purchase checks are MemberActivity3's;
 * only the layout and the names it reports differ. The page event stays page_member.
 */
public class MemberActivity extends MemberActivity3 {

    @Override
    protected String getActivityName() {
        return "MemberActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected String getLayoutName() {
        return "L1";
    }
}
