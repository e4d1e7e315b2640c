// Stand-in for the outside library de.elririo.propertymanagement, which no registry serves:
// a small working replacement with only the members that 002_gui calls.
package de.elririo.propertymanagement.prop;

/**
 * A setting with a key, a default value and the value currently in use (null when unset).
 */
public class ConfigurableProperty {
    private final String _key;
    private final String _displayName;
    private final String _description;
    private final String _defaultValue;
    private final String _currentValue;
    private final String[] _selectionChoices;
    private final boolean _systemProperty;

    public ConfigurableProperty(String key, String displayName, String description,
                                String defaultValue, String currentValue,
                                String[] selectionChoices, boolean systemProperty) {
        _key = key;
        _displayName = displayName;
        _description = description;
        _defaultValue = defaultValue;
        _currentValue = currentValue;
        _selectionChoices = selectionChoices;
        _systemProperty = systemProperty;
    }

    public String getKey() {
        return _key;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getDescription() {
        return _description;
    }

    public String getDefaultValue() {
        return _defaultValue;
    }

    public String getCurrentValue() {
        return _currentValue;
    }

    public String[] getSelectionChoices() {
        return _selectionChoices;
    }

    public boolean isSystemProperty() {
        return _systemProperty;
    }

    // An unset value counts as the default.
    public boolean isDefault() {
        return _currentValue == null || _currentValue.equals(_defaultValue);
    }
}
