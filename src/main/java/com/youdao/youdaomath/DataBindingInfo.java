/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package com.youdao.youdaomath;

public class DataBindingInfo {
}
