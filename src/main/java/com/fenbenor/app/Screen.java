/*
 * Defines the three navigation destinations as singletons of one abstract base that holds a route
 * string, an icon and a string resource id. Each subclass fixes its values once, when its INSTANCE
 * is created, taking its icon from the default Material icon set: Home for tools, Settings for
 * advanced and Person for author.
 */
package com.fenbenor.app;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.SettingsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Screen {
    public static final int $stable = 8;
    public final String route;
    /**
     * Held as a plain Object, so whoever draws the destination has to cast it to the icon type it
     * renders.
     */
    public final Object icon;
    /**
     * An R.string id for the tab label rather than the label text, so the text is resolved later
     * from resources.
     */
    public final int resourceId;

    /**
     * The marker argument is ignored; only route, icon and resource id are stored, and none of
     * them can change after construction.
     */
    public Screen(String route, Object icon, int resourceId, DefaultConstructorMarker marker) {
        this.route = route;
        this.icon = icon;
        this.resourceId = resourceId;
    }

    public final Object getIcon() {
        return this.icon;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    public final String getRoute() {
        return this.route;
    }

    public static final class Tools extends Screen {
        public static final int $stable = 0;
        /**
         * The route "tools" and the label from tools_tab are fixed here; the other two singletons
         * follow the same pattern with their own routes and labels.
         */
        public static final Tools INSTANCE = new Tools("tools",
                HomeKt.getHome(Icons.INSTANCE.getDefault()), R.string.tools_tab, null);

        public Tools(String route, Object icon, int resourceId, DefaultConstructorMarker marker) {
            super(route, icon, resourceId, marker);
        }
    }

    public static final class Advanced extends Screen {
        public static final int $stable = 0;
        public static final Advanced INSTANCE = new Advanced("advanced",
                SettingsKt.getSettings(Icons.INSTANCE.getDefault()), R.string.advanced_tab, null);

        public Advanced(String route, Object icon, int resourceId, DefaultConstructorMarker marker) {
            super(route, icon, resourceId, marker);
        }
    }

    public static final class Author extends Screen {
        public static final int $stable = 0;
        public static final Author INSTANCE = new Author("author",
                PersonKt.getPerson(Icons.INSTANCE.getDefault()), R.string.author_tab, null);

        public Author(String route, Object icon, int resourceId, DefaultConstructorMarker marker) {
            super(route, icon, resourceId, marker);
        }
    }
}
