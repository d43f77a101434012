/*
 * Gives each binding variable a distinct small int, from _all at 0 up to loadingColor at 6;
 * bindings and setVariable callers compare these ints rather than names.
 */
package com.pelvavex.redcamp;

/**
 * The ids of the layouts' variables, as the bindings pass them to setVariable and
 * notifyPropertyChanged; _all stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int presenter = 2;

  public static final int view = 3;

  public static final int vm = 4;

  public static final int refresh = 5;

  public static final int loadingColor = 6;
}
