package com.melnevik.gpoint.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Signs request parameters: the keys in natural order, joined as key=value with '&', then hashed.
 */
public final class SignUtils {

    public static String sign(Map<String, Object> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting makes the signature independent of map order: {b=2, a=1} joins as a=1&b=2.
        Collections.sort(keys, new StringComparator());
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0)
                sb.append('&');
            // A null value is appended as the text null and is signed that way.
            sb.append(key).append('=').append(params.get(key));
        }
        return CommonUtils.encrypt(sb.toString());
    }
}
