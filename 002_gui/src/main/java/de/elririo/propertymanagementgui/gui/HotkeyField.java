package de.elririo.propertymanagementgui.gui;

import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty;
import de.elririo.propertymanagement.prop.ConfigurablePropertyManager;
import de.elririo.propertymanagementgui.controller.SettingsController;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Shows the key stroke of a hotkey property. A key press records and stages that key stroke.
 */
public class HotkeyField extends JTextField {
    public HotkeyField(ConfigurableHotkeyProperty property) {
        // Staged key stroke if there is one, else the current one, else the default.
        Object staged = ConfigurablePropertyManager.getInstance().getStagedChange(property);
        if (staged != null) {
            setKeyStroke((KeyStroke) staged);
        } else if (property.getKeyStroke() != null) {
            setKeyStroke(property.getKeyStroke());
        } else {
            setKeyStroke(property.getDefaultKeyStroke());
        }
        // Typed keys are recorded as key strokes, not inserted as text.
        setEditable(false);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(e);
                setKeyStroke(keyStroke);
                ConfigurablePropertyManager.getInstance().stageChange(property, keyStroke);
                SettingsController.notifySettingsChanged();
                e.consume();
            }
        });
    }

    // Shows the key stroke without staging it.
    public void setKeyStroke(KeyStroke keyStroke) {
        setText(keyStroke == null ? "" : keyStroke.toString());
    }
}
