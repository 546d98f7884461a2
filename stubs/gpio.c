/* Stand-in for the board's GPIO pins (no board here): keeps each pin's level and logs each write. */
#include <stdio.h>

#define NPINS 64

static int opened[NPINS], level[NPINS];

int gpio_open(int pin) {
  if (pin < 0 || pin >= NPINS || opened[pin])
    return -1;
  opened[pin] = 1;
  return 0;
}

void gpio_write(int pin, int value) {
  level[pin] = value;
  fprintf(stderr, "gpio %d %d\n", pin, value);
}

void gpio_close(int pin) {
  opened[pin] = 0;
}
