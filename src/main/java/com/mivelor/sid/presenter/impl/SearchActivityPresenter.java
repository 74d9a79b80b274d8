/*
 * Binds a SearchActivityInterface view to BasePresenter through its constructor and defines no
 * requests or view callbacks of its own.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.SearchActivityInterface;

/**
 * @description : 搜索页的presenter
 */
public class SearchActivityPresenter extends BasePresenter<SearchActivityInterface> {

    public SearchActivityPresenter(SearchActivityInterface searchActivityInterface) {
        super(searchActivityInterface);
    }
}
