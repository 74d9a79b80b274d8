/*
 * Splits a message into chunks of at most 4000 characters and sends each chunk to the Android log
 * at a priority picked by a numeric type.
 */
package com.mivelor.sid.log.klog;

import android.util.Log;

@SuppressWarnings("all")
public class BaseLog {

  public static void printDefault(int type, String tag, String msg) {

    int index = 0;
    int maxLength = 4000;
    // Example: a 9000-character message gives countOfSub 2. That prints characters 0–4000, then
    // 4000–8000, then the remaining 1000. A message under 4000 characters is printed whole.
    int countOfSub = msg.length() / maxLength;

    if (countOfSub > 0) {
      for (int i = 0; i < countOfSub; i++) {
        String sub = msg.substring(index, index + maxLength);
        printSub(type, tag, sub);
        index += maxLength;
      }
      printSub(type, tag, msg.substring(index, msg.length()));
    } else {
      printSub(type, tag, msg);
    }
  }

  // type: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 assert
  private static void printSub(int type, String tag, String sub) {
    // A type outside 1 to 6 matches no case, so the chunk is not logged.
    switch (type) {
      case 1:
        Log.v(tag, sub);
        break;
      case 2:
        Log.d(tag, sub);
        break;
      case 3:
        Log.i(tag, sub);
        break;
      case 4:
        Log.w(tag, sub);
        break;
      case 5:
        Log.e(tag, sub);
        break;
      case 6:
        Log.wtf(tag, sub);
        break;
    }
  }
}
