/*
 * Holds the two gender label strings as mutable public static fields.
 */
package d.r.d.gender;

public class GenderNames {
  public static String MALE = "男";
  public static String FEMALE = "女";

  public GenderNames() {
  }
}
