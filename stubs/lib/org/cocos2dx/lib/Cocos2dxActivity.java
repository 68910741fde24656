// Stand-in for the Cocos2d-x engine's host activity (org.cocos2dx.lib, not served). The game engine
// is not rebuilt: this is a plain FragmentActivity whose content is an empty FrameLayout
// (mFrameLayout), and whose GL surface is an empty view where the engine would draw.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class Cocos2dxActivity extends FragmentActivity {

    protected FrameLayout mFrameLayout;

    private View mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        sContext = this;
    }

    public View getGLSurfaceView() {
        if (mGLSurfaceView == null) {
            mGLSurfaceView = new View(this);
        }
        return mGLSurfaceView;
    }

    public static Context getContext() {
        return sContext;
    }

    private static Context sContext;

    @Override
    protected void onDestroy() {
        if (sContext == this) {
            sContext = null;
        }
        super.onDestroy();
    }
}
