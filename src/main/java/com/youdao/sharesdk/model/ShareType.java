/*
 * Kinds of content a share carries; ShareModel defaults to WEBPAGE.
 */
package com.youdao.sharesdk.model;

public enum ShareType {
    WEBPAGE, IMAGE, IMAGE_TEXT, MUSIC, APPLICATION
}
