/*
 * Wraps a native stepper-motor object: each constructor gets a new native instance from the JNI
 * layer and keeps its address, and each operation passes that address and the wrapper itself to a
 * matching static native call. delete frees the native instance at most once, and only when this
 * wrapper owns it; finalize routes garbage collection through the same path.
 */
package torsanex;

public class StepMotor {
  /**
   * Native address of the wrapped instance; set to 0 once delete has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StepMotor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StepMotor obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, and the pointer is zeroed even for wrappers
        // that do not own it, so later calls to delete skip both branches.
        swigCMemOwn = false;
        javaupm_stepmotorJNI.delete_StepMotor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StepMotor(int directionPin, int enablePin1, int enablePin2, int stepPin) {
    // Wrappers built by these public constructors own their native instance, so delete frees it.
    this(javaupm_stepmotorJNI.new_StepMotor__SWIG_0(directionPin, enablePin1, enablePin2, stepPin), true);
  }

  public StepMotor(int directionPin, int enablePin, int stepPin) {
    this(javaupm_stepmotorJNI.new_StepMotor__SWIG_1(directionPin, enablePin, stepPin), true);
  }

  public StepMotor(int directionPin, int stepPin) {
    this(javaupm_stepmotorJNI.new_StepMotor__SWIG_2(directionPin, stepPin), true);
  }

  public void enable(boolean enable) {
    javaupm_stepmotorJNI.StepMotor_enable(swigCPtr, this, enable);
  }

  public void setSpeed(int stepsPerSecond) {
    javaupm_stepmotorJNI.StepMotor_setSpeed(swigCPtr, this, stepsPerSecond);
  }

  public int step(int nSteps) {
    return javaupm_stepmotorJNI.StepMotor_step(swigCPtr, this, nSteps);
  }

  public int stepForward(int nSteps) {
    return javaupm_stepmotorJNI.StepMotor_stepForward(swigCPtr, this, nSteps);
  }

  public int stepBackward(int nSteps) {
    return javaupm_stepmotorJNI.StepMotor_stepBackward(swigCPtr, this, nSteps);
  }

  public void setPosition(int value) {
    javaupm_stepmotorJNI.StepMotor_setPosition(swigCPtr, this, value);
  }

  public int getPosition() {
    return javaupm_stepmotorJNI.StepMotor_getPosition(swigCPtr, this);
  }

  public int getStep() {
    return javaupm_stepmotorJNI.StepMotor_getStep(swigCPtr, this);
  }

}
