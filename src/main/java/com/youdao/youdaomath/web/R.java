package com.youdao.youdaomath.web;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int base_web = 2131361900;

    public static int btn_back = 2131361913;

    public static int btn_download = 2131361916;

    public static int cl_header = 2131361958;

    public static int fl_web_container = 2131362096;

    public static int include_bg = 2131362144;

    public static int ll_title = 2131362277;

    public static int tv_header_title = 2131362785;

    public static int tv_title = 2131362837;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_base_web = 2131558429;

    public static int activity_simple_base_web = 2131558440;
  }
}
