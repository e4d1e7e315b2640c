// Stand-in for the outside library de.elririo.propertymanagement, which no registry serves:
// a small working replacement with only the members that 002_gui calls.
package de.elririo.propertymanagement.prop;

import javax.swing.KeyStroke;

/**
 * A property whose values are key stroke texts such as "ctrl S", as read by KeyStroke.getKeyStroke.
 */
public class ConfigurableHotkeyProperty extends ConfigurableProperty {
    public enum HotkeyType {
        TOOL_HOTKEY,
        COMMAND_HOTKEY
    }

    private final HotkeyType _hotkeyType;

    public ConfigurableHotkeyProperty(String key, String displayName, String description,
                                      String defaultValue, String currentValue,
                                      HotkeyType hotkeyType) {
        super(key, displayName, description, defaultValue, currentValue, null, false);
        _hotkeyType = hotkeyType;
    }

    public HotkeyType getHotkeyType() {
        return _hotkeyType;
    }

    // Null when no current value is set.
    public KeyStroke getKeyStroke() {
        return getCurrentValue() == null ? null : KeyStroke.getKeyStroke(getCurrentValue());
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(getDefaultValue());
    }
}
