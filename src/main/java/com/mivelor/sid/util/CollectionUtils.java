/*
 * One null-safe check: true for a null or empty collection.
 */
package com.mivelor.sid.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection){
        return (collection == null || collection.isEmpty());
    }
}
