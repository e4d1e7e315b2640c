/*
 * Builds a sample list of settings, shows them on a settings page and puts a save button under it.
 * The list has a true/false value, a value with a fixed choice list, one with a current value but
 * a blank display name, one marked as a system property, and one hotkey of each type. Clicking
 * save prints each key with whatever is staged for it in the shared property manager.
 */
package de.elririo.propertymanagementgui.example;

import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty;
import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty.HotkeyType;
import de.elririo.propertymanagement.prop.ConfigurableProperty;
import de.elririo.propertymanagement.prop.ConfigurablePropertyManager;
import de.elririo.propertymanagementgui.gui.PageComponent;
import de.elririo.propertymanagementgui.gui.SaveButtonComponent;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JFrame;

/**
 * Does the host's part: shows a settings page and a save button that prints the staged values.
 */
public class SettingsExample {
    public static void main(String[] args) {
        // Each property object is also the key for its staged change in the manager.
        List<ConfigurableProperty> properties = List.of(
                new ConfigurableProperty("autosave", "Autosave", null, "true", null, null, false),
                new ConfigurableProperty("theme", "Theme", "Colours of the window", "light", null,
                        new String[] {"light", "dark"}, false),
                new ConfigurableProperty("user", "", null, "guest", "admin", null, false),
                new ConfigurableProperty("port", "Port", "Used after a restart", "8080", null, null,
                        true),
                new ConfigurableHotkeyProperty("save", "Save", null, "ctrl S", null,
                        HotkeyType.COMMAND_HOTKEY),
                new ConfigurableHotkeyProperty("pen", "Pen", null, "P", null, HotkeyType.TOOL_HOTKEY));

        // A property with nothing staged prints "null". A staged hotkey prints as a KeyStroke, not
        // as text.
        Runnable save = () -> properties.forEach(property -> System.out.println(property.getKey()
                + " = " + ConfigurablePropertyManager.getInstance().getStagedChange(property)));

        JFrame frame = new JFrame("Settings");
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The page fills the centre and the save button sits below it.
        frame.add(new PageComponent(properties).getComponent(), BorderLayout.CENTER);
        frame.add(new SaveButtonComponent(save, "Save").getComponent(), BorderLayout.SOUTH);
        frame.setSize(600, 400);
        frame.setVisible(true);
    }
}
