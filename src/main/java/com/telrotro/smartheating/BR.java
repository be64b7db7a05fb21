/*
 * Integer ids for four binding variable names, with _all as 0.
 */
package com.telrotro.smartheating;

public class BR {
  public static final int _all = 0;
  public static final int listener = 1;
  public static final int model = 2;
  public static final int viewModel = 3;
}
