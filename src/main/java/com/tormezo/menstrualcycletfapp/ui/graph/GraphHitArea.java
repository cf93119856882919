/*
 * Holds one rectangular area with its position and column index, and tests whether a point lies
 * inside it.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

public class GraphHitArea {
    private float left, right;
    private float top, bottom;
    private int column;
    private int position;

    public GraphHitArea(int position, int column, float left, float top, float right, float bottom) {
        this.position = position;
        this.column = column;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public int getPosition() {
        return position;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public int getColumn() {
        return column;
    }

    public float getTop() {
        return top;
    }

    /**
     * All four edges count as inside, so with left 0 and right 10 the point x = 10 matches, and a
     * point on an edge shared by two neighbouring areas matches both.
     */
    public boolean contains(float x, float y) {
        if ((x >= left && x <= right) && (y >= top && y <= bottom)) {
            return true;
        }
        return false;
    }
}
