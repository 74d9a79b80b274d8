package com.mivelor.sid.bean;

/**
 * Home button data. The button request is not implemented (the presenters' getButton is empty),
 * so it carries nothing yet.
 */
public class ButtonBean {
}
