package com.youdao.jssdk.model;

/**
 * An image the page asks the app to preview.
 */
public class ImageInfo extends BaseInfo {
}
