/*
 * Builds a three-tab Swing settings page (properties, command hotkeys, tool hotkeys) for a list of
 * configurable properties, or shows a welcome label on every tab when the list is null. render
 * creates the panels and lays out one GridBag row per property: a label, an editor chosen by the
 * kind of value, an optional restart warning and description icon, then default and reset buttons.
 * Editors stage their edits in the shared ConfigurablePropertyManager and call
 * SettingsController.notifySettingsChanged. settingsChanged recomputes which default and reset
 * buttons are enabled from the staged state. getSelectedIndex needs render to have run first,
 * because the tabbed pane is created there.
 */
package de.elririo.propertymanagementgui.gui;

import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty;
import de.elririo.propertymanagement.prop.ConfigurableProperty;
import de.elririo.propertymanagement.prop.ConfigurablePropertyManager;
import de.elririo.propertymanagementgui.controller.SettingsController;
import de.elririo.propertymanagementgui.reactivecomponents.Component;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PageComponent extends Component {
    private static final Font START_TEXT_FONT = new Font("Arial", Font.BOLD, 24);
    private static final String START_TEXT =
            "<html>" +
                    "Click on a plugin to see its settings." +
                    "</html>";

    private static final EmptyBorder PAGE_BORDER = new EmptyBorder(10, 10, 10, 10);

    /**
     * Label rows get 10 px padding above and below; the editor and the trailing cells get none and
     * sit in the label's padded row.
     */
    private static final Insets PROPERTY_LABEL_INSETS = new Insets(10, 0, 10, 0);
    private static final Insets PROPERTY_COMPONENT_INSETS = new Insets(0, 0, 0, 0);
    /**
     * Null selects welcome mode in render; otherwise the list position of each property becomes
     * its gridy row.
     */
    private final List<ConfigurableProperty> _properties;
    private final ConfigurablePropertyManager _propertyManager =
            ConfigurablePropertyManager.getInstance();
    /**
     * A single constraints object is mutated between adds; GridBagLayout copies the constraints on
     * each add, so later changes do not move components already placed.
     */
    private GridBagConstraints _constraints;
    private JComponent _page;
    /**
     * Divisor for both dimensions of the tooltip image, e.g. a 640x640 source becomes 20x20.
     */
    private final int toolTipIconScale = 32;
    private JComponent _propertiesPage;
    private JComponent _commandHotkeysPage;
    private JComponent _toolHotkeysPage;
    /**
     * Editor per property, used by defaultAll and resetAll to stage and refresh every row.
     */
    private final Map<ConfigurableProperty, JComponent> _componentMap;
    /**
     * Keyed by property so settingsChanged can toggle each row's buttons individually.
     */
    private final Map<ConfigurableProperty, JButton> _defaultButtonMap;
    private final Map<ConfigurableProperty, JButton> _resetButtonMap;
    private JTabbedPane _tabbedPane;
    /**
     * Passed to setSelectedIndex in render, so it must lie between -1 and 2 or JTabbedPane throws
     * IndexOutOfBoundsException.
     */
    private final int _selectedIndex;


    /**
     * Opens on the first tab, "Properties".
     */
    public PageComponent(List<ConfigurableProperty> properties) {
        this(properties, 0);
    }

    /**
     * Creates a new PageComponent which holds either a welcome text or all properties of a plugin.
     *
     * @param properties    The List of properties to be shown, else null to show welcome text.
     * @param selectedIndex The page index to be selected.
     */
    public PageComponent(List<ConfigurableProperty> properties, int selectedIndex) {
        _properties = properties;
        _selectedIndex = selectedIndex;
        _componentMap = new HashMap<>();
        _defaultButtonMap = new HashMap<>();
        _resetButtonMap = new HashMap<>();
    }

    @Override
    protected JComponent render() {
        // Each call builds new panels and editors; put in createPropertiesGui replaces the earlier
        // map entries for the same property.
        _tabbedPane = new JTabbedPane();

        _propertiesPage = new JPanel();
        _propertiesPage.setBorder(PAGE_BORDER);
        _propertiesPage.setLayout(new GridBagLayout());

        _commandHotkeysPage = new JPanel();
        _commandHotkeysPage.setBorder(PAGE_BORDER);
        _commandHotkeysPage.setLayout(new GridBagLayout());

        _toolHotkeysPage = new JPanel();
        _toolHotkeysPage.setBorder(PAGE_BORDER);
        _toolHotkeysPage.setLayout(new GridBagLayout());

        // Constraints used for laying out each property-component pair
        _constraints = new GridBagConstraints();
        // Horizontal fill and column 0 are the starting values; createPropertiesGui overrides
        // weightx and gridx per cell.
        _constraints.fill = GridBagConstraints.HORIZONTAL;
        _constraints.weightx = 1;
        _constraints.gridx = 0;

        // An empty, non-null list still goes through createPropertiesGui and only adds the filler
        // rows.
        if (_properties != null) {
            createPropertiesGui();
        } else {
            // A component can only have one parent, so each page gets its own label
            for (JComponent page : List.of(_propertiesPage, _commandHotkeysPage, _toolHotkeysPage)) {
                JComponent startText = new JLabel(START_TEXT);
                startText.setFont(START_TEXT_FONT);
                page.add(startText);
            }
        }
        // Use a scroll pane in case if there are more properties than
        // what would be visible on the screen
        JScrollPane propertiesScrollPane = new JScrollPane(_propertiesPage);
        propertiesScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        propertiesScrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Same scroll behaviour on all three tabs: 10 px per arrow step, 50 px per page step.
        propertiesScrollPane.getVerticalScrollBar().setUnitIncrement(10);
        propertiesScrollPane.getVerticalScrollBar().setBlockIncrement(50);

        JScrollPane commandHotkeysScrollPane = new JScrollPane(_commandHotkeysPage);
        commandHotkeysScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        commandHotkeysScrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        commandHotkeysScrollPane.getVerticalScrollBar().setUnitIncrement(10);
        commandHotkeysScrollPane.getVerticalScrollBar().setBlockIncrement(50);

        JScrollPane toolHotkeyScrollPane = new JScrollPane(_toolHotkeysPage);
        toolHotkeyScrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        toolHotkeyScrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        toolHotkeyScrollPane.getVerticalScrollBar().setUnitIncrement(10);
        toolHotkeyScrollPane.getVerticalScrollBar().setBlockIncrement(50);


        // Tab order fixes the indices 0, 1 and 2 that _selectedIndex and getSelectedIndex refer
        // to.
        _tabbedPane.addTab("Properties", propertiesScrollPane);
        _tabbedPane.addTab("Command Hotkeys", commandHotkeysScrollPane);
        _tabbedPane.addTab("Tool Hotkeys", toolHotkeyScrollPane);
        _tabbedPane.setSelectedIndex(_selectedIndex);
        // Registers this instance as the controller's page only after the tabs and selection
        // exist.
        SettingsController.setPage(this);

        return _tabbedPane;
    }

    // Create the UI for the given properties
    private void createPropertiesGui() {
        // Row i is used on whichever page the property lands on, so pages get gaps in row numbers;
        // GridBagLayout gives rows without components zero height.
        for (int i = 0; i < _properties.size(); i++) {
            ConfigurableProperty property = _properties.get(i);

            // Determine the text to be displayed on a label for the property.
            // If the display name is not provided, use the property key instead.
            JLabel label = createPropertyLabel(property);

            // The label column takes far more extra width than the buttons, which later use
            // weightx 1.
            _constraints.weightx = 10;
            _constraints.insets = PROPERTY_LABEL_INSETS;
            _constraints.gridy = i;
            _constraints.gridx = 0;

            JComponent field;
            JComponent targetFrame = _propertiesPage;

            // Create a corresponding component for the property.
            // Boolean property: Checkbox
            // Hotkey property: Hotkey field on the matching hotkey page
            // Property with selection choices: Combobox
            // Other: Text field
            if ("true".equalsIgnoreCase(property.getDefaultValue()) ||
                    "false".equalsIgnoreCase(property.getDefaultValue())) {
                // The boolean test comes first and looks only at the default text ("true"/"false",
                // any case), so it takes precedence over the hotkey and choice checks.
                field = createCheckBox(property);
            } else if (property instanceof ConfigurableHotkeyProperty hotkeyProperty) {
                // Hotkey types other than TOOL_HOTKEY and COMMAND_HOTKEY keep the row on the
                // properties page.
                field = new HotkeyField(hotkeyProperty);
                switch (hotkeyProperty.getHotkeyType()) {
                    case TOOL_HOTKEY:
                        targetFrame = _toolHotkeysPage;
                        break;
                    case COMMAND_HOTKEY:
                        targetFrame = _commandHotkeysPage;
                        break;
                    default:
                        break;
                }
            } else if (property.getSelectionChoices() == null) {
                // Without selection choices the value is edited as free text.
                field = createTextField(property);
            } else {
                field = createComboBox(property);
            }

            // Limit the maximum height so the row won't get weirdly bigger on the y-axis
            field.setMaximumSize(new Dimension(Integer.MAX_VALUE, field.getPreferredSize().height));

            // Place the property name label
            targetFrame.add(label, _constraints);

            // Place the property value component
            _constraints.insets = PROPERTY_COMPONENT_INSETS;
            // The editor always sits in column 1, to the right of the label.
            _constraints.gridx = 1;
            targetFrame.add(field, _constraints);

            if (property.isSystemProperty()) {
                // -1 is GridBagConstraints.RELATIVE: the warning goes right after the editor, i.e.
                // column 2.
                _constraints.gridx = -1;
                _constraints.weightx = 0.1;
                // requireNonNull throws a NullPointerException at render if the warning image is
                // not on the classpath; the image is then scaled to 20x20.
                ImageIcon icon = new ImageIcon(
                        Objects.requireNonNull(getClass().getResource("/warning.png")));
                Image image = icon.getImage(); // Get the Image from the ImageIcon
                Image smImage =
                        image.getScaledInstance(20, 20, Image.SCALE_SMOOTH); // Scale it
                icon.setImage(smImage);
                JLabel warningLabel = new JLabel(icon);
                warningLabel.setToolTipText("Changes only apply on restart");
                targetFrame.add(warningLabel, _constraints);
            }
            // Placed after the warning, so its fixed column 3 or 2 matches whether a warning was
            // added.
            insertToolTipIcon(property, targetFrame);

            // Stage the default value of the property
            JButton defaultButton = createDefaultButton(field, property);
            // Discard the staged change of the property
            JButton resetButton = createResetButton(field, property);

            // Button maps are filled before settingsChanged can run, so each new row's buttons are
            // covered.
            _defaultButtonMap.put(property, defaultButton);
            _resetButtonMap.put(property, resetButton);

            // RELATIVE again: default and reset follow whatever cell was added last in this row.
            _constraints.weightx = 1;
            _constraints.gridx = -1;
            targetFrame.add(defaultButton, _constraints);

            _constraints.gridx = -1;
            targetFrame.add(resetButton, _constraints);

            // Keep track of the created value components for defaulting or resetting all of them
            _componentMap.put(property, field);
        }
        // Put the rest of the empty space into the bottom row
        _constraints.gridx = 0;
        // One filler row below the last used row, e.g. row 5 for five properties, absorbs all
        // extra height (weighty 1) on each page so rows stay packed at the top.
        _constraints.gridy = _properties.size();
        _constraints.weighty = 1;
        _constraints.fill = GridBagConstraints.BOTH;

        _propertiesPage.add(Box.createVerticalGlue(), _constraints);
        _commandHotkeysPage.add(Box.createVerticalGlue(), _constraints);
        _toolHotkeysPage.add(Box.createVerticalGlue(), _constraints);
    }

    /**
     * Loads the tooltip image on every call and shrinks it by toolTipIconScale in each dimension.
     */
    private void insertToolTipIcon(ConfigurableProperty property, JComponent targetFrame) {
        // Load and scale the tooltip icon
        ImageIcon icon = new ImageIcon(getClass().getResource("/toolTipIcon.png"));
        Image img = icon.getImage();
        Image resizedImg = img.getScaledInstance(icon.getIconWidth() / toolTipIconScale,
                icon.getIconHeight() / toolTipIconScale, Image.SCALE_SMOOTH);

        ImageIcon scaledToolTipIcon = new ImageIcon(resizedImg);
        JLabel toolTipLabel = new JLabel(scaledToolTipIcon);
        // Without a non-empty description no icon is added, and the buttons then follow the editor
        // or warning directly.
        if (property.getDescription() != null && !property.getDescription().isEmpty()) {
            toolTipLabel.setToolTipText(property.getDescription());
            // Place the toolTipLabel component
            if (property.isSystemProperty()) {
                // Column 3 keeps the icon right of the warning in column 2.
                _constraints.gridx = 3;
            } else {
                _constraints.gridx = 2;
            }
            _constraints.weightx = 0.2;
            targetFrame.add(toolTipLabel, _constraints);
        }
    }

    /**
     * Uses the display name, falling back to the key when the name is null or empty.
     */
    private JLabel createPropertyLabel(ConfigurableProperty property) {
        JLabel label;
        if (property.getDisplayName() != null && !property.getDisplayName().isEmpty()) {
            label = new JLabel(property.getDisplayName());
        } else {
            label = new JLabel(property.getKey());
        }
        return label;
    }

    private JCheckBox createCheckBox(ConfigurableProperty property) {
        JCheckBox checkBox = new JCheckBox();
        // Boolean.parseBoolean yields false for null or any text other than "true" (any case).
        checkBox.setSelected(Boolean.parseBoolean(getPropertyValue(property)));
        // The item listener also fires when setSelected changes the state in code, e.g. from
        // resetValue, which brackets such updates with disableStaging and enableStaging.
        checkBox.addItemListener(e -> {
            ConfigurablePropertyManager.getInstance().stageChange(property,
                    String.valueOf(checkBox.isSelected()));
            SettingsController.notifySettingsChanged();
        });
        return checkBox;
    }

    private JTextField createTextField(ConfigurableProperty property) {
        JTextField textField = new JTextField(getPropertyValue(property));
        // All three document events stage the whole current text, so every keystroke stages a new
        // value; setText in resetValue fires a remove and then an insert event.
        textField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                ConfigurablePropertyManager.getInstance().stageChange(property, textField.getText());
                SettingsController.notifySettingsChanged();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                ConfigurablePropertyManager.getInstance().stageChange(property, textField.getText());
                SettingsController.notifySettingsChanged();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                ConfigurablePropertyManager.getInstance().stageChange(property, textField.getText());
                SettingsController.notifySettingsChanged();
            }
        });
        return textField;
    }

    private JComboBox<String> createComboBox(ConfigurableProperty property) {
        // The set merges current value, default value and choices and drops duplicates; item order
        // follows hash iteration, not the order of the choices.
        HashSet<String> optionsList = new HashSet<>();
        optionsList.add(property.getCurrentValue());
        optionsList.add(property.getDefaultValue());
        optionsList.addAll(List.of(property.getSelectionChoices()));

        JComboBox<String> comboBox = new JComboBox<>(optionsList.toArray(new String[0]));
        comboBox.setSelectedItem(getPropertyValue(property));

        // The selected item is staged as an Object; getPropertyValue later casts the staged change
        // to String.
        comboBox.addActionListener(e -> {
            ConfigurablePropertyManager.getInstance().stageChange(property,
                    comboBox.getSelectedItem());
            SettingsController.notifySettingsChanged();
        });

        return comboBox;
    }

    // If there's a staged change for the given property, return the staged value.
    // Otherwise, return the current value.
    // If no current value is set, return the default value.
    private String getPropertyValue(ConfigurableProperty property) {
        // Hotkey rows read their value through getHotkeyPropertyValue instead, as a KeyStroke.
        if (property instanceof ConfigurableHotkeyProperty) {
            return null;
        }
        // Precedence is staged value, then current value, then default.
        if (_propertyManager.getStagedChange(property) != null) {
            return (String) _propertyManager.getStagedChange(property);
        } else if (property.getCurrentValue() != null) {
            return property.getCurrentValue();
        } else {
            return property.getDefaultValue();
        }
    }

    /**
     * Reads the live tab selection, which can differ from _selectedIndex after the user switches
     * tabs.
     */
    public int getSelectedIndex() {
        return _tabbedPane.getSelectedIndex();
    }

    private KeyStroke getHotkeyPropertyValue(ConfigurableHotkeyProperty property) {
        if (property == null) {
            return null;
        }
        // Same precedence as getPropertyValue, but staged changes are cast to KeyStroke.
        if (_propertyManager.getStagedChange(property) != null) {
            return (KeyStroke) _propertyManager.getStagedChange(property);
        } else if (property.getKeyStroke() != null) {
            return property.getKeyStroke();
        } else {
            return property.getDefaultKeyStroke();
        }
    }

    private JButton createDefaultButton(JComponent component, ConfigurableProperty property) {
        JButton button = new JButton("default");
        button.addActionListener(e -> defaultProperty(component, property));
        return button;
    }

    /**
     * Staging the default and then refreshing the editor makes the editor display it via the
     * staged value, e.g. current "8080" and default "80": "80" is staged and shown.
     */
    private void defaultProperty(JComponent component, ConfigurableProperty property) {
        _propertyManager.stageChange(property, property.getDefaultValue());
        resetValue(component, property);
        SettingsController.notifySettingsChanged();
    }

    private JButton createResetButton(JComponent component, ConfigurableProperty property) {
        JButton button = new JButton("reset");
        button.addActionListener(e -> resetProperty(component, property));
        return button;
    }

    /**
     * After unstaging, the editor falls back to the current value, or to the default when no
     * current value is set.
     */
    private void resetProperty(JComponent component, ConfigurableProperty property) {
        _propertyManager.unstageChange(property);
        resetValue(component, property);
        SettingsController.notifySettingsChanged();
    }

    private void resetValue(JComponent component, ConfigurableProperty property) {
        // Staging is switched off while the editor is updated and back on afterwards; the editors'
        // listeners fire on these programmatic changes.
        _propertyManager.disableStaging();
        if (component instanceof JCheckBox checkBox) {
            checkBox.setSelected(Boolean.parseBoolean(getPropertyValue(property)));
        } else if (component instanceof JTextField textField) {
            // HotkeyField is tested inside the JTextField branch, so it is handled only when the
            // field is also a JTextField; other text fields get plain text.
            if (component instanceof HotkeyField hotkeyField) {
                if (property instanceof ConfigurableHotkeyProperty hotkeyProperty) {
                    hotkeyField.setKeyStroke(getHotkeyPropertyValue(hotkeyProperty));
                }
            } else {
                textField.setText(getPropertyValue(property));
            }
        } else if (component instanceof JComboBox comboBox) {
            comboBox.setSelectedItem(getPropertyValue(property));
        }
        _propertyManager.enableStaging();
    }

    // Default all properties
    public void defaultAll() {
        // Iterates in HashMap order; each property triggers its own notifySettingsChanged.
        for (Map.Entry<ConfigurableProperty, JComponent> entry : _componentMap.entrySet()) {
            defaultProperty(entry.getValue(), entry.getKey());
        }
    }

    // Reset all properties
    public void resetAll() {
        for (Map.Entry<ConfigurableProperty, JComponent> entry : _componentMap.entrySet()) {
            resetProperty(entry.getValue(), entry.getKey());
        }
    }

    public void settingsChanged() {
        // Reset is enabled exactly when the property has a staged change.
        _resetButtonMap.forEach((key, value) -> value.setEnabled(
                ConfigurablePropertyManager.getInstance().getStagedChange(key) != null));
        _defaultButtonMap.forEach((key, value) -> value.setEnabled(checkDefault(key)));
    }

    /**
     * True when the staged value differs from the default, or nothing is staged and the property
     * is not at its default. E.g. default "80" with "80" staged gives false; nothing staged with
     * isDefault() true also gives false.
     */
    private static boolean checkDefault(ConfigurableProperty property) {
        ConfigurablePropertyManager propManager = ConfigurablePropertyManager.getInstance();
        if (property instanceof ConfigurableHotkeyProperty hotkey) {
            // Hotkeys compare the staged KeyStroke with the default KeyStroke instead of strings.
            return (propManager.getStagedChange(hotkey) != null &&
                        !hotkey.getDefaultKeyStroke().equals(propManager.getStagedChange(hotkey))
                       ) ||
                       (propManager.getStagedChange(hotkey) == null && !hotkey.isDefault());
        } else {
            return (propManager.getStagedChange(property) != null &&
                    !property.getDefaultValue().equals(propManager.getStagedChange(property))
                   ) ||
                   (propManager.getStagedChange(property) == null && !property.isDefault());
        }
    }
}
