package com.tormezo.menstrualcycletfapp.log;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Timber tree that appends every line to the log file of {@link LogFileManager} (log.txt), which
 * the send-log row of the account screen shares.
 */
public class FileLogTree extends timber.log.Timber.Tree {

    private final LogFileManager logFileManager;

    public FileLogTree(LogFileManager logFileManager) {
        this.logFileManager = logFileManager;
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        // Timber has already appended the stack trace of t to the message.
        try (FileWriter writer = new FileWriter(logFileManager.getLogFile(), true)) {
            writer.write(tag + ": " + message + "\n");
        } catch (IOException e) {
            // A line that cannot be written is dropped; logging must not fail the caller.
        }
    }

}
