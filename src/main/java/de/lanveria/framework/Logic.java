/*
 * Runs the per-frame input and GUI logic. tick turns raw listener data into a mouse velocity and a
 * scrolling flag, then feeds them to Input and to the key-down listeners. handleGUI reads the
 * resulting Input state to fire hover, click, hold and release callbacks on the elements in
 * Frapp.GUI. init must run before the first tick, because it creates the blink timer that tick
 * advances.
 */
package de.lanveria.framework;

import de.lanveria.framework.gui.Display;
import de.lanveria.framework.gui.elements.GUIElement;
import de.lanveria.framework.input.Input;
import de.lanveria.framework.math.Maths;
import de.lanveria.framework.math.Timer;
import de.lanveria.framework.math.Vec2;
import de.lanveria.framework.math.Vector;

public class Logic{
	
	private Vec2 lastMousePosition = new Vec2(-1,-1);
	public static int wheelTolerance = 60;
	public static Timer blinker;
	public static boolean isBlinkShown = true;
	
	//* TICK
	/**
	 * updates the mouse, key and mouse-whel inputs
	 * @param keys keyboard input from listener 
	 * @param mX mouse-position x
	 * @param mY mouse-position y
	 * @param mouseDown mouse key state
	 * @param dragging if mouse if dragged
	 * @param mouseKeys mouse buttons: LEFT,SCRLL,RIGHT
	 * @param preciseRotation mouse wheel
	 * @param wheelTime current mouse wheel time
	 */
	public void tick(boolean[] keys, int mX, int mY, boolean mouseDown, boolean dragging, boolean[] mouseKeys, float preciseRotation, long wheelTime){
		long passed = Maths.millis() - wheelTime;
		// The wheel counts as scrolling while its last event is no older than wheelTolerance: with
		// millis 1000 and wheelTime 950, passed is 50, which is at most 60, so scrolling is true.
		boolean scrolling = passed <= wheelTolerance;
		blinker.tick();
		Vector mouseVel = Vector.ZERO();
		// Velocity is the change since the previous tick. The first tick measures from (-1,-1), so
		// an mX of 100 gives an x velocity of 101.
		mouseVel.x = mX-lastMousePosition.x;
		mouseVel.y = mY-lastMousePosition.y;	
		lastMousePosition.x = mX;
		lastMousePosition.y = mY;
		Input.tick(keys,mX,mY,mouseDown,dragging,mouseKeys,mouseVel,preciseRotation,scrolling);
		// Key-down listeners run after Input.tick, so they see this tick's state.
		Listening.keyDownListenerTick();
	}
	
	public static void init(){
		Logic.blinker = new Timer(30){

			@Override
			public void onFinish() {
				// Each time the looping timer finishes, the blink flag flips.
				Logic.isBlinkShown = Maths.swap(Logic.isBlinkShown);
			}
			
		}.enableLoop().start();
	}
	
	//* KEY
	public static void keyTyped(String keychar){
		for(int i=0;i<Frapp.GUI.size();i++){
			Frapp.GUI.get(i).keyTyped(keychar);
		}
		Listening.keyTypeListenerTick();
	}
	
	//* TICK GUI
	public static void handleGUI(){
		for(int i=0;i<Frapp.GUI.size();i++){
			if(Frapp.GUI.get(i).toDelete()){
				// Decrementing i after a removal keeps the element that shifts into this index
				// from being skipped.
				Frapp.GUI.remove(i--);
			}
			else if(Frapp.GUI.get(i).doRender()){
				GUIElement element = Frapp.GUI.get(i);
				if(element.group() == Display.group){
					// Every handled element starts each pass at set 0. Only buttons raise it, to 1
					// on hover and to 2 while pressed.
					element.setSet(0);
				
					//button
					if(element.ID().equals(GUIElement.id_button)){
						// The bounds are inclusive on all edges, so a point exactly on the right
						// or bottom edge counts as inside.
						if(Input.mouse.x >= element.getX() && Input.mouse.x <= element.getX()+element.getWidth() && Input.mouse.y >= element.getY() && Input.mouse.y <= element.getY()+element.getHeight()){
							element.setSet(1);
							element.onHover();
							if(Input.clicked){
								element.setSet(2);
								element.onClick();
								element.activated();
							}
							if(Input.released){
								element.onRelease();
								element.deactivated();
							}
							// Holding is reported only on ticks after the initial click, so the
							// click tick fires onClick but not onHoldDown.
							if(!Input.clicked && Input.down){
								element.setSet(2);
								element.onHoldDown();
							}
						}
					}
					//checkbox
					else if(element.ID().equals(GUIElement.id_checkbox)){
						if(Input.mouse.x >= element.getX() && Input.mouse.x <= element.getX()+element.getWidth() && Input.mouse.y >= element.getY() && Input.mouse.y <= element.getY()+element.getHeight()){
							element.onHover();
							if(Input.clicked){
								// The callback is chosen from the state before swapActive, so an
								// active checkbox gets deactivated and ends up inactive.
								if(element.isActive()){
									element.deactivated();
								}else{
									element.activated();
								}
								element.swapActive();
								element.onClick();
							}
							if(Input.released){
								element.onRelease();
								element.onAction();
							}
							if(!Input.clicked && Input.down){
								element.onHoldDown();
							}
							
						}
					}
					//scrollbar
					else if(element.ID().equals(GUIElement.id_scrollbar)){
						if(Input.mouse.x >= element.getX() && Input.mouse.x <= element.getX()+element.getWidth() && Input.mouse.y >= element.getY() && Input.mouse.y <= element.getY()+element.getHeight()){
							element.onHover();
							if(Input.clicked){
								element.onClick();
								element.activated();
							}
							if(Input.down){
								element.onHoldDown();
								element.setActive(true);
							}
							if(Input.released){
								element.onAction();
								element.deactivated();
							}
						}
						// Releasing anywhere, even outside the bar, clears the active flag, so a
						// drag started on the bar ends wherever the mouse is let go.
						if(Input.released){
							element.setActive(false);
						}
					}
					//textbox
					else if(element.ID().equals(GUIElement.id_textbox)){
						if(Input.mouse.x >= element.getX() && Input.mouse.x <= element.getX()+element.getWidth() && Input.mouse.y >= element.getY() && Input.mouse.y <= element.getY()+element.getHeight()){
							element.onHover();
							if(Input.clicked){
								element.setActive(true);
								element.activated();
								element.onClick();
							}
							if(Input.released){
								element.onRelease();
							}
							if(!Input.clicked && Input.down){
								element.onHoldDown();
							}
						}
						// Any click, release or hold outside the box clears it and calls
						// deactivated, on every such tick.
						if( (Input.mouse.x < element.getX() || Input.mouse.x > element.getX()+element.getWidth() || Input.mouse.y < element.getY() || Input.mouse.y > element.getY()+element.getHeight()) && (Input.clicked || Input.released || Input.down) ){
							element.setActive(false);
							element.deactivated();
						}
					}
				}
			}
		}
	}
}
