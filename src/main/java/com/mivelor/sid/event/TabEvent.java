/*
 * Public mutable fields with defaults: tab 0, videoId -1, source empty.
 */
package com.mivelor.sid.event;

public class TabEvent {
    public int tab = 0;
    public int videoId = -1;
    public String source = "";
}
