package com.mivelor.sid.bean;

/**
 * Result of an app update check. The update check is not implemented (the presenters' setUpdate
 * is empty), so it carries nothing yet.
 */
public class CheckAppUpdateBean {
}
