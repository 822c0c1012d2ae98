/*
 * Holds the display label and the value for one choice, together with a selected flag.
 */
package com.peldebex.client.mine.order.entity;

public final class SelectableOption {
    private String label;
    private String value;
    private boolean selected;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Sets the flag to false; calling it on an option that is already cleared changes nothing.
     */
    public final void clearSelected() {
        selected = false;
    }
}
