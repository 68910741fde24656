/*
 * Gives each listed name a fixed int constant, numbered consecutively from 0 with _all first and
 * the rest in alphabetical order, so each name maps to exactly one distinct value.
 */
package com.youdao.youdaomath.web;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int chapter = 2;

  public static final int chapterIndex = 3;

  public static final int course = 4;

  public static final int dialog = 5;

  public static final int model = 6;

  public static final int nextCourse = 7;

  public static final int payVm = 8;

  public static final int position = 9;

  public static final int prevChapter = 10;

  public static final int text = 11;

  public static final int view = 12;

  public static final int vm = 13;

  public static final int wxVm = 14;
}
