/*
 * Each constant is read once from the native library through its JNI getter when this interface
 * initializes.
 */
package torsanex;

public interface javaupm_stepmotorConstants {
  public final static int OVERHEAD_US = javaupm_stepmotorJNI.OVERHEAD_US_get();
  public final static int MINPULSE_US = javaupm_stepmotorJNI.MINPULSE_US_get();
  public final static int HIGH = javaupm_stepmotorJNI.HIGH_get();
  public final static int LOW = javaupm_stepmotorJNI.LOW_get();
}
