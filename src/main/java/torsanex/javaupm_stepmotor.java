/*
 * Empty class that exposes the inherited constants under its own name.
 */
package torsanex;

public class javaupm_stepmotor implements javaupm_stepmotorConstants {
}
