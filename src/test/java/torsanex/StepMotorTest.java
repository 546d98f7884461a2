/*
 * Tests the StepMotor wrapper: a motor holds its pins until deleted, steps fail before a speed is
 * set or while disabled, position follows signed steps while the pulse count grows with every
 * step, and speed sets the pace of stepping.
 */
package torsanex;

import static org.junit.Assert.*;

import org.junit.Test;

public class StepMotorTest {
  @Test
  public void constructorsTakePinsUntilDeleted() {
    StepMotor[] motors = {new StepMotor(1, 2, 3, 4), new StepMotor(5, 6, 7), new StepMotor(8, 9)};
    // Each of these pins belongs to one of the three live motors, so reuse must throw.
    for (int pin : new int[] {3, 4, 6, 8})
      assertThrows(IllegalArgumentException.class, () -> new StepMotor(pin, 30));
    for (StepMotor motor : motors)
      motor.delete();
    StepMotor again = new StepMotor(1, 3, 9);
    // Deleting motors[0] a second time must not free pin 1, which again still holds.
    motors[0].delete();
    assertThrows(IllegalArgumentException.class, () -> new StepMotor(1, 30));
    again.delete();
  }

  @Test
  public void missingPinThrowsAndReleasesOpenedPins() {
    assertThrows(IllegalArgumentException.class, () -> new StepMotor(10, 11, -1));
    // Only succeeds if the failed constructor released pins 10 and 11.
    new StepMotor(10, 11).delete();
  }

  @Test
  public void constants() {
    assertEquals(1, javaupm_stepmotor.HIGH);
    assertEquals(0, javaupm_stepmotor.LOW);
    assertTrue(javaupm_stepmotor.MINPULSE_US > 0);
  }

  @Test
  public void stepsMoveAndCount() {
    StepMotor motor = new StepMotor(12, 13);
    motor.setSpeed(10000);
    assertEquals(0, motor.stepForward(5));
    assertEquals(0, motor.stepBackward(2));
    assertEquals(0, motor.step(-4));
    assertEquals(0, motor.step(2));
    // Signed sum: 5 - 2 - 4 + 2 = 1.
    assertEquals(1, motor.getPosition());
    motor.setPosition(100);
    assertEquals(100, motor.getPosition());
    // Every step counts regardless of direction, 5 + 2 + 4 + 2 = 13, and setPosition leaves it
    // unchanged.
    assertEquals(13, motor.getStep());
    motor.delete();
  }

  @Test
  public void refusesWhenDisabledOrStill() {
    StepMotor motor = new StepMotor(14, 15, 16);
    // No speed has been set yet, so stepping is expected to fail.
    assertNotEquals(0, motor.step(1));
    motor.setSpeed(10000);
    motor.enable(false);
    assertNotEquals(0, motor.step(1));
    motor.enable(true);
    assertEquals(0, motor.step(1));
    assertEquals(1, motor.getStep());
    motor.delete();
  }

  @Test
  public void speedSetsPace() {
    StepMotor motor = new StepMotor(17, 18);
    motor.setSpeed(100);
    long start = System.nanoTime();
    motor.stepForward(10);
    // Ten steps at speed 100 are expected to take at least 90 ms in total.
    assertTrue(System.nanoTime() - start >= 90_000_000L);
    motor.delete();
  }
}
