package de.elririo.propertymanagementgui.controller;

import de.elririo.propertymanagementgui.gui.PageComponent;

/**
 * Tells the page that is shown when a setting has been staged, defaulted or reset.
 */
public class SettingsController {
    private static PageComponent _page;

    // Called by the page when it renders.
    public static void setPage(PageComponent page) {
        _page = page;
        notifySettingsChanged();
    }

    public static void notifySettingsChanged() {
        if (_page != null) {
            _page.settingsChanged();
        }
    }
}
