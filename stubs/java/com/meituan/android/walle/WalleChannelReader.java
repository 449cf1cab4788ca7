// Stand-in for Walle (com.meituan.android.walle, not served by any registry reachable here): only the members this app calls.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel that Walle writes into the installed APK's v2 signing block (entry id
 * 0x71777777, a JSON object with "channel"). An APK without a signing block or without that entry,
 * such as an unsigned build, has no channel, and the default is answered.
 */
public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String json = readChannelBlock(apk);
            if (json != null) {
                String channel = new JSONObject(json).optString("channel", "");
                if (!channel.isEmpty()) return channel;
            }
        } catch (Exception ignored) {
            // No readable APK or no parsable block: no channel.
        }
        return defaultChannel;
    }

    private static String readChannelBlock(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        // End of central directory: signature 0x06054b50 within the last 64 KiB + 22 bytes.
        for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xFFFF); eocd--) {
            if (readInt(apk, eocd) != 0x06054b50) continue;
            long centralDir = readInt(apk, eocd + 16) & 0xFFFFFFFFL;
            if (centralDir < 32) return null;
            byte[] magic = new byte[16];
            apk.seek(centralDir - 16);
            apk.readFully(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) return null;
            long blockSize = readLong(apk, centralDir - 24);
            long pos = centralDir - blockSize; // first pair, after the leading size field
            while (pos < centralDir - 24) {
                long pairLength = readLong(apk, pos);
                int id = readInt(apk, pos + 8);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (pairLength - 4)];
                    apk.seek(pos + 12);
                    apk.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pos += 8 + pairLength;
            }
            return null;
        }
        return null;
    }

    private static int readInt(RandomAccessFile file, long position) throws IOException {
        byte[] bytes = new byte[4];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static long readLong(RandomAccessFile file, long position) throws IOException {
        byte[] bytes = new byte[8];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
