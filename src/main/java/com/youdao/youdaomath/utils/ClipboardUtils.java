/*
 * Writes text to and reads text from the system clipboard through the application context.
 * getClipboardTextContent yields the first clip item as text or null, and clipboardIsEmpty treats
 * null and an empty string alike.
 */
package com.youdao.youdaomath.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.youdao.youdaomath.application.MyApplication;

/**
 * 系统剪贴板读写
 */
public class ClipboardUtils {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 复制文本并提示 toastMsg
     */
    public static void copyStringWithToast(String text, String toastMsg) {
        // "text" is the clip's description label, not its content.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(MyApplication.getInstance(), toastMsg, Toast.LENGTH_SHORT).show();
    }

    public static boolean clipboardIsEmpty() {
        String text = getClipboardTextContent();
        return text == null || text.isEmpty();
    }

    /**
     * @return 剪贴板第一项的文本，没有内容时返回 null
     */
    public static String getClipboardTextContent() {
        ClipboardManager manager = clipboard();
        // hasPrimaryClip is checked first, so an empty clipboard returns null without reading a
        // clip.
        if (manager == null || !manager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns a non-text item, such as a URI, into text.
        CharSequence text = clip.getItemAt(0).coerceToText(MyApplication.getInstance());
        return text == null ? null : text.toString();
    }
}
