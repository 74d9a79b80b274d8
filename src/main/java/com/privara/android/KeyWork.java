package com.privara.android;

/**
 * sql语句关键字
 */
public class KeyWork {

    /**
     * Each keyword is padded with spaces so constants can be concatenated without adding
     * separators; SQL ignores the extra whitespace.
     */
    public static final String SELECT    =   "  select   ";

    public static final String FROM      =   "  from   ";

    public static final String WHERE     =   "  where   ";

    public static final String AND      =   "  and   ";

    public static final String ON       =   "    on  ";

    public static final String Eq        =   "  =   ";

    public static final String ALL       =   "  *   ";

    public static final String IN      =   "  in  ";

    public static final String GROUPBY         =   "  group by  ";

    public static final String ORDERBY         =   "  order by  ";

    /**
     * A table or column name in double quotes, so a name that is a keyword (a column "select")
     * stays a name.
     */
    public static String quote(String name) {
        return "\"" + name + "\"";
    }
}
