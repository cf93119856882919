package com.tormezo.menstrualcycletfapp.log;

public class FileLogTree extends c7.a_2.a_3 {

    public FileLogTree(LogFileManager logFileManager) {
    }

    @Override
    protected void j(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            t.getMessage();
        }
    }

}
