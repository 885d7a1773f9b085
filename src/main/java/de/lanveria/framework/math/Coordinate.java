/*
 * Names the three axes X, Y and Z as enum constants.
 */
package de.lanveria.framework.math;

public enum Coordinate {
	X, Y, Z;
}
