/*
 * Loads the app's resources through Robolectric and reads the generated R.drawable and R.raw
 * classes by reflection. It checks that every field's id resolves to a resource whose full name
 * matches that field. For raw resources, it also checks that the opened stream's bytes equal the
 * matching file under src/main/res/raw.
 */
package nz.co.evravel.messagelab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks that R's ids name the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class RTest
{
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	/** Each drawable id is named for its field. */
	@Test
	public void drawableIdsNameTheirDrawables() throws Exception
	{
		for (Field field : R.drawable.class.getFields())
		{
			// getInt(null) reads the static id, and the first mismatching field fails the whole
			// test.
			assertEquals("nz.co.evravel.messagelab:drawable/" + field.getName(), resources.getResourceName(field.getInt(null)));
		}
	}

	/** Each raw id is named for its field and opens with its file's bytes. */
	@Test
	public void rawIdsOpenTheirFiles() throws Exception
	{
		for (Field field : R.raw.class.getFields())
		{
			int id = field.getInt(null);
			assertEquals("nz.co.evravel.messagelab:raw/" + field.getName(), resources.getResourceName(id));
			// The path is relative to the working directory, and the dot after the field name
			// keeps "icon" from matching "icons.png". Taking [0] throws if no file matches.
			File file = new File("src/main/res/raw").listFiles((dir, name) -> name.startsWith(field.getName() + "."))[0];
			assertArrayEquals(Files.readAllBytes(file.toPath()), resources.openRawResource(id).readAllBytes());
		}
	}
}
