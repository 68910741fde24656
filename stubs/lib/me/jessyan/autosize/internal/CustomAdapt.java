// Stand-in for AndroidAutoSize's per-screen adaptation interface (me.jessyan:autosize, not served).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
