package com.mivelor.sid.base.mvp;

import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.bean.ControlConfigBean;
import com.mivelor.sid.bean.MemberBean;
import com.mivelor.sid.bean.SearchBean;
import com.mivelor.sid.bean.ShortcutConfBean;
import com.mivelor.sid.bean.UnifiedOrderBean;
import com.mivelor.sid.bean.UserHomeEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's endpoints. Each takes the JSON body its presenter builds and answers with a
 * BaseModel envelope.
 */
public interface ApiServer {

    @POST("visitor/login")
    Observable<BaseModel<UserHomeEntity>> visitorLogin(@Body RequestBody body);

    @POST("ad_vip/info")
    Observable<BaseModel<AdVipInfoBean>> getAdVipInfo(@Body RequestBody body);

    @POST("member/price_cate")
    Observable<BaseModel<MemberBean>> getMemberPriceCate(@Body RequestBody body);

    @POST("order/unified")
    Observable<BaseModel<UnifiedOrderBean>> unifiedOrder(@Body RequestBody body);

    @POST("vip/payment")
    Observable<BaseModel<Object>> getVipPayment(@Body RequestBody body);

    @POST("control/config")
    Observable<BaseModel<ControlConfigBean>> getControlConfig(@Body RequestBody body);

    @POST("shortcut/config")
    Observable<BaseModel<ShortcutConfBean>> getShortcutConfig(@Body RequestBody body);

    @POST("app/update")
    Observable<BaseModel<CheckAppUpdateBean>> checkAppUpdate(@Body RequestBody body);

    @POST("search/url")
    Observable<BaseModel<SearchBean>> getSearchUrl(@Body RequestBody body);
}
