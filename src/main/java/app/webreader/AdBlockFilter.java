/*
 * Decides whether a URL is an ad by checking whether any entry of a string-array resource occurs
 * inside it. The rule-based variant also writes a tag into the shared static adTag as it scans.
 */
package app.webreader;

import android.content.Context;

import kaixin.zhuishu.R;

public class AdBlockFilter {
    public static String adTag = "";
    public static boolean isAdUrl(Context context, String url) {
        String[] adBlockUrls = context.getResources()
                .getStringArray(R.array.adBlockUrl);
        // Returns true at the first entry found anywhere in url; a null url throws at contains.
        for (String adUrl : adBlockUrls) {
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAdUrlWithRule(Context context, String url) {
        String[] adBlockUrls = context.getResources()
                .getStringArray(R.array.adBlockUrlth);

        for (String adUrl : adBlockUrls) {

            // Each entry must have the form pattern,tag, since an entry without a comma makes
            // sz[1] throw. adTag is overwritten for every entry checked, so after a match it holds
            // that entry's tag, and after no match it holds the last entry's tag.
            String[] sz = adUrl.split(",");
            adTag=sz[1];
            if (url.contains(sz[0])) {
                return true;
            }
        }
        return false;
    }
}
