/*
 * Names eight dialog kinds as constants, in declaration order.
 */
package com.mivelor.sid.bean;

public enum CommandDialogEnum {
    ChargeStartDialog,
    ChargeEndDialog,
    WifiChangeDialog,
    PhoneEndDialog,
    UnInstallDialog,
    TimingDialog,
    ExitDialog,
    AwakenLockDialog,
}
