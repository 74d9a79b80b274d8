/*
 * Thin subclass of the feed library's NewsFragment that only adds a log tag and a no-argument
 * factory method.
 */
package com.mivelor.sid.main.news;

public class BdNewsFragment extends com.bribevex.news.feed.ui.NewsFragment {

  public static final String TAG = "BdNewsFragment";

  public static BdNewsFragment newInstance() {
    return new BdNewsFragment();
  }

}
