package com.youdao.jssdk.model;

/**
 * Base of the objects passed between the bridge and the app's handler callback.
 */
public class BaseInfo {
}
