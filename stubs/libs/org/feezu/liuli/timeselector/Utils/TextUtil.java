// Stand-in for org.feezu.liuli:timeselector (not served by any registry): its text helper.
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {
    /** True for null or "" (callers trim first when blanks should count as empty). */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
