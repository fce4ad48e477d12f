/*
 * Shares a flag, label and token as global mutable static state; label starts empty, token null.
 */
package d.r.d.task;

public class ShareState {
  public static boolean flag;

  public static String label = "";
  public static String token;
}
