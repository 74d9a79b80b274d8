/*
 * Fixes androidBaseDao to the SortBean type and adds no members.
 */
package com.mivelor.sid.bean;

import com.privara.android.androidBaseDao;

public final class SortBeanDao extends androidBaseDao<SortBean> {



}
