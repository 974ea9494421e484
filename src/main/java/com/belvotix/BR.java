/*
 * Defines three fixed integer identifiers, numbered 0 to 2, with no behaviour.
 */
package com.belvotix;

public class BR {
  public static final int _all = 0;
  public static final int main = 1;
  public static final int month = 2;
}
