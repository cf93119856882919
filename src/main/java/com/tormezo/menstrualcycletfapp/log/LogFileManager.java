/*
 * Locates, creates and reads the app's log file, log.txt, inside a directory named after the
 * app_name string at the root of external storage. The directory is made at construction and again
 * on every path lookup, and the file is created whenever it is requested, so writers such as
 * FileLogTree find it in place. readRecentLog returns about the last 100 lines by scanning the
 * file backwards one byte at a time.
 */
package com.tormezo.menstrualcycletfapp.log;

import android.content.Context;
import android.os.Environment;

import com.wang.avi.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LogFileManager {

    private Context context;

    @Inject
    LogFileManager(Context context) {
        this.context = context;
        // Creates the log directory as soon as the manager exists, before any file is requested.
        getLogDirectory();
    }

    private File createLogFile() {
        File logDir = getLogDirectory();
        File file = new File(logDir, "log.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File getLogDirectory() {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator +
                context.getString(R.string.app_name));
        file.mkdirs();
        return file;
    }

    public String readRecentLog() {
        return readTailLines(createLogFile(), 100);
    }

    public File getLogFile() {
        return createLogFile();
    }

    private static String readTailLines(final File file, final int lineCount) {
        RandomAccessFile in = null;
        try {
            in = new RandomAccessFile(file, "r");
            final long length = in.length();
            final long lastIndex = length - 1;
            StringBuilder stringBuilder = new StringBuilder();
            int line = 0;

            // Walk backwards from the end of the file, counting line breaks
            for (long filePointer = lastIndex; filePointer != -1; filePointer--) {
                in.seek(filePointer);
                final byte readByte = in.readByte();
                // A line feed counts as a break unless it is the final byte, and a carriage return
                // unless it sits in the last two bytes, so a trailing newline or CR LF does not
                // use up one of the requested lines.
                boolean lrOrCr = (readByte == 0x0A && filePointer < lastIndex) || (readByte == 0x0D && filePointer < lastIndex - 1);
                if (lrOrCr) {
                    line++;
                }
                // The byte holding the lineCount-th break is not appended, so with lineCount 100
                // the text starts just after the 100th counted break from the end; an empty file
                // skips the loop and yields an empty string.
                if (line >= lineCount) {
                    break;
                }
                stringBuilder.append((char) readByte);
            }
            // Bytes were collected from the end toward the start, so reversing puts them back in
            // file order.
            return stringBuilder.reverse().toString();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                }
            }
        }
        // Reached only after an IOException, so callers get null instead of text.
        return null;
    }
}
