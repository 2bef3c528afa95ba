/*
 * Points the application's sourceDir at a hand-built APK and reads the channel back through
 * ApkMetaUtils. writeApk puts an optional signing block in front of a zip end record that points
 * at the block's end. Each test checks the channel, another key of the same JSON, or the fallback
 * when no block is written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The APK's channel, read from the channel entry of the APK signing block. */
@RunWith(RobolectricTestRunner.class)
public class ApkChannelTest {

    @Test
    public void readsTheChannelThatTheApkWasPackedWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = writeApk(app, "{\"channel\":\"store-7\",\"kind\":\"beta\"}").getPath();

        assertEquals("store-7", ApkMetaUtils.getApkChannel(app));
        assertEquals("beta", ApkMetaUtils.getApkMetaValue(app, "kind"));
    }

    @Test
    public void anApkWithoutAChannelBlockHasNoChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = writeApk(app, null).getPath();

        assertNull(ApkMetaUtils.getApkChannel(app));
        assertEquals("fallback", ApkMetaUtils.getApkChannelOrDefault(app, "fallback"));
    }

    /** An empty zip whose signing block holds the channel entry (id 0x71777777), when given. */
    private static File writeApk(Application app, String channelJson) throws Exception {
        byte[] block = new byte[0];
        if (channelJson != null) {
            byte[] value = channelJson.getBytes(StandardCharsets.UTF_8);
            // Each pair is its 8-byte length, the 4-byte id and the value. With the first test's
            // 35-byte JSON that is 47, so size (its own 8 bytes excluded, the trailing size and
            // 16-byte magic included) is 71 and the buffer is 79.
            int pairs = 8 + 4 + value.length;
            long size = pairs + 8 + 16;
            ByteBuffer b = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            b.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value);
            b.putLong(size).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);
            block = b.array();
        }
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // The central-directory offset is block.length, so the directory begins right after the
        // block, where a reader looks back for the block's footer; without a channel the offset is
        // 0 and nothing precedes it.
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(block.length).putShort((short) 0);
        File apk = new File(app.getCacheDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(block);
            out.write(eocd.array());
        }
        return apk;
    }
}
