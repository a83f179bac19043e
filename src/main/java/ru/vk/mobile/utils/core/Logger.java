/*
 * Writes messages to the console and, while switched on, appends them to a text file. The output
 * directory must be set through setOutputDir before anything is logged while on, because
 * getLogFile throws without it. print is synchronized on the class, so entries from several
 * threads are appended one whole entry at a time. The static settings are volatile, so a value
 * written by a setter is visible to every thread.
 */
package ru.vk.mobile.utils.core;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.ConsoleLog;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Static console-and-file logger. The instance only routes HttpLoggingInterceptor callbacks to d().
 */
public class Logger implements HttpLoggingInterceptor.Logger {

    private static final Logger INSTANCE = new Logger();

    private static volatile File sAppFilesDir;
    private static volatile String sFileName = "unknown_log.txt";
    private static volatile boolean sTurnOn = false;

    private Logger() {}

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String tag) {
        // HTTP text is used as a format pattern only when args are given; with none it is written
        // unchanged, so a '%' in the output is kept as is.
        d(tag);
    }

    public static void setLogFileName(String fileName) {
        Logger.sFileName = fileName;
    }

    public static void setOutputDir(File dir) {
        Logger.sAppFilesDir = dir;
    }

    public static void setTurnOn(boolean turnOn) {
        Logger.sTurnOn = turnOn;
    }

    /**
     * Uses external storage whenever it is mounted, yet the app directory must still be set. The
     * file is created if it is missing; a failure to create it is only printed, and the File is
     * returned anyway.
     */
    public static File getLogFile() {
        if (sAppFilesDir == null) throw new IllegalStateException("App files dir no set");
        boolean toMemoryCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        File file;
        if (toMemoryCard)
            file = new File(Environment.getExternalStorageDirectory(), sFileName);
        else
            file = new File(sAppFilesDir, sFileName);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    public static boolean clear() {
        // getLogFile creates the file first, so delete always acts on a file at the selected
        // location.
        return getLogFile().delete();
    }

    public static void e(String message) {
        print(message, true);
    }

    public static void e(Throwable ex) {
        print(toString(ex, true), true);
    }

    public static void d(String fmt, Object... args) {
        print(createMessage(fmt, args), false);
    }

    private synchronized static void print(String message, boolean error) {
        // When logging is off, nothing reaches either the console or the file.
        if (sTurnOn) {
            if (error)
                ConsoleLog.error(message);
            else
                ConsoleLog.debug(message);

            BufferedWriter writer = null;
            try {
                // Opens the file in append mode for each message and closes it afterwards, so no
                // handle stays open between calls.
                writer = getBufferedWriter();
                writer.write("DalnoNoTAG, message: " + message + "\n\n");
                writer.flush();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (writer != null)
                    for (int i = 0; i < 3; i++) {
                        try {
                            writer.close();
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
    }

    private static String toString(Throwable ex, boolean traceOnly) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // e(Throwable) passes traceOnly as true, so the full trace is always printed, followed by
        // the cause's trace if there is one; with false, the outer trace is skipped whenever a
        // cause exists.
        if (traceOnly || ex.getCause() == null)
            ex.printStackTrace(pw);

        if (ex.getCause() != null) {
            pw.write("Cause: \n");
            ex.getCause().printStackTrace(pw);
        }

        pw.flush();
        return sw.toString();
    }

    private static BufferedWriter getBufferedWriter() throws FileNotFoundException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Logger.getLogFile(), true)));
    }

    private static String createMessage(String pattern, Object... args) {
        // For example, d("%d items", 3) gives "3 items", while d("100%") has no args and is
        // written unchanged.
        return args.length == 0 ? pattern : String.format(pattern, args);
    }
}
