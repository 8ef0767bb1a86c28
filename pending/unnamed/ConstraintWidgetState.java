/*
 * Holds the layout state of one widget along one orientation: a start node, an end node and a size
 * node, plus the settings that decide how the size is chosen. Static helpers link nodes as targets
 * and dependents of each other, and find the node on the target widget that an anchor points to.
 * resolveAnchors acts only once both target nodes are resolved. It may first compute the size by
 * mode, then place the start and end from that size, the margins and the bias. Subclasses supply
 * the reset, update, apply and completion steps.
 */
package unnamed;

public abstract class ConstraintWidgetState implements NodeDependent {
    public int horizontalState;
    public final SolverNode leftAnchor = new SolverNode(this);
    public LayoutWidget owner;
    public final SolverNode rightAnchor = new SolverNode(this);
    public RunGroup solverRole;
    public final SizeNode verticalState = new SizeNode(this);
    /**
     * In resolveAnchors, mode 0 fills the whole distance, mode 1 takes the wrap size capped at the
     * distance, mode 2 takes a percentage of the parent, and mode 3 follows the other orientation
     * through the ratio.
     */
    public int mode = 0;
    public int offset = 0;
    public boolean initialized = false;
    public int dimension = 1;

    public ConstraintWidgetState(LayoutWidget owner) {
        this.owner = owner;
    }

