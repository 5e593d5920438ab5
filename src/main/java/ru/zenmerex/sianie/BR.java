/*
 * Maps each name to a fixed int from 0 to 8, with _all at 0; viewModel and viewmodel get separate
 * ids.
 */
package ru.zenmerex.sianie;

public class BR {
  public static final int _all = 0;

  public static final int file = 1;

  public static final int handler = 2;

  public static final int isVisible = 3;

  public static final int item = 4;

  public static final int onItemClick = 5;

  public static final int position = 6;

  public static final int viewModel = 7;

  public static final int viewmodel = 8;
}
