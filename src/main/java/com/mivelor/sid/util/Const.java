/*
 * Decides whether a URL may be loaded by matching the last label of its host against a fixed list
 * of domain suffixes.
 */
package com.mivelor.sid.util;

import java.util.HashMap;
import java.util.Map;

public class Const {

    /**
     * 引擎白名单
     */

    public static String[] webDomainName = new String[]{".com",".xyz",".net",".top",".tech",".org",".gov",".edu",".ink",".red",".int",".mil",".cn",".cc", ".tv", ".biz"};

    /**
     * Filled from webDomainName on the first isCanLoad call; only its keys are used.
     */
    private static Map<String, String> webDomainMap = new HashMap<>();

    public static boolean isCanLoad(String url){
        if(webDomainMap.isEmpty()){
            for (int i = 0; i < webDomainName.length; i++) {
                webDomainMap.put(webDomainName[i], i+"");
            }
        }

        String host = hostOf(url);
        int index = host.lastIndexOf(".");
        if(index != -1){
            String domainName ="."+host.substring(index+1);
            if(webDomainMap.containsKey(domainName)){
                return true;
            }
        }

        return false;
    }

    private static String hostOf(String url) {
        String host = url;
        int schemeEnd = host.indexOf("://");
        if (schemeEnd != -1) {
            host = host.substring(schemeEnd + 3);
        }
        // Cuts at the first path, query, fragment or port separator after the scheme.
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (c == '/' || c == '?' || c == '#' || c == ':') {
                return host.substring(0, i);
            }
        }
        return host;
    }

}
