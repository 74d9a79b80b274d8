package com.mivelor.sid.base.mvp;

/**
 * What every MVP view offers its presenter: a way to report a failed request.
 */
public interface BaseView {

    /**
     * A request failed; msg is the server's message or a network error text.
     */
    void showError(String msg);

    /**
     * An error the view shows in a dialog of its own rather than as a plain message.
     */
    void onDialogError(String msg);
}
