/*
 * Renders a settings page, opens each tab's scroll pane view and drives its fields and buttons as
 * a user would. Each check then reads the staged changes from the shared property manager. Every
 * test makes fresh property objects, and ConfigurableProperty does not override equals, so staged
 * entries from one test never match another test's properties.
 */
package de.elririo.propertymanagementgui.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty;
import de.elririo.propertymanagement.prop.ConfigurableHotkeyProperty.HotkeyType;
import de.elririo.propertymanagement.prop.ConfigurableProperty;
import de.elririo.propertymanagement.prop.ConfigurablePropertyManager;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.Test;

public class PageComponentTest {
    /**
     * The same singleton that the page's fields and buttons stage into.
     */
    private final ConfigurablePropertyManager manager = ConfigurablePropertyManager.getInstance();

    private static JTabbedPane render(PageComponent page) {
        // The rendered root of a page is a JTabbedPane.
        return (JTabbedPane) page.getComponent();
    }

    private static Container tab(JTabbedPane tabs, int index) {
        // Each tab is a JScrollPane, and the container holding the rows is its viewport's view.
        return (Container) ((JScrollPane) tabs.getComponentAt(index)).getViewport().getView();
    }

    /**
     * Only direct children are searched, not nested containers.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (java.awt.Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    private static JButton button(Container tab, String text) {
        // orElseThrow fails the test when no button on the tab has that text.
        return find(tab, JButton.class).stream().filter(b -> b.getText().equals(text)).findFirst()
                .orElseThrow();
    }

    @Test
    public void rendersEachPropertyOnItsTab() {
        List<ConfigurableProperty> properties = List.of(
                new ConfigurableProperty("on", null, null, "true", null, null, false),
                new ConfigurableProperty("theme", null, null, "light", null,
                        new String[] {"light", "dark"}, false),
                new ConfigurableProperty("port", "Port", "Network port", "80", null, null, true),
                new ConfigurableHotkeyProperty("save", null, null, "ctrl S", null,
                        HotkeyType.COMMAND_HOTKEY),
                new ConfigurableHotkeyProperty("pen", null, null, "P", null, HotkeyType.TOOL_HOTKEY));
        // The second argument selects a tab, here index 2, the tool hotkeys tab.
        PageComponent page = new PageComponent(properties, 2);
        JTabbedPane tabs = render(page);

        // Tab order is general properties, command hotkeys, tool hotkeys.
        assertEquals("Properties", tabs.getTitleAt(0));
        assertEquals("Command Hotkeys", tabs.getTitleAt(1));
        assertEquals("Tool Hotkeys", tabs.getTitleAt(2));
        assertEquals(2, page.getSelectedIndex());

        Container general = tab(tabs, 0);
        assertEquals(1, find(general, JCheckBox.class).size());
        assertEquals(1, find(general, JComboBox.class).size());
        // The true/false and choice-list properties render as a check box and a combo box, so the
        // general tab's only text field is the port's.
        assertEquals("80", find(general, JTextField.class).get(0).getText());
        // A system property gets a label whose tooltip warns about restarting, and the description
        // is shown as a tooltip.
        assertTrue(find(general, JLabel.class).stream()
                .anyMatch(l -> "Changes only apply on restart".equals(l.getToolTipText())));
        assertTrue(find(general, JLabel.class).stream()
                .anyMatch(l -> "Network port".equals(l.getToolTipText())));
        // KeyStroke.toString turns "ctrl S" into "ctrl pressed S".
        assertEquals("ctrl pressed S", find(tab(tabs, 1), HotkeyField.class).get(0).getText());
        assertEquals("pressed P", find(tab(tabs, 2), HotkeyField.class).get(0).getText());
    }

    @Test
    public void nullListShowsStartTextOnEveryTab() {
        // With a null list, each of the three tabs shows only the start text.
        JTabbedPane tabs = render(new PageComponent(null));
        for (int i = 0; i < 3; i++) {
            assertTrue(find(tab(tabs, i), JLabel.class).get(0).getText().contains("Click on a plugin"));
        }
    }

    @Test
    public void editStagesValueAndEnablesReset() {
        ConfigurableProperty name = new ConfigurableProperty("name", null, null, "guest", null, null, false);
        Container general = tab(render(new PageComponent(List.of(name))), 0);
        // Reset starts disabled because nothing is staged yet.
        assertFalse(button(general, "reset").isEnabled());

        // Setting the text alone stages the value, with no button press.
        find(general, JTextField.class).get(0).setText("admin");

        assertEquals("admin", manager.getStagedChange(name));
        assertTrue(button(general, "reset").isEnabled());
        assertTrue(button(general, "default").isEnabled());
    }

    @Test
    public void defaultAndResetOneProperty() {
        // Default is "guest" and the current value is "admin", so each button changes what the
        // field shows.
        ConfigurableProperty name = new ConfigurableProperty("name", null, null, "guest", "admin", null, false);
        Container general = tab(render(new PageComponent(List.of(name))), 0);
        JTextField field = find(general, JTextField.class).get(0);

        button(general, "default").doClick();
        assertEquals("guest", manager.getStagedChange(name));
        assertEquals("guest", field.getText());
        // Default is disabled once the staged value equals the default.
        assertFalse(button(general, "default").isEnabled());

        button(general, "reset").doClick();
        assertNull(manager.getStagedChange(name));
        // Unstaging shows the current value again.
        assertEquals("admin", field.getText());
        assertFalse(button(general, "reset").isEnabled());
    }

    @Test
    public void defaultAllAndResetAll() {
        // The current value "false" is what leaves the check box unticked after resetAll.
        ConfigurableProperty on = new ConfigurableProperty("on", null, null, "true", "false", null, false);
        ConfigurableHotkeyProperty save = new ConfigurableHotkeyProperty("save", null, null, "ctrl S",
                "ctrl Q", HotkeyType.COMMAND_HOTKEY);
        PageComponent page = new PageComponent(List.of(on, save));
        JTabbedPane tabs = render(page);
        JCheckBox checkBox = find(tab(tabs, 0), JCheckBox.class).get(0);
        HotkeyField hotkeyField = find(tab(tabs, 1), HotkeyField.class).get(0);

        // defaultAll covers every tab. The hotkey's default text is staged as a KeyStroke, because
        // the manager converts text for hotkey properties.
        page.defaultAll();
        assertEquals("true", manager.getStagedChange(on));
        assertEquals(KeyStroke.getKeyStroke("ctrl S"), manager.getStagedChange(save));
        assertTrue(checkBox.isSelected());
        assertEquals("ctrl pressed S", hotkeyField.getText());
        assertFalse(button(tab(tabs, 1), "default").isEnabled());

        page.resetAll();
        assertNull(manager.getStagedChange(on));
        assertNull(manager.getStagedChange(save));
        assertFalse(checkBox.isSelected());
        assertEquals("ctrl pressed Q", hotkeyField.getText());
    }

    @Test
    public void hotkeyKeyPressIsStagedAsKeyStroke() {
        ConfigurableHotkeyProperty pen = new ConfigurableHotkeyProperty("pen", null, null, "P", null,
                HotkeyType.TOOL_HOTKEY);
        Container tools = tab(render(new PageComponent(List.of(pen))), 2);
        HotkeyField field = find(tools, HotkeyField.class).get(0);

        // A pressed Q with the ctrl mask, which KeyStroke.getKeyStrokeForEvent turns into "ctrl
        // pressed Q".
        KeyEvent press = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK,
                KeyEvent.VK_Q, KeyEvent.CHAR_UNDEFINED);
        // The listeners are called directly, so no focus or event queue is needed.
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyPressed(press);
        }

        assertEquals(KeyStroke.getKeyStroke("ctrl Q"), manager.getStagedChange(pen));
        assertEquals("ctrl pressed Q", field.getText());
        assertTrue(button(tools, "reset").isEnabled());
    }

    @Test
    public void saveButtonRunsItsAction() {
        boolean[] saved = {false};
        ((JButton) new SaveButtonComponent(() -> saved[0] = true, "Save").getComponent()).doClick();
        assertTrue(saved[0]);
    }
}
