/*
 * Checks build-level facts under Robolectric. The app's name string must read the same through
 * both R classes, and the package name must be as expected. GetAssetFiles must copy a file into
 * folders that do not exist yet, and must extract a top-level asset to a file with the same bytes.
 * The TemporaryFolder rule gives each test a fresh directory, which JUnit deletes afterwards.
 */
package cn.evdarex.apexbit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.dradanor.utils.watchprocesshelper.GetAssetFiles;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's own checks: aapt's resource apk reaches Robolectric, and GetAssetFiles copies files and assets. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void appResourcesComeFromTheResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        // Both generated R classes must resolve app_name to the same text, or the merged resources
        // are out of step.
        assertEquals(context.getString(R.string.app_name), context.getString(com.example.ecg.R.string.app_name));
        assertEquals("cn.evdarex.kronosfit", context.getPackageName());
    }

    @Test
    public void copyFileMakesTheTargetFolders() throws Exception {
        File source = tmp.newFile("face.bin");
        Files.write(source.toPath(), "face".getBytes(StandardCharsets.UTF_8));
        // Neither a nor a/b exists under the fresh temp root, so this passes only if copyFile
        // creates the parent folders itself.
        File target = new File(tmp.getRoot(), "a/b/face.bin");
        GetAssetFiles.copyFile(source.getPath(), target.getPath());
        assertEquals("face", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTopLevelAssetIsReadThroughAFileOfItsOwn() throws Exception {
        File firmware = GetAssetFiles.getFileFromAssetsFile(RuntimeEnvironment.getApplication(), "v3_26_6_3_0.img");
        // The expected bytes come from src/main/assets through a relative path, so the test
        // depends on the working directory being the module folder.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/v3_26_6_3_0.img").toPath()), Files.readAllBytes(firmware.toPath()));
    }
}
