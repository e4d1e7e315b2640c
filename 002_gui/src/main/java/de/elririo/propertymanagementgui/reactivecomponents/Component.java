package de.elririo.propertymanagementgui.reactivecomponents;

import javax.swing.JComponent;

/**
 * A part of the settings window that builds its Swing component in render.
 */
public abstract class Component {
    protected abstract JComponent render();

    /**
     * Renders the component, for the caller to place in a window.
     */
    public JComponent getComponent() {
        return render();
    }
}
