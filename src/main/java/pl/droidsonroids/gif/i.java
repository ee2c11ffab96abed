package pl.droidsonroids.gif;

public final class i {

  /**
   * c and d are the only valid indexes into a and b, which each hold two entries.
   */
  public static final int c = 0;
  public static final int d = 1;
  public static final int[] a;
  public static final int[] b;

  static {
    a = new int[] {2130903383, 2130903422};
    b = new int[] {2130903380, 2130903537};
  }
}
