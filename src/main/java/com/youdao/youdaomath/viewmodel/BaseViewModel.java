/*
 * Common AndroidViewModel parent for the view models here; it only passes the Application up.
 */
package com.youdao.youdaomath.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
