/*
 * A mutable holder of layout values, flags and seven LayoutWidget references, with no behavior of
 * its own.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutNode {
    public int bottomValue;
    public ArrayList<LayoutWidget> children;
    public float weight = 0.0f;
    public boolean wrapped = false;
    public int order;
    public LayoutWidget first;
    public LayoutWidget second;
    public int topValue;

    public int widthValue;

    public boolean flagT;
    public boolean flagR;
    public int leftValue;

    public int rightValue;
    public LayoutWidget owner;
    public LayoutWidget third;
    public LayoutWidget fourth;

    public LayoutWidget fifth;

    public LayoutWidget sixth;

    public boolean flagQ;
    public boolean flagS;
    /**
     * Sets only owner, order and wrapped; children and the other widget slots stay null until
     * assigned.
     */
    public LayoutNode(LayoutWidget owner, int order, boolean wrapped) {
        this.owner = owner;
        this.order = order;
        this.wrapped = wrapped;
    }
}
