/*
 * Holds fixed int ids for the variable names data binding can set or notify, numbered
 * consecutively from 0; the id 0 (_all) stands for every property at once in change notifications.
 */
package me.belravik.excellence.assessmentandroid;

/**
 * Ids of the bindable variables, in the order DataBinderMapperImpl.InnerBrLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int assessment = 2;

  public static final int backButtonHandler = 3;

  public static final int exam = 4;

  public static final int fragment = 5;

  public static final int handlers = 6;

  public static final int product = 7;

  public static final int result = 8;

  public static final int score = 9;

  public static final int state = 10;

  public static final int viewModel = 11;
}
