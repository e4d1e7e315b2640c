/*
 * Wraps one Swing button that runs the supplied save action on every click; render creates the
 * button, so setEnabled must only be called after render, while _saveButton is no longer null.
 */
package de.elririo.propertymanagementgui.gui;

import de.elririo.propertymanagementgui.reactivecomponents.Component;

import javax.swing.JButton;
import javax.swing.JComponent;

public class SaveButtonComponent extends Component {
    private final Runnable _savePropertiesAction;
    private final String _label;
    private JButton _saveButton;

    public SaveButtonComponent(Runnable savePropertiesAction, String label) {
        _savePropertiesAction = savePropertiesAction;
        _label = label;
    }

    @Override
    protected JComponent render() {
        _saveButton = new JButton(_label);
        _saveButton.addActionListener(e -> _savePropertiesAction.run());
        return _saveButton;
    }

    public void setEnabled(boolean clickable) {
        _saveButton.setEnabled(clickable);
    }
}
