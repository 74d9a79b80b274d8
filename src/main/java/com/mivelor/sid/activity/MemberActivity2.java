package com.mivelor.sid.activity;

import com.dorrito.sdwifi.R;

/**
 * Membership purchase screen, layout variant "L2" (benefit panel first, plans side by side with
 * the price on top). Opened when vip_page_select is 2. Plans, payment, dialogs and the purchase
 * checks are MemberActivity3's; only the layout and the names it reports differ. The page event
 * stays page_member.
 */
public class MemberActivity2 extends MemberActivity3 {

    @Override
    protected String getActivityName() {
        return "MemberActivity2";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member2;
    }

    @Override
    protected String getLayoutName() {
        return "L2";
    }
}
