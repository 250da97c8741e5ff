/*
 * Shadows AppWidgetManager for tests that list it in @Config, as WidgetProviderTest does: a
 * provider-wide update looks up that provider's widget ids in the shadow and passes them to the
 * per-id update.
 */
package com.rallalia.elbakiatelsal7at;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Robolectric 4.18.1 drops updateAppWidget(ComponentName, RemoteViews): apply it to each id. */
@Implements(AppWidgetManager.class)
public class ShadowAppWidgetManagerByProvider extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
