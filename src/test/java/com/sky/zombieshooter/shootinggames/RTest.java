/*
 * Runs the aapt tool on the packaged archive target/app.ap_ and searches its text output, once for
 * the launcher label, icon and banner, and once for each R constant's id, type and name.
 */
package com.sky.zombieshooter.shootinggames;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	private static String dump(String what) throws Exception {
		// Merging stderr into stdout means aapt's error text lands in the returned string, so the
		// checks fail on it; the exit code is not read.
		Process aapt = new ProcessBuilder("aapt", "dump", what, "target/app.ap_").redirectErrorStream(true).start();
		return new String(aapt.getInputStream().readAllBytes());
	}

	@Test
	public void launcherShowsNameIconAndBanner() throws Exception {
		assertTrue(dump("badging").contains("application: label='Shooter' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
	}

	@Test
	public void everyIdInRIsPackagedUnderItsTypeAndName() throws Exception {
		String resources = dump("resources");
		// R.styleable is skipped because getInt cannot read its array fields.
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field field : type.getFields()) {
					// For example, drawable field app_icon = 0x7f020000 gives "0x7f020000
					// com.sky.zombieshooter.shootinggames:drawable/app_icon:". The trailing colon
					// stops a name from matching a longer name with the same prefix.
					String line = String.format("0x%08x com.sky.zombieshooter.shootinggames:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
					assertTrue(line, resources.contains(line));
				}
	}
}
