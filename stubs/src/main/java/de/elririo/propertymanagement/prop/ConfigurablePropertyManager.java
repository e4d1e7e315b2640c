// Stand-in for the outside library de.elririo.propertymanagement, which no registry serves:
// a small working replacement with only the members that 002_gui calls.
package de.elririo.propertymanagement.prop;

import java.util.HashMap;
import java.util.Map;

import javax.swing.KeyStroke;

/**
 * Holds the changes staged for properties until the host saves them.
 */
public class ConfigurablePropertyManager {
    private static final ConfigurablePropertyManager INSTANCE = new ConfigurablePropertyManager();
    private final Map<ConfigurableProperty, Object> _stagedChanges = new HashMap<>();
    private boolean _stagingEnabled = true;

    public static ConfigurablePropertyManager getInstance() {
        return INSTANCE;
    }

    // Does nothing while staging is disabled. A hotkey property's text value is kept as its KeyStroke.
    public void stageChange(ConfigurableProperty property, Object value) {
        if (!_stagingEnabled) {
            return;
        }
        if (property instanceof ConfigurableHotkeyProperty && value instanceof String text) {
            value = KeyStroke.getKeyStroke(text);
        }
        _stagedChanges.put(property, value);
    }

    public void unstageChange(ConfigurableProperty property) {
        _stagedChanges.remove(property);
    }

    public Object getStagedChange(ConfigurableProperty property) {
        return _stagedChanges.get(property);
    }

    public void disableStaging() {
        _stagingEnabled = false;
    }

    public void enableStaging() {
        _stagingEnabled = true;
    }
}
