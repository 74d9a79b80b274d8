package com.mivelor.sid.bean;

/**
 * A page of videos for the play fragment. The video requests are not implemented (the
 * presenter's getVideoList is empty), so it carries nothing yet.
 */
public class VideoPlayListBean {
}
