/*
 * Enumerates the four body kinds RECT, CIRCLE, JT_LINE and JT_POINT.
 */
package de.lanveria.framework.lwjglwrapper;

public enum BodyType {
    RECT,CIRCLE,JT_LINE,JT_POINT
}
