/*
 * Links string keys to Android string resource ids. get turns a key into its constant so callers
 * can fetch the resource through getRes.
 */
package com.rental.currentorder.enu;

import com.rental.currentorder.R;

public enum IconMatch {

    ICON1("selfBusiness", R.string.icon1),
    ICON2("cooperation", R.string.icon2),
    ICON3("bluetooth", R.string.icon3),
    ICON4("plug", R.string.icon4),
    ICON5("scan", R.string.icon5),
    ICON6("money", R.string.icon6);

    private String name;
    private int res;

    IconMatch(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    /**
     * Matching uses equals on the stored name, so it is case-sensitive; a null or unknown para,
     * e.g. "Scan", falls through to ICON1.
     */
    public static IconMatch get(String para){
        for (IconMatch iconMatch: values()){
            if (iconMatch.getName().equals(para)){
                return iconMatch;
            }
        }
        return ICON1;
    }
}
