/*
 * Holds a snapshot of keyboard and mouse state that a caller pushes in through tick once per
 * update, and the query methods then read that snapshot. tick adopts the caller's key array as its
 * own. It derives click and release edges by comparing the mouse button with the previous tick. It
 * divides mouse position and velocity by the display stretch factors, so positions are in
 * unstretched display units. Named key groups registered with define are tested by down(String).
 */
package de.lanveria.framework.input;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Vector;
import de.lanveria.framework.tool.Array;

import java.util.ArrayList;

/**
 * Handles how input interacts with your application, like what keys or mouse buttons are down.
 * <br><br>
 * The data is updated every tick.<br>
 * You can also define named key groups, for example "WASD":<br>
 * define("WASD", W, A, S, D)<br>
 * Is one of them down? -> if(down("WASD")){}
 */
@SuppressWarnings({"unused","PointlessBooleanExpression"})
public class Input {

    private static boolean[] mouseKeyDown = new boolean[3];
    private static boolean[] key = new boolean[68863];
    private static boolean mouseWasDown = false;

    public static boolean down = false;
    public static boolean dragging = false;
    public static boolean clicked = false;
    public static boolean released = false;
    public static Vector mouse = new Vector(-1,-1);
    public static Vector last = new Vector(-1,-1);
    public static Vector velocity = Vector.ZERO();
    public static float wheelRotation = 0;
    public static boolean scrolling = false;

    public static void tick(boolean[] key, int mx, int my, boolean mouseDown, boolean dragging, boolean[] mouseKeys, Vector mouseVel, float preciseRotation, boolean scrolling){
        Input.key = key; wheelRotation = preciseRotation; down = mouseDown; Input.scrolling = scrolling;

        // clicked and released are each true only on the one tick where the button state flips.
        // For example, a button going from up to down gives clicked true once, then false for as
        // long as the button stays held.
        if(mouseDown && !mouseWasDown) clicked = true; else clicked = false;
        if(!mouseDown && mouseWasDown) released = true; else released = false;
        mouseWasDown = mouseDown;

        // Dividing by the stretch factors undoes window scaling, e.g. mx 400 with a stretch width
        // of 2 gives mouse.x 200.
        Input.dragging = dragging; mouseKeyDown = mouseKeys; mouse.x = mx / Display.STRETCH_WIDTH(); mouse.y = my / Display.STRETCH_HEIGHT();
        velocity = mouseVel.div(Display.STRETCH_WIDTH(), Display.STRETCH_HEIGHT());
        // last is rebuilt each tick as the scaled position minus the scaled velocity, so it stays
        // in the same units as mouse.
        last.x = mouse.x - velocity.x; last.y = mouse.y - velocity.y;
    }

    public static int[] keys(){
        ArrayList<Integer> downkeys = new ArrayList<Integer>(5);
        // Scans every index of the key array, so the result lists the pressed codes in ascending
        // order and is empty when nothing is down.
        for(int i = 0; i < key.length; i++) if(key[i]) downkeys.add(i);
        int[] downkeyslist = new int[downkeys.size()];
        for(int i = 0; i < downkeys.size(); i++) downkeyslist[i] = downkeys.get(i);
        return downkeyslist;
    }
    public static boolean shiftClick(){ if(down(Key.SHIFT) && (clicked || down)) return true; else return false; }
    public static boolean down(){ for(int i = 0; i < key.length; i++) if(key[i]) return true; return false; }
    public static boolean down(int key){ return Input.key[key]; }
    // Every registered group carrying this name is checked, so defining the same name twice adds
    // keys rather than replacing them. A name that was never defined returns false.
    public static boolean down(String name){
        for(int j = 0; j < defined.size(); j++){
            if(defined.get(j).name.equals(name))
                for(int i = 0; i < key.length; i++)
                    for(int k = 0; k < defined.get(j).keys.length; k++)
                        if(down(defined.get(j).keys[k])) return true;
        }
        return false;
    }

    public static boolean mouseDown(int button){
        // Only indexes above 2 are filtered here. A negative index reaches the array and throws
        // ArrayIndexOutOfBoundsException.
        if(button > 2) return false;
        else return mouseKeyDown[button];
    }

    private static Array<DefinedInput> defined = new Array<>();

    public static void define(String name, int key){ defined.add(new DefinedInput(name,key)); }
    public static void define(String name, int key1, int key2){ defined.add(new DefinedInput(name,key1,key2)); }
    public static void define(String name, int... keys){ defined.add(new DefinedInput(name,keys)); }

    // The bounds are exclusive, so a pointer at x 0 or exactly at original_width counts as
    // outside. The initial (-1,-1) position is outside.
    public static boolean in(){
        if(mouse.x > 0 && mouse.x < Display.original_width() && mouse.y > 0 && mouse.y < Display.original_height()) return true;
        else return false;
    }
    public static boolean out(){ return Maths.swap(in()); }
}
