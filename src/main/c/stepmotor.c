/* Native side of javaupm_stepmotorJNI: a step/direction stepper driver on GPIO pins. */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <stdlib.h>
#include <unistd.h>

#define HIGH 1
#define LOW 0
#define MINPULSE_US 5
#define OVERHEAD_US 10

int gpio_open(int pin);
void gpio_write(int pin, int level);
void gpio_close(int pin);

/* pins[0] is the direction pin, pins[nPins - 1] the step pin, any between them enable pins. */
typedef struct {
  int pins[4];
  int nPins;
  int enabled, speed, position, steps;
} StepMotor;

#define SWIGEXPORT(type, name) JNIEXPORT type JNICALL Java_torsanex_javaupm_1stepmotorJNI_##name
/* A member call's arguments: the motor's pointer and its Java wrapper. */
#define MOTOR_ARGS JNIEnv *jenv, jclass jcls, jlong jarg1, jobject jarg1_
#define MOTOR ((StepMotor *)(intptr_t)jarg1)

SWIGEXPORT(jint, OVERHEAD_1US_1get)(JNIEnv *jenv, jclass jcls) { return OVERHEAD_US; }
SWIGEXPORT(jint, MINPULSE_1US_1get)(JNIEnv *jenv, jclass jcls) { return MINPULSE_US; }
SWIGEXPORT(jint, HIGH_1get)(JNIEnv *jenv, jclass jcls) { return HIGH; }
SWIGEXPORT(jint, LOW_1get)(JNIEnv *jenv, jclass jcls) { return LOW; }

static jlong new_StepMotor(JNIEnv *jenv, int nPins, const int *pins) {
  StepMotor *motor = calloc(1, sizeof *motor);
  char msg[40];
  int i;
  for (i = 0; i < nPins; i++) {
    if (gpio_open(pins[i]) != 0) {
      snprintf(msg, sizeof msg, "cannot open pin %d", pins[i]);
      while (i--)
        gpio_close(pins[i]);
      free(motor);
      (*jenv)->ThrowNew(jenv, (*jenv)->FindClass(jenv, "java/lang/IllegalArgumentException"), msg);
      return 0;
    }
    motor->pins[i] = pins[i];
  }
  for (i = 0; i < nPins; i++)
    gpio_write(pins[i], LOW);
  motor->nPins = nPins;
  motor->enabled = 1;
  return (jlong)(intptr_t)motor;
}

SWIGEXPORT(jlong, new_1StepMotor_1_1SWIG_10)(JNIEnv *jenv, jclass jcls, jint jarg1, jint jarg2, jint jarg3, jint jarg4) {
  return new_StepMotor(jenv, 4, (int[]){jarg1, jarg2, jarg3, jarg4});
}

SWIGEXPORT(jlong, new_1StepMotor_1_1SWIG_11)(JNIEnv *jenv, jclass jcls, jint jarg1, jint jarg2, jint jarg3) {
  return new_StepMotor(jenv, 3, (int[]){jarg1, jarg2, jarg3});
}

SWIGEXPORT(jlong, new_1StepMotor_1_1SWIG_12)(JNIEnv *jenv, jclass jcls, jint jarg1, jint jarg2) {
  return new_StepMotor(jenv, 2, (int[]){jarg1, jarg2});
}

SWIGEXPORT(void, delete_1StepMotor)(JNIEnv *jenv, jclass jcls, jlong jarg1) {
  int i;
  for (i = 0; i < MOTOR->nPins; i++)
    gpio_close(MOTOR->pins[i]);
  free(MOTOR);
}

SWIGEXPORT(void, StepMotor_1enable)(MOTOR_ARGS, jboolean jarg2) {
  int i;
  for (i = 1; i < MOTOR->nPins - 1; i++)
    gpio_write(MOTOR->pins[i], jarg2 ? LOW : HIGH);
  MOTOR->enabled = jarg2;
}

SWIGEXPORT(void, StepMotor_1setSpeed)(MOTOR_ARGS, jint jarg2) {
  MOTOR->speed = jarg2;
}

/* Makes nSteps pulses, forward for delta 1 and backward for -1, moving the position by delta each. */
static jint stepMotor(StepMotor *motor, int delta, int nSteps) {
  int stepPin = motor->pins[motor->nPins - 1], wait;
  if (!motor->enabled || motor->speed <= 0)
    return -1;
  wait = 1000000 / motor->speed - MINPULSE_US - OVERHEAD_US;
  gpio_write(motor->pins[0], delta > 0 ? HIGH : LOW);
  for (; nSteps > 0; nSteps--) {
    gpio_write(stepPin, HIGH);
    usleep(MINPULSE_US);
    gpio_write(stepPin, LOW);
    usleep(wait > 0 ? wait : 0);
    motor->position += delta;
    motor->steps++;
  }
  return 0;
}

SWIGEXPORT(jint, StepMotor_1stepForward)(MOTOR_ARGS, jint jarg2) {
  return stepMotor(MOTOR, 1, jarg2);
}

SWIGEXPORT(jint, StepMotor_1stepBackward)(MOTOR_ARGS, jint jarg2) {
  return stepMotor(MOTOR, -1, jarg2);
}

SWIGEXPORT(jint, StepMotor_1step)(MOTOR_ARGS, jint jarg2) {
  return jarg2 < 0 ? stepMotor(MOTOR, -1, -jarg2) : stepMotor(MOTOR, 1, jarg2);
}

SWIGEXPORT(void, StepMotor_1setPosition)(MOTOR_ARGS, jint jarg2) {
  MOTOR->position = jarg2;
}

SWIGEXPORT(jint, StepMotor_1getPosition)(MOTOR_ARGS) {
  return MOTOR->position;
}

SWIGEXPORT(jint, StepMotor_1getStep)(MOTOR_ARGS) {
  return MOTOR->steps;
}
