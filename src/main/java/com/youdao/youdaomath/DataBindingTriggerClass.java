/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.youdao.youdaomath;

public class DataBindingTriggerClass {

}
