/*
 * Moves a two-pin step motor ten steps forward and four back, prints its position and pulse count,
 * then releases it.
 */
import torsanex.StepMotor;

public class Example {
  public static void main(String[] args) {
    StepMotor motor = new StepMotor(2, 3);
    motor.enable(true);
    motor.setSpeed(50);
    motor.stepForward(10);
    motor.stepBackward(4);
    System.out.println("position " + motor.getPosition() + ", pulses " + motor.getStep());
    motor.delete();
  }
}
