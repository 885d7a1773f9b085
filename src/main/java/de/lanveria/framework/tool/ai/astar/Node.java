/*
 * Stores a grid position and its costs, with f fixed at g plus h.
 */
package de.lanveria.framework.tool.ai.astar;

public class Node {

	public int f, g, h, x, y;

	public Node(int x, int y, int gcost, int hcost) {
		this.x = x;
		this.y = y;
		this.g = gcost;
		this.h = hcost;
		this.f = this.g + this.h;
	}

}
