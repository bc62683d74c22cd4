/*
 * Tests look up the theme's resources the way a launcher does: by name and type in this package,
 * then load each one. The first test reflects over every nested class of R and each field in it.
 * It checks that getIdentifier returns the same id, then loads the resource in the way that fits
 * its type. The second test collects drawable names from the wallpapers and icon_pack arrays and
 * from appfilter item tags. It checks that each name resolves to a drawable here.
 */
package com.elrilia.nextlauncher.theme.xperia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the launcher's side: it looks the theme's resources up by name in this package. */
@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {

	private final Context theme = RuntimeEnvironment.getApplication();
	private final Resources res = theme.getResources();
	private final String pkg = theme.getPackageName();

	@Test
	public void everyResourceOfRIsFoundByNameAtItsIdAndLoads() throws Exception {
		// Inflated once so every R.id can be looked up in it; an id that is not in this layout
		// fails the test.
		View main = LayoutInflater.from(theme).inflate(R.layout.main, null);
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// The simple class name, such as "drawable", is the type string getIdentifier
				// expects; getInt(null) works because R fields are static.
				String kind = type.getSimpleName(), name = field.getName();
				int id = field.getInt(null);
				assertEquals(kind + "/" + name, id, res.getIdentifier(name, kind, pkg));
				switch (kind) {
				case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
				case "array": assertNotEquals(name, 0, res.getStringArray(id).length); break;
				// Styles have no single value to read, so each one is applied to the theme
				// instead.
				case "style": theme.getTheme().applyStyle(id, true); break;
				// Opening the parser is enough to prove the compiled XML loads; closing it
				// releases it.
				case "xml": case "layout": res.getXml(id).close(); break;
				case "id": assertNotNull(name, main.findViewById(id)); break;
				// Other kinds, such as strings, colors and dimens, are read as raw values with
				// references resolved.
				default: res.getValue(id, new TypedValue(), true);
				}
			}
		}
	}

	@Test
	public void wallpapersIconPackAndAppFilterNameDrawablesOfThisPackage() throws Exception {
		List<String> drawables = new ArrayList<>(Arrays.asList(res.getStringArray(R.array.wallpapers)));
		drawables.addAll(Arrays.asList(res.getStringArray(R.array.icon_pack)));
		XmlResourceParser filter = res.getXml(R.xml.appfilter);
		// Walks every parse event; only start tags named item count.
		for (int event; (event = filter.next()) != XmlResourceParser.END_DOCUMENT; ) {
			if (event == XmlResourceParser.START_TAG && filter.getName().equals("item")) {
				assertNotNull(filter.getAttributeValue(null, "component"));
				drawables.add(filter.getAttributeValue(null, "drawable"));
			}
		}
		// Array entries plus item tags must total 15, so adding a wallpaper, icon or filter entry
		// means changing this count.
		assertEquals(15, drawables.size());
		for (String name : drawables) {
			// getIdentifier returns 0 when no drawable with that name exists in this package.
			assertNotEquals(name, 0, res.getIdentifier(name, "drawable", pkg));
		}
	}
}