    /**
     * Records the link in both directions. The margin is overwritten on each call, so a node keeps
     * a single margin even when it has several targets.
     */
    public static void addTarget(SolverNode node, SolverNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /**
     * Maps the target anchor type's ordinal to a node on the target widget: 1 is the horizontal
     * start, 2 the vertical start, 3 the horizontal end, 4 the vertical end and 5 the vertical
     * baseline. Any other type, or no target at all, gives null.
     */
    public static SolverNode getTargetNode(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target != null) {
            LayoutWidget widget = target.owner;
            int type = EnumUtils.ordinal(target.type);
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                return widget.verticalRun.baseline;
                            }
                            return null;
                        }
                        return widget.verticalRun.rightAnchor;
                    }
                    return widget.horizontalRun.rightAnchor;
                }
                return widget.verticalRun.leftAnchor;
            }
            return widget.horizontalRun.leftAnchor;
        }
        return null;
    }

    /**
     * Works like getTargetNode but picks the horizontal run for orientation 0 and the vertical run
     * otherwise. Ordinals 1 and 2 give its start node, 3 and 4 its end node, and anything else
     * gives null.
     */
    public static SolverNode getOrientedTargetNode(WidgetAnchor anchor, int orientation) {
        WidgetAnchor target = anchor.target;
        if (target != null) {
            LayoutWidget widget = target.owner;
            ConstraintWidgetState run = orientation == 0 ? widget.horizontalRun : widget.verticalRun;
            int type = EnumUtils.ordinal(target.type);
            if (type != 1 && type != 2) {
                if (type != 3 && type != 4) {
                    return null;
                }
                return run.rightAnchor;
            }
            return run.leftAnchor;
        }
        return null;
    }

    /**
     * The node depends on its target, on this run's size node and on dimensionNode. In place of a
     * fixed margin it stores a factor and the dimension node.
     */
    public final void addDimensionTarget(SolverNode node, SolverNode target, int factor, SizeNode dimensionNode) {
        node.targets.add(target);
        node.targets.add(this.verticalState);
        node.marginFactor = factor;
        node.marginDependency = dimensionNode;
        target.dependencies.add(node);
        dimensionNode.dependencies.add(node);
    }

    /**
     * Raises the value to the minimum, then caps it at the maximum only when that maximum is above
     * 0. For example, with min 50 and max 200, 30 becomes 50, 300 becomes 200 and 120 stays 120. A
     * max of 0 means no cap.
     */
    public final int clampDimension(int dimension, int orientation) {
        LayoutWidget widget = this.owner;
        if (orientation == 0) {
            int max = widget.matchMaxWidth;
            int value = Math.max(widget.matchMinWidth, dimension);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != dimension) {
                return value;
            }
        } else {
            int max = widget.matchMaxHeight;
            int value = Math.max(widget.matchMinHeight, dimension);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != dimension) {
                return value;
            }
        }
        return dimension;
    }

    /**
     * Returns the resolved size, or 0 while the size is unresolved.
     */
    public long getPackedValue() {
        SizeNode size = this.verticalState;
        if (size.resolved) {
            return size.value;
        }
        return 0L;
    }

    /**
     * Both anchors need targets. A null target node from getTargetNode would throw at the resolved
     * check.
     */
    public final void resolveAnchors(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int orientation) {
        float f;
        int resolvedValue;
        SolverNode startTarget = getTargetNode(startAnchor);
        SolverNode endTarget = getTargetNode(endAnchor);
        if (startTarget.resolved && endTarget.resolved) {
            // Adds the start margin to the start target's position and subtracts the end margin
            // from the end target's position; the gap between the two results is the distance
            // available to this run.
            int start = startTarget.value + startAnchor.getMargin();
            int end = endTarget.value - endAnchor.getMargin();
            int distance = end - start;
            SizeNode size = this.verticalState;
            if (!size.resolved && this.horizontalState == 3) {
                int currentMode = this.mode;
                if (currentMode == 0) {
                    size.resolve(clampDimension(distance, orientation));
                } else if (currentMode == 1) {
                    // Example: a clamped wrap size of 300 and a distance of 250 resolve the size
                    // to 250.
                    size.resolve(Math.min(clampDimension(size.wrapValue, orientation), distance));
                } else if (currentMode != 2) {
                    if (currentMode == 3) {
                        // Size follows the other dimension through the ratio.
                        LayoutWidget widget = this.owner;
                        // The ratio is skipped when both runs have state 3 and mode 3.
                        if (widget.horizontalRun.horizontalState != 3 || widget.horizontalRun.mode != 3 || widget.verticalRun.horizontalState != 3 || widget.verticalRun.mode != 3) {
                            SolverNode otherSize = (orientation == 0 ? widget.verticalRun : widget.horizontalRun).verticalState;
                            if (otherSize.resolved) {
                                float ratio = widget.dimensionRatio;
                                if (orientation == 1) {
                                    // Example: with ratio 2 and an other-size of 100, the vertical
                                    // size becomes 100 / 2 = 50 and the horizontal size 2 × 100 =
                                    // 200. Adding 0.5 before truncating rounds to the nearest
                                    // whole number.
                                    resolvedValue = (int) ((otherSize.value / ratio) + 0.5f);
                                } else {
                                    resolvedValue = (int) ((ratio * otherSize.value) + 0.5f);
                                }
                                this.verticalState.resolve(resolvedValue);
                            }
                        }
                    }
                } else {
                    // Size is a percentage of the parent's size.
                    LayoutWidget widget = this.owner;
                    LayoutWidget parent = widget.parent;
                    if (parent != null) {
                        SolverNode parentSize = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).verticalState;
                        if (parentSize.resolved) {
                            float percent = orientation == 0 ? widget.percentWidth : widget.percentHeight;
                            // Example: a parent size of 400 with percent 0.25 gives 100.5, which
                            // truncates to 100 and is then clamped.
                            this.verticalState.resolve(clampDimension((int) ((parentSize.value * percent) + 0.5f), orientation));
                        }
                    }
                }
            }
            SizeNode resolvedSize = this.verticalState;
            if (resolvedSize.resolved) {
                int sizeValue = resolvedSize.value;
                SolverNode endNode = this.rightAnchor;
                SolverNode startNode = this.leftAnchor;
                // When the size fills the distance exactly, start and end take the margin-adjusted
                // positions directly.
                if (sizeValue == distance) {
                    startNode.resolve(start);
                    endNode.resolve(end);
                    return;
                }
                // Place the run inside the free space according to the bias.
                LayoutWidget widget = this.owner;
                if (orientation == 0) {
                    f = widget.horizontalBias;
                } else {
                    f = widget.verticalBias;
                }
                // When both anchors point to the same node, the margins are dropped and the bias
                // is forced to 0.5, so the run is centred on that position.
                if (startTarget == endTarget) {
                    start = startTarget.value;
                    end = endTarget.value;
                    f = 0.5f;
                }
                // Example: start 0, end 300, size 100 and bias 0.3 give 200 × 0.3 + 0.5 = 60.5.
                // That truncates to a start of 60, so the end resolves to 160.
                startNode.resolve((int) ((end - start - sizeValue) * f + (start + 0.5f)));
                endNode.resolve(startNode.value + resolvedSize.value);
            }
        }
    }

    public abstract void resetSolverVariables();

    public abstract void updateFromSolver();

    public abstract void applyToWidget();

    public abstract boolean isMeasureComplete();
}
