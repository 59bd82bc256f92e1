/*
 * Converts strings to and from compressed bytes in two formats: a ZIP archive holding one entry,
 * and raw Deflater/Inflater output. All text is encoded and decoded with CHARSET, a charset name
 * taken from StringDecoder. Null or empty input gives null. Encoding and I/O failures are printed
 * and returned as null instead of being thrown. The deflate and inflate pair only round-trip when
 * both sides use the same nowrap flag.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static byte[] zipString(String unzipString) {
        if(TextUtils.isEmpty(unzipString)) {
            return null;
        } else {
            ZipOutputStream zos = null;
            ByteArrayOutputStream byteArrayOutputStream = null;

            byte[] e;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                zos = new ZipOutputStream(byteArrayOutputStream);
                // The archive holds exactly one entry named by StringDecoder; unzipString ignores
                // the name and reads whichever entry comes first.
                zos.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
                zos.write(unzipString.getBytes(CHARSET));
                zos.closeEntry();
            } catch (IOException writeError) {
                writeError.printStackTrace();
                e = null;
                return e;
            } finally {
                try {
                    if(zos != null) {
                        // Closing the ZipOutputStream writes the archive's closing records into
                        // the byte buffer, which is why toByteArray runs only after this finally
                        // block.
                        zos.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }

            }

            // Reached only after a successful write, since the error path has already returned
            // null.
            return byteArrayOutputStream.toByteArray();
        }
    }

    public static String unzipString(byte[] zipString) {
        if(zipString == null) {
            return null;
        } else {
            String zipTextString = null;
            ZipInputStream zipInputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;

            String result;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(zipString);
                zipInputStream = new ZipInputStream(byteArrayInputStream);
                // Only the first entry is read, and any later entries are ignored.
                zipInputStream.getNextEntry();
                byte[] t = new byte[1024];

                int zipTextSize;
                // Copies in 1024-byte chunks until read returns -1 at the end of the entry.
                while((zipTextSize = zipInputStream.read(t)) != -1) {
                    byteArrayOutputStream.write(t, 0, zipTextSize);
                }

                zipTextString = byteArrayOutputStream.toString(CHARSET);
                // The finally block still runs before this return, closing all three streams.
                return zipTextString;
            } catch (IOException readError) {
                readError.printStackTrace();
                result = null;
            } finally {
                try {
                    if(zipInputStream != null) {
                        zipInputStream.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }

                try {
                    if(byteArrayInputStream != null) {
                        byteArrayInputStream.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }

                try {
                    if(byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }

            }

            return result;
        }
    }

    public static String inflateString(byte[] data, int bufferSize, boolean nowrap) {
        if(data == null) {
            return null;
        } else {
            try {
                String e = null;
                // With nowrap true, the input must be raw deflate data with no zlib header or
                // checksum, so this flag must match the one given to deflateString.
                Inflater decompresser = new Inflater(nowrap);
                decompresser.setInput(data);
                // A single inflate call into this fixed buffer yields at most 2955 bytes;
                // resultLength counts the bytes written and copyOf trims the rest, e.g. 100 bytes
                // of output becomes a 100-byte array.
                byte[] result = new byte[2955];
                int resultLength = decompresser.inflate(result);
                decompresser.end();
                e = new String(Arrays.copyOf(result, resultLength), CHARSET);
                return e;
            } catch (Exception inflateError) {
                inflateError.printStackTrace();
                return null;
            }
        }
    }

    public static byte[] deflateString(String textString, int compressionLevel, boolean nowrap) {
        if(TextUtils.isEmpty(textString)) {
            return null;
        } else {
            try {
                byte[] e = null;
                // The buffer is the input length plus 10 plus a quarter of it rounded up, e.g. 100
                // bytes gives 100 + 10 + 25 = 135, and the single deflate call below writes into
                // it.
                byte[] outputByte = new byte[textString.getBytes(CHARSET).length + 10 + (new Double(Math.ceil((double)((float)textString.getBytes(CHARSET).length * 0.25F)))).intValue()];
                Deflater compresser = new Deflater(compressionLevel, nowrap);
                compresser.setInput(textString.getBytes(CHARSET));
                // finish must come before deflate, so that the one call flushes all the input and
                // the end marker into outputByte.
                compresser.finish();
                int outputLength = compresser.deflate(outputByte);
                compresser.end();
                e = Arrays.copyOf(outputByte, outputLength);
                return e;
            } catch (IOException deflateError) {
                deflateError.printStackTrace();
                return null;
            }
        }
    }
}
