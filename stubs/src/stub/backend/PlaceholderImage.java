// Backend stand-in: the images the app's server would host (goods, banners, avatars), as one
// solid-colour 64x64 PNG per name, the colour taken from the name.
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class PlaceholderImage {
    private static final int SIZE = 64;

    private PlaceholderImage() {
    }

    static byte[] png(String name) {
        int h = name.hashCode();
        // Light tones (160..255) so dark text stays readable on top.
        byte r = (byte) (160 + (h & 0x5f)), g = (byte) (160 + ((h >> 8) & 0x5f)), b = (byte) (160 + ((h >> 16) & 0x5f));
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < SIZE; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < SIZE; x++) {
                        z.write(new byte[]{r, g, b});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(header);
            hd.writeInt(SIZE);
            hd.writeInt(SIZE);
            hd.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            chunk(d, "IHDR", header.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
