package com.youdao.ydaccount.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class AuthorityChecker {

    /**
     * True when the app is installed and signed with the same certificate as this app, so it may
     * be trusted with a login token.
     */
    public static boolean valid(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        return pm.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
    }
}
