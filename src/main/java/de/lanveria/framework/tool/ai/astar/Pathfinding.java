/*
 * Declares a public class that has no fields, constructors or methods.
 */
package de.lanveria.framework.tool.ai.astar;

public class Pathfinding {
	
}
