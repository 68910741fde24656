/*
 * Hands ARouter its interceptor classes keyed by an integer; LoginInterceptor is the only one, at
 * key 1, and a second put with that key would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.youdao.youdaomath.routerIncepter.LoginInterceptor;

import java.util.Map;

/**
 * The app's route interceptors (see ARouter$$Root$$app).
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
