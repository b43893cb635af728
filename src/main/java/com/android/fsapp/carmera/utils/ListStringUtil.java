package com.android.fsapp.carmera.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns a list into one line of text, its entries joined by commas, and back; entries come back
 * as strings.
 */
public class ListStringUtil {

    /**
     * An entry containing a comma comes back as several entries.
     */
    public static String ListToString(List list) {
        StringBuilder tmpText = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                tmpText.append(',');
            }
            tmpText.append(list.get(i));
        }
        return tmpText.toString();
    }

    /**
     * split drops trailing empty entries, so a list ending in empty strings comes back shorter.
     */
    public static List<Object> StringToList(String text) {
        return new ArrayList<Object>(Arrays.asList((Object[]) text.split(",")));
    }
}
