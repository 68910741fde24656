/*
 * Contract for handing a Runnable over to be run on the main thread.
 */
package com.youdao.youdaomath.common;

/**
 * 在主线程执行任务
 */
public interface IMainThread {
    void runOnMainThread(Runnable runnable);
}
