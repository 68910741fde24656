/*
 * Adds no members to Order, only a distinct type for pay-course orders.
 */
package com.youdao.youdaomath.livedata;

public class PayCourseOrder extends Order {
}
