/*
 * Declares the native entry points for the stepper-motor binding and loads their library when the
 * class initializes. The wrapper class and the constants reach the native code only through these
 * static methods.
 */
package torsanex;

public class javaupm_stepmotorJNI {
  static {
    try {
      // If loading fails, the error is printed and the whole JVM exits with status 1 instead of
      // throwing.
      System.loadLibrary("javaupm_stepmotor");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      System.exit(1);
    }
  }

  public final static native int OVERHEAD_US_get();
  public final static native int MINPULSE_US_get();
  public final static native int HIGH_get();
  public final static native int LOW_get();
  /**
   * Each of these returns the address of a new native instance, and the suffix selects the
   * overload by pin count: four, three or two pins.
   */
  public final static native long new_StepMotor__SWIG_0(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long new_StepMotor__SWIG_1(int jarg1, int jarg2, int jarg3);
  public final static native long new_StepMotor__SWIG_2(int jarg1, int jarg2);
  public final static native void delete_StepMotor(long jarg1);
  /**
   * Calls on an instance take its native address first and the Java wrapper second.
   */
  public final static native void StepMotor_enable(long jarg1, StepMotor jarg1_, boolean jarg2);
  public final static native void StepMotor_setSpeed(long jarg1, StepMotor jarg1_, int jarg2);
  public final static native int StepMotor_step(long jarg1, StepMotor jarg1_, int jarg2);
  public final static native int StepMotor_stepForward(long jarg1, StepMotor jarg1_, int jarg2);
  public final static native int StepMotor_stepBackward(long jarg1, StepMotor jarg1_, int jarg2);
  public final static native void StepMotor_setPosition(long jarg1, StepMotor jarg1_, int jarg2);
  public final static native int StepMotor_getPosition(long jarg1, StepMotor jarg1_);
  public final static native int StepMotor_getStep(long jarg1, StepMotor jarg1_);
}
